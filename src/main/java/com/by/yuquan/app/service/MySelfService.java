/*
 * Wraps each backend endpoint in one method. Each builds a parameter map and passes it, with the
 * endpoint's address from Url.getInstance(), to BaseService.post, so every answer reaches the
 * caller's listener on the main thread. Callers share the instance returned by getInstance.
 * loadUserInfo is the one method that acts on an answer itself: it caches the user's data before
 * handing the answer on.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Requests about the user's own data.
 */
public class MySelfService extends BaseService {
    /**
     * One shared instance, replaced when a different application context asks for it.
     */
    private static MySelfService instance;

    private MySelfService(Context context) {
        super(context);
    }

    /** A new application (each test makes one) gets a new instance, so its context is never a stale one. */
    public static synchronized MySelfService getInstance(Context context) {
        // Compares by identity with the context the instance kept. Within one running app every
        // caller yields the same application context, so the instance is built only once.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MySelfService(context);
        }
        return instance;
    }

    /** 客服信息 */
    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_SERVICE_QRCODE, new HashMap<>(), listener);
    }

    /** 用户信息 */
    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_INFO, new HashMap<>(), listener);
    }

    /** 用户信息，成功时先缓存为 "USERINFO"（WeixNumberActivity 读取） */
    public void loadUserInfo(final OnLoadListener<HashMap> listener) {
        getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // The cache is written before the listener runs, so anything the listener triggers
                // already sees the new "USERINFO". Gson stores the data map as JSON text, and a
                // failure leaves the previous cache in place.
                SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(map.get("data")));
                listener.success(map);
            }

            @Override
            public void fail(HashMap map) {
                listener.fail(map);
            }
        });
    }

    /** 修改用户信息：空的字段不修改 */
    public void changeUserInfo(String nickname, String avatar, String realname, String mobile, String alipay,
                               String wx_number, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        // All six keys are always sent, empty ones as ""; BaseService also encodes a null as "".
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        params.put("realname", realname);
        params.put("mobile", mobile);
        params.put("alipay", alipay);
        params.put("wx_number", wx_number);
        post(Url.getInstance().CHANGE_USER_INFO, params, listener);
    }

    /** 修改密码：type "login" 登录密码，"pay" 交易密码 */
    public void changePassword(String type, String oldPassword, String newPassword, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        post(Url.getInstance().CHANGE_PASSWORD, params, listener);
    }

    /** 我的标签 */
    public void getLabels(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_LABELS, new HashMap<>(), listener);
    }

    /** 消息提醒开关 */
    public void setMsgRemind(boolean open, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        // Sent as the text "1" or "0".
        params.put("open", open ? "1" : "0");
        post(Url.getInstance().MSG_REMIND, params, listener);
    }

    /** 授权页地址：type "wx" 绑定微信，"taobao" 淘宝授权 */
    public void getAuthUrl(String type, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        post(Url.getInstance().AUTH_URL, params, listener);
    }

    /** 最新版本（版本号与下载地址） */
    public void getNewVersion(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().APP_NEW_VERSION, new HashMap<>(), listener);
    }

    /** 协议：type "1" 隐私政策，"2" 用户协议，"3" 交易协议 */
    public void getAgreement(String type, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        post(Url.getInstance().ABOUT_AGREEMENT, params, listener);
    }

    /** 加权分红规则 */
    public void getJiaquanGuize(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().JIAQUAN_GUIZE, new HashMap<>(), listener);
    }

    /** 订单类型菜单：data 的 menu（type amoy/bbc/oto、url、text）与 order_types（商城类型 id、name） */
    public void orderMenu(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().ORDER_MENU, new HashMap<>(), listener);
    }

    /**
     * 订单列表（一页）：owner 2 团队订单，其余为自己的订单；status "all"、"0" 已付款、"1" 已结算、"2" 已失效；
     * order_type 0 为全部商城；order_no、date（yyyy-MM-dd 付款日）为空时不筛选
     */
    public void orderList(int owner, String status, int order_type, String order_no, String date, int page,
                          OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        // BaseService sends ints as decimal text, so page 3 goes as "page=3". A null order_no or
        // date goes as empty.
        params.put("owner", owner);
        params.put("status", status);
        params.put("order_type", order_type);
        params.put("order_no", order_no);
        params.put("date", date);
        params.put("page", page);
        post(Url.getInstance().ORDER_LIST, params, listener);
    }

    /** 我的收藏：第 page 页（从 1 起），每页 pagesize 件 */
    public void getCollectionList(int page, int pagesize, OnLoadListener<HashMap> listener) {
        // page and pagesize are posted as given, with no range check here.
        postPage(Url.getInstance().COLLECTION_LIST, page, pagesize, listener);
    }

    /** 我的足迹：第 page 页（从 1 起），每页 pagesize 件 */
    public void getFootprintList(int page, int pagesize, OnLoadListener<HashMap> listener) {
        postPage(Url.getInstance().FOOTPRINT_LIST, page, pagesize, listener);
    }

    /** 删除收藏：ids 为逗号分隔的商品 id */
    public void delCollection(String ids, OnLoadListener<HashMap> listener) {
        // ids pass through as one string, for example "12,15".
        postIds(Url.getInstance().COLLECTION_DEL, ids, listener);
    }

    /** 删除足迹：ids 为逗号分隔的商品 id */
    public void delFootprint(String ids, OnLoadListener<HashMap> listener) {
        postIds(Url.getInstance().FOOTPRINT_DEL, ids, listener);
    }

    /**
     * Shared by the collection and footprint lists, which differ only in address.
     */
    private void postPage(String url, int page, int pagesize, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pagesize);
        post(url, params, listener);
    }

    /**
     * Shared by both deletions, which differ only in address.
     */
    private void postIds(String url, String ids, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        post(url, params, listener);
    }

    /** 收益统计：type 为分时段数字的平台（1 淘宝天猫，2 京东，3 拼多多） */
    public void getProfitInfo(int type, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        // Any int is sent as given; ProfitMainActivity passes only 1, 2 or 3.
        params.put("type", type);
        post(Url.getInstance().PROFIT_INFO, params, listener);
    }

    /** 收益明细 */
    public void getProfitRecords(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().PROFIT_RECORDS, new HashMap<>(), listener);
    }

    /** 提现信息 */
    public void getExtractInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().EXTRACT_INFO, new HashMap<>(), listener);
    }

    /** 申请提现 */
    public void extractCash(String amount, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        // amount stays text, so the caller's formatting reaches the backend unchanged.
        params.put("amount", amount);
        post(Url.getInstance().EXTRACT_SUBMIT, params, listener);
    }

    /** 提现记录 */
    public void getExtractRecords(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().EXTRACT_RECORDS, new HashMap<>(), listener);
    }

    /** 选用收款账户 type；account 不为 null 时同时修改其账号 */
    public void changeExtractAccount(String type, String account, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Without an account the key is left out entirely, so the request carries only type.
        if (account != null) {
            params.put("account", account);
        }
        post(Url.getInstance().EXTRACT_ACCOUNT, params, listener);
    }

    /** 粉丝数量：全部、直推、间推 */
    public void getFansCount(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_COUNT, new HashMap<>(), listener);
    }

    /**
     * 粉丝列表：type "0" 全部，"1" 直推，"2" 间推；keyword 搜昵称或手机号（空的不筛选）；sort 排序方式；
     * page 从 1 起
     */
    public void getFansList(String type, String keyword, String sort, int page, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // A null keyword is sent as "", so a null and an empty search arrive the same way.
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("page", page);
        post(Url.getInstance().FANS_LIST, params, listener);
    }

    /** 我的推荐人 */
    public void getReferrer(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_REFERRER, new HashMap<>(), listener);
    }
}
