package com.by.yuquan.stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's collection and footprints ("collection" and "footprint" in data.json: goods ids,
 * newest first): each listed a page at a time with its goods' picture, title and price, and
 * given ids deleted from either.
 */
class CollectionApi {

    static void register(BackendServer backend) {
        for (String part : new String[]{"collection", "footprint"}) {
            // page counts from 1; pagesize items a page, 10 when not given
            backend.route("/api/user/" + part + "/list", params -> {
                List<String> ids = BackendServer.page(backend.part(part), number(params.get("page"), 1),
                        number(params.get("pagesize"), 10));
                List<Map<String, Object>> page = new ArrayList<>();
                for (String id : ids) {
                    Map<String, Object> goods = GoodsApi.goods(backend, id);
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (String field : new String[]{"id", "pic", "title", "price"}) {
                        item.put(field, goods.get(field));
                    }
                    page.add(item);
                }
                return page;
            });
            // ids: the goods ids to delete, comma-separated; answers how many were deleted
            backend.route("/api/user/" + part + "/del", params -> {
                List<String> ids = backend.part(part);
                int before = ids.size();
                ids.removeAll(Arrays.asList(String.valueOf(params.get("ids")).split(",")));
                return before - ids.size();
            });
        }
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
