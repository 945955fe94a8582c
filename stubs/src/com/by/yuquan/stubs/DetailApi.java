package com.by.yuquan.stubs;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods detail: a stored goods item with its detail page, shop scores and reviews ("goods_detail"
 * in data.json, keyed by goods id), and collecting or uncollecting it ("collection", newest first).
 */
class DetailApi {

    @SuppressWarnings("unchecked")
    static void register(BackendServer backend) {
        backend.route("/api/goods/detail", params -> {
            Map<String, Object> goods = GoodsApi.goods(backend, params.get("goods_id"));
            Map<String, Map<String, Object>> details = backend.part("goods_detail");
            Map<String, Object> detail = details.getOrDefault((String) goods.get("id"), new HashMap<>());
            Map<String, Object> answer = new LinkedHashMap<>(goods);
            answer.put("collected", backend.<List<Object>>part("collection").contains(goods.get("id")));
            answer.put("detail", detail.getOrDefault("detail", ""));
            answer.put("shop_goods_url", goods.get("shop_url") + "/goods");
            // the shop section as the platforms give it: scores, reviews with their count, and
            // picture addresses without the scheme
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("shopName", goods.get("shop_name"));
            shop.put("shopIcon", goods.get("shop_icon"));
            shop.put("shopUrl", goods.get("shop_url"));
            if (detail.containsKey("score")) {
                shop.put("score", detail.get("score"));
            }
            if (detail.containsKey("rate")) {
                String json = BackendServer.GSON.toJson(detail.get("rate")).replace("\"http:", "\"");
                List<Object> rateList = BackendServer.GSON.fromJson(json, List.class);
                Map<String, Object> rate = new LinkedHashMap<>();
                rate.put("totalCount", rateList.size());
                rate.put("rateList", rateList);
                shop.put("rate", rate);
            }
            answer.put("shop", shop);
            return answer;
        });
        backend.route("/api/goods/collect", params -> {
            Object id = GoodsApi.goods(backend, params.get("goods_id")).get("id");
            List<Object> collection = backend.part("collection");
            collection.remove(id);
            collection.add(0, id);
            return Collections.singletonMap("collected", true);
        });
        backend.route("/api/goods/uncollect", params -> {
            Object id = GoodsApi.goods(backend, params.get("goods_id")).get("id");
            backend.<List<Object>>part("collection").remove(id);
            return Collections.singletonMap("collected", false);
        });
    }
}
