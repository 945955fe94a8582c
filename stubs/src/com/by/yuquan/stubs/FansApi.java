package com.by.yuquan.stubs;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's fans ("fans" in data.json: direct or indirect, with level, join_days_ago, earnings and
 * orders) and the user's referrer.
 */
class FansApi {
    static final int PAGE_SIZE = 10;

    static void register(BackendServer backend) {
        backend.route("/api/fans/count", params -> {
            List<Map<String, Object>> fans = backend.part("fans");
            long direct = fans.stream().filter(fan -> Boolean.TRUE.equals(fan.get("direct"))).count();
            Map<String, Object> counts = new HashMap<>();
            counts.put("all", fans.size());
            counts.put("zhitui", direct);
            counts.put("jiantui", fans.size() - direct);
            counts.put("avatar", backend.<Map<String, Object>>part("user").get("avatar"));
            return counts;
        });
        // type: 0 all, 1 direct, 2 indirect; keyword: part of the nickname or mobile (empty: all);
        // sort: one of the sort bar's orders; page: from 1, PAGE_SIZE fans a page
        backend.route("/api/fans/list", params -> {
            String type = params.getOrDefault("type", "0");
            if (!type.matches("[012]")) {
                throw new BackendServer.Refusal("粉丝类型错误");
            }
            String keyword = params.getOrDefault("keyword", "").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> fan : backend.<List<Map<String, Object>>>part("fans")) {
                boolean kind = type.equals("0") || Boolean.TRUE.equals(fan.get("direct")) == type.equals("1");
                if (kind && (String.valueOf(fan.get("nickname")).contains(keyword) || String.valueOf(fan.get("mobile")).contains(keyword))) {
                    found.add(fan);
                }
            }
            String sort = params.getOrDefault("sort", "zonghe");
            if (!sort.equals("zonghe")) {
                found.sort(order(sort));
            }
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> stored : BackendServer.page(found, page, PAGE_SIZE)) {
                Map<String, Object> fan = new LinkedHashMap<>(stored);
                fan.put("join_time", LocalDate.now().minusDays(((Number) fan.get("join_days_ago")).longValue()).toString());
                list.add(fan);
            }
            return list;
        });
        backend.route("/api/fans/referrer", params -> backend.part("referrer"));
    }

    /**
     * The order of a sort other than "zonghe" (the stored order): field earnings, orders, level or
     * time (joined; desc = newest first), then _asc or _desc. Equal fans keep the stored order.
     */
    private static Comparator<Map<String, Object>> order(String sort) throws BackendServer.Refusal {
        if (!sort.matches("(earnings|orders|level|time)_(asc|desc)")) {
            throw new BackendServer.Refusal("排序方式错误");
        }
        String field = sort.startsWith("time_") ? "join_days_ago" : sort.substring(0, sort.indexOf('_'));
        Comparator<Map<String, Object>> ascending = Comparator.comparingDouble(fan -> ((Number) fan.get(field)).doubleValue());
        return sort.endsWith("_desc") != sort.startsWith("time_") ? ascending.reversed() : ascending;
    }
}
