package com.by.yuquan.stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Goods search over the stored goods ("goods" in data.json, as GoodsApi keeps them).
 */
class SearchApi {
    /** The fields a search may be sorted by; no sort keeps the stored order. */
    private static final List<String> SORTS = Arrays.asList("coupon", "commission", "commission_rate", "after_price", "sales");

    static void register(BackendServer backend) {
        // keyword: found in the title or the description; type: 11 淘宝, 12 天猫, 21 京东, 31 拼多多, empty
        // for all; sort: one of SORTS or empty, order asc or desc (the default); page from 1, pagesize
        // (default 10) goods a page
        backend.route("/api/goods/search", params -> {
            String keyword = params.getOrDefault("keyword", "").trim().toLowerCase();
            if (keyword.isEmpty()) {
                throw new BackendServer.Refusal("请输入搜索内容");
            }
            String type = params.getOrDefault("type", "");
            String sort = params.getOrDefault("sort", "");
            if (!sort.isEmpty() && !SORTS.contains(sort)) {
                throw new BackendServer.Refusal("排序方式错误");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> goods : backend.<List<Map<String, Object>>>part("goods")) {
                String text = (goods.get("title") + " " + goods.get("description")).toLowerCase();
                if ((type.isEmpty() || type.equals(String.valueOf(goods.get("type")))) && text.contains(keyword)) {
                    found.add(goods);
                }
            }
            if (!sort.isEmpty()) {
                Comparator<Map<String, Object>> ascending = Comparator.comparingDouble(g -> ((Number) g.get(sort)).doubleValue());
                found.sort("asc".equals(params.get("order")) ? ascending : ascending.reversed());
            }
            return BackendServer.page(found, number(params.get("page"), 1), Math.max(1, number(params.get("pagesize"), 10)));
        });
    }

    private static int number(String text, int otherwise) throws BackendServer.Refusal {
        try {
            return text == null || text.isEmpty() ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new BackendServer.Refusal("分页参数错误");
        }
    }
}
