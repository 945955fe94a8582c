package com.by.yuquan.stubs;

import java.util.List;
import java.util.Map;

/**
 * About the app: the newest version and its download address, the agreements by type, the
 * weighted dividend rules.
 */
class AboutApi {

    static void register(BackendServer backend) {
        backend.route("/api/about/version", params -> backend.part("app_version"));
        // type: "1" 隐私政策, "2" 用户协议, "3" 交易协议
        backend.route("/api/about/agreement", params -> {
            List<Map<String, Object>> agreements = backend.part("agreements");
            for (Map<String, Object> agreement : agreements) {
                if (agreement.get("type").equals(params.get("type"))) {
                    return agreement;
                }
            }
            throw new BackendServer.Refusal("协议不存在");
        });
        backend.route("/api/about/jiaquan_guize", params -> backend.part("jiaquan_guize"));
    }
}
