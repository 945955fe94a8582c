package com.by.yuquan.stubs;

import java.util.List;
import java.util.Map;

/**
 * Goods: the stored goods ("goods" in data.json, "type" 11 淘宝, 12 天猫, 21 京东, 31 拼多多) and the
 * user's auto-send queue.
 */
class GoodsApi {

    static void register(BackendServer backend) {
        // type: paidui puts the goods at the end of the queue, chadui at its front, pyq into the
        // moments queue
        backend.route("/api/goods/auto_send", params -> {
            Map<String, Object> goods = goods(backend, params.get("goods_id"));
            Map<String, List<Object>> autoSend = backend.part("auto_send");
            String type = String.valueOf(params.get("type"));
            if ("paidui".equals(type)) {
                autoSend.get("queue").add(goods.get("id"));
            } else if ("chadui".equals(type)) {
                autoSend.get("queue").add(0, goods.get("id"));
            } else if ("pyq".equals(type)) {
                autoSend.get("moments").add(goods.get("id"));
            } else {
                throw new BackendServer.Refusal("发单方式错误");
            }
            return autoSend;
        });
    }

    /** The stored goods with this id; refused when there is none. */
    static Map<String, Object> goods(BackendServer backend, String id) throws BackendServer.Refusal {
        List<Map<String, Object>> all = backend.part("goods");
        for (Map<String, Object> goods : all) {
            if (goods.get("id").equals(id)) {
                return goods;
            }
        }
        throw new BackendServer.Refusal("商品不存在");
    }
}
