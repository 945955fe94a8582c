package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Requests about goods.
 */
public class ShopService extends BaseService {
    private static ShopService instance;

    private ShopService(Context context) {
        super(context);
    }

    public static synchronized ShopService getInstance(Context context) {
        if (instance == null) {
            instance = new ShopService(context);
        }
        return instance;
    }

    /** 自动发单：type "paidui" 排队（队尾），"chadui" 插队（队首），"pyq" 朋友圈 */
    public void autoSend(String goods_id, String type, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("type", type);
        post(Url.getInstance().GOODS_AUTO_SEND, params, listener);
    }

    /** 分享数据：图片、文案各部分、口令、下载地址 */
    public void share(String goods_id, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goods_id);
        post(Url.getInstance().GOODS_SHARE, params, listener);
    }

    /** 商品详情：商品、收藏与否、详情页、店铺（名称、图标、链接、评分、评价） */
    public void goodsDetail(String goods_id, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goods_id);
        post(Url.getInstance().GOODS_DETAIL, params, listener);
    }

    /** 收藏（collect true）或取消收藏 */
    public void collect(String goods_id, boolean collect, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goods_id);
        post(collect ? Url.getInstance().GOODS_COLLECT : Url.getInstance().GOODS_UNCOLLECT, params, listener);
    }
}
