/*
 * Builds the parameter map for each goods request and posts it through the inherited post to its
 * address from Url.getInstance(), and the caller's listener receives the response map. One shared
 * instance is created on the first getInstance call and reused after that. The methods keep no
 * state of their own, so they can be called in any order.
 */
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

    /**
     * Synchronized so that two first calls cannot create two instances. The Context passed on that
     * first call is the one given to the constructor, and the arguments of later calls are
     * ignored.
     */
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
        // Both actions send the same parameters and the flag only picks the endpoint, so
        // collect(id, false) posts to GOODS_UNCOLLECT.
        post(collect ? Url.getInstance().GOODS_COLLECT : Url.getInstance().GOODS_UNCOLLECT, params, listener);
    }

    /**
     * 商品搜索：type 11 淘宝, 12 天猫, 21 京东, 31 拼多多, "" 全部; sort coupon / commission /
     * commission_rate / after_price / sales, "" 综合; order asc / desc; page from 1
     */
    public void search(String keyword, String type, String sort, String order, int page, int pagesize, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("type", type);
        params.put("sort", sort);
        params.put("order", order);
        // page and pagesize go into the map as Integer values, not as strings like the other
        // parameters.
        params.put("page", page);
        params.put("pagesize", pagesize);
        post(Url.getInstance().GOODS_SEARCH, params, listener);
    }
}
