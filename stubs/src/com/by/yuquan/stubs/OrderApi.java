package com.by.yuquan.stubs;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders: the order menu ("order_menu") and the stored orders ("orders") listed by owner, status,
 * shop type, day paid and order number, newest first, in pages of PAGE_SIZE.
 */
class OrderApi {
    static final int PAGE_SIZE = 10;

    static void register(BackendServer backend) {
        backend.route("/api/order/menu", params -> backend.part("order_menu"));
        // owner 2: the team's orders, else the user's own; status "all" or 0/1/2; order_type 0 or
        // empty: every shop type; date yyyy-MM-dd: paid on that day
        backend.route("/api/order/list", params -> {
            String owner = "2".equals(params.get("owner")) ? "team" : "self";
            String status = params.getOrDefault("status", "all");
            String type = params.getOrDefault("order_type", "0");
            String orderNo = params.getOrDefault("order_no", "").trim();
            String date = params.getOrDefault("date", "");
            int page;
            try {
                page = Integer.parseInt(params.get("page"));
            } catch (NumberFormatException e) {
                page = 1;
            }
            LocalDate today = LocalDate.now();
            List<Map<String, Object>> all = backend.part("orders");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> order : all) {
                String paid = today.minusDays(((Number) order.get("days_ago")).longValue()).toString();
                if (owner.equals(order.get("owner"))
                        && ("all".equals(status) || status.equals(String.valueOf(order.get("status"))))
                        && (type.isEmpty() || "0".equals(type) || type.equals(String.valueOf(order.get("order_type"))))
                        && (orderNo.isEmpty() || orderNo.equals(order.get("order_no")))
                        && (date.isEmpty() || date.equals(paid))) {
                    Map<String, Object> copy = new HashMap<>(order);
                    copy.put("pay_time", paid);
                    Object settled = order.get("settle_days_ago");
                    copy.put("settle_time", settled == null ? null : today.minusDays(((Number) settled).longValue()).toString());
                    found.add(copy);
                }
            }
            found.sort(Comparator.comparingLong(o -> ((Number) o.get("days_ago")).longValue()));
            return BackendServer.page(found, page, PAGE_SIZE);
        });
    }
}
