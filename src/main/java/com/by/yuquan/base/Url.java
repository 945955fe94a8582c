/*
 * Holds one shared set of server addresses. Each endpoint string is BASEURL joined with a fixed
 * path when setAttributeValue runs, which happens first in the private constructor. The endpoints
 * are copies made at that moment: after BASEURL changes they keep the old base until
 * setAttributeValue is called again. BASE_HTML_URL is read directly by callers, so a change to it
 * takes effect at once. The fields are public and written without locks; only getInstance is
 * synchronized.
 */
package com.by.yuquan.base;

/**
 * Server addresses. BASEURL and BASE_HTML_URL are set from the saved server setting; the
 * endpoint addresses are rebuilt from BASEURL by setAttributeValue().
 */
public class Url {
    /**
     * Created on the first getInstance call.
     */
    private static Url instance;

    /**
     * The API base until it is overwritten. Every endpoint begins with it, so it needs no trailing
     * slash, or the paths get a double one.
     */
    public String BASEURL = "http://api-test.example";
    /**
     * The base for web pages; callers append a path such as "/upgrade".
     */
    public String BASE_HTML_URL = "http://api-test.example/dist/#";

    /** 客服信息 */
    public String USER_SERVICE_QRCODE;
    /** 用户信息 */
    public String USER_INFO;
    /** 修改用户信息 */
    public String CHANGE_USER_INFO;
    /** 修改密码（登录、交易） */
    public String CHANGE_PASSWORD;
    /** 我的标签 */
    public String USER_LABELS;
    /** 消息提醒开关 */
    public String MSG_REMIND;
    /** 授权页地址（绑定微信、淘宝授权） */
    public String AUTH_URL;
    /** 自动发单 */
    public String GOODS_AUTO_SEND;
    /** 最新版本 */
    public String APP_NEW_VERSION;
    /** 协议（按类型） */
    public String ABOUT_AGREEMENT;
    /** 加权分红规则 */
    public String JIAQUAN_GUIZE;
    /** 订单类型菜单 */
    public String ORDER_MENU;
    /** 订单列表 */
    public String ORDER_LIST;
    /** 我的收藏、删除收藏 */
    public String COLLECTION_LIST;
    public String COLLECTION_DEL;
    /** 我的足迹、删除足迹 */
    public String FOOTPRINT_LIST;
    public String FOOTPRINT_DEL;
    /** 收益统计 */
    public String PROFIT_INFO;
    /** 收益明细 */
    public String PROFIT_RECORDS;
    /** 提现信息：余额、可提现、提现中、收款账户、规则 */
    public String EXTRACT_INFO;
    /** 申请提现 */
    public String EXTRACT_SUBMIT;
    /** 提现记录 */
    public String EXTRACT_RECORDS;
    /** 切换、修改收款账户 */
    public String EXTRACT_ACCOUNT;
    /** 粉丝数量 */
    public String FANS_COUNT;
    /** 粉丝列表 */
    public String FANS_LIST;
    /** 我的推荐人 */
    public String FANS_REFERRER;
    /** 商品分享数据 */
    public String GOODS_SHARE;
    /** 商品详情 */
    public String GOODS_DETAIL;
    /** 收藏商品 */
    public String GOODS_COLLECT;
    /** 取消收藏 */
    public String GOODS_UNCOLLECT;
    /** 商品搜索 */
    public String GOODS_SEARCH;

    /**
     * The endpoints are built from the default BASEURL as soon as the instance exists.
     */
    private Url() {
        setAttributeValue();
    }

    /**
     * synchronized, so two threads calling at once still share one instance.
     */
    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    /**
     * Must run after BASEURL changes. For example, with BASEURL "B", GOODS_DETAIL becomes
     * "B/api/goods/detail" and GOODS_SEARCH becomes "B/api/goods/search".
     */
    public void setAttributeValue() {
        USER_SERVICE_QRCODE = BASEURL + "/api/user/service_qrcode";
        USER_INFO = BASEURL + "/api/user/info";
        CHANGE_USER_INFO = BASEURL + "/api/user/change";
        CHANGE_PASSWORD = BASEURL + "/api/user/password";
        USER_LABELS = BASEURL + "/api/user/labels";
        MSG_REMIND = BASEURL + "/api/user/msg_remind";
        AUTH_URL = BASEURL + "/api/user/auth_url";
        GOODS_AUTO_SEND = BASEURL + "/api/goods/auto_send";
        APP_NEW_VERSION = BASEURL + "/api/about/version";
        ABOUT_AGREEMENT = BASEURL + "/api/about/agreement";
        JIAQUAN_GUIZE = BASEURL + "/api/about/jiaquan_guize";
        ORDER_MENU = BASEURL + "/api/order/menu";
        ORDER_LIST = BASEURL + "/api/order/list";
        COLLECTION_LIST = BASEURL + "/api/user/collection/list";
        COLLECTION_DEL = BASEURL + "/api/user/collection/del";
        FOOTPRINT_LIST = BASEURL + "/api/user/footprint/list";
        FOOTPRINT_DEL = BASEURL + "/api/user/footprint/del";
        PROFIT_INFO = BASEURL + "/api/profit/info";
        PROFIT_RECORDS = BASEURL + "/api/profit/records";
        EXTRACT_INFO = BASEURL + "/api/extract/info";
        EXTRACT_SUBMIT = BASEURL + "/api/extract/submit";
        EXTRACT_RECORDS = BASEURL + "/api/extract/records";
        EXTRACT_ACCOUNT = BASEURL + "/api/extract/account";
        FANS_COUNT = BASEURL + "/api/fans/count";
        FANS_LIST = BASEURL + "/api/fans/list";
        FANS_REFERRER = BASEURL + "/api/fans/referrer";
        GOODS_SHARE = BASEURL + "/api/goods/share";
        GOODS_DETAIL = BASEURL + "/api/goods/detail";
        GOODS_COLLECT = BASEURL + "/api/goods/collect";
        GOODS_UNCOLLECT = BASEURL + "/api/goods/uncollect";
        GOODS_SEARCH = BASEURL + "/api/goods/search";
    }
}
