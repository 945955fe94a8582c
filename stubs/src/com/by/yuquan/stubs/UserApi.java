package com.by.yuquan.stubs;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's own data: customer service info, the user, changes to the user's fields, the login
 * and transaction passwords, labels, the message-reminder switch, and the authorisation pages
 * (WeChat binding, Taobao authorisation) that stand in for the outside sign-in and record the grant.
 */
class UserApi {
    /** The fields that /api/user/change may set; an empty one is left as it is. */
    private static final String[] FIELDS = {"nickname", "avatar", "realname", "mobile", "alipay", "wx_number"};

    /** Authorisation type: the user's field that records its grant. */
    private static final Map<String, String> GRANTS = new HashMap<>();

    static {
        GRANTS.put("wx", "wx_bound");
        GRANTS.put("taobao", "taobao_auth");
    }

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
        // type: "login" 登录密码, "pay" 交易密码
        backend.route("/api/user/password", params -> {
            Map<String, Object> passwords = backend.part("passwords");
            String type = params.get("type");
            if (!passwords.containsKey(type)) {
                throw new BackendServer.Refusal("密码类型不存在");
            }
            if (!passwords.get(type).equals(params.get("old_password"))) {
                throw new BackendServer.Refusal("原密码错误");
            }
            String password = params.get("new_password");
            if (password == null || password.trim().isEmpty()) {
                throw new BackendServer.Refusal("新密码不能为空");
            }
            passwords.put(type, password.trim());
            return "修改成功";
        });
        backend.route("/api/user/labels", params -> backend.<Map<String, Object>>part("user").get("labels"));
        // open: "1" on, anything else off
        backend.route("/api/user/msg_remind", params -> {
            Map<String, Object> user = backend.part("user");
            user.put("msg_remind", "1".equals(params.get("open")));
            return user.get("msg_remind");
        });
        // type: "wx" 绑定微信, "taobao" 淘宝授权; the page at the address records the grant when opened
        backend.route("/api/user/auth_url", params -> {
            if (!GRANTS.containsKey(params.get("type"))) {
                throw new BackendServer.Refusal("授权类型不存在");
            }
            return backend.baseUrl() + "/auth/" + params.get("type");
        });
        for (Map.Entry<String, String> grant : GRANTS.entrySet()) {
            backend.route("/auth/" + grant.getKey(), params -> {
                backend.<Map<String, Object>>part("user").put(grant.getValue(), true);
                return "授权成功";
            });
        }
    }
}
