package com.by.yuquan.stubs;

import java.util.Map;

/**
 * The user's own data: customer service info, the user, changes to the user's fields.
 */
class UserApi {
    /** The fields that /api/user/change may set; an empty one is left as it is. */
    private static final String[] FIELDS = {"nickname", "avatar", "realname", "mobile", "alipay", "wx_number"};

    static void register(BackendServer backend) {
        backend.route("/api/user/service_qrcode", params -> backend.part("service"));
        backend.route("/api/user/info", params -> backend.part("user"));
        backend.route("/api/user/change", params -> {
            Map<String, Object> user = backend.part("user");
            boolean changed = false;
            for (String field : FIELDS) {
                String value = params.get(field);
                if (value != null && !value.trim().isEmpty()) {
                    user.put(field, value.trim());
                    changed = true;
                }
            }
            if (!changed) {
                throw new BackendServer.Refusal("修改内容不能为空");
            }
            return user;
        });
    }
}
