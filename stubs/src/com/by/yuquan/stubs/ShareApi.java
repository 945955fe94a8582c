package com.by.yuquan.stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sharing goods: the share data of a stored goods item (its pictures, the text parts, the user's
 * code 口令 for it and the app's download address with the user's invitation).
 */
class ShareApi {
    private static final String[] FIELDS = {"title", "price", "coupon", "after_price", "commission", "coupon_url",
            "shop_icon"};

    static void register(BackendServer backend) {
        backend.route("/api/goods/share", params -> {
            Map<String, Object> goods = GoodsApi.goods(backend, params.get("goods_id"));
            Map<String, Object> user = backend.part("user");
            Map<String, Object> share = new LinkedHashMap<>();
            for (String field : FIELDS) {
                share.put(field, goods.get(field));
            }
            List<Object> pics = new ArrayList<>();
            pics.add(goods.get("pic"));
            pics.addAll((List<?>) goods.get("pics"));
            share.put("pics", pics);
            // the code names the goods (its platform id) and the sharing user, whose order it earns
            long key = Long.parseLong(String.valueOf(goods.get("origin_id"))) * 100000 + ((Number) user.get("id")).longValue();
            String code = "￥" + Long.toString(key, 36).toUpperCase() + "￥";
            share.put("tkl", code);
            share.put("tkl_text", "复制这条信息" + code + "，打开【" + app(((Number) goods.get("type")).intValue()) + "】即可领券购买");
            share.put("download_url", backend.baseUrl() + "/download?invite=" + user.get("id"));
            share.put("tuijian", goods.get("description"));
            return share;
        });
    }

    private static String app(int type) {
        return type == 21 ? "京东" : type == 31 ? "拼多多" : type == 12 ? "手机天猫" : "手机淘宝";
    }
}
