package com.by.yuquan.base;

/**
 * Server addresses. BASEURL and BASE_HTML_URL are set from the saved server setting; the
 * endpoint addresses are rebuilt from BASEURL by setAttributeValue().
 */
public class Url {
    private static Url instance;

    public String BASEURL = "http://api-test.example";
    public String BASE_HTML_URL = "http://api-test.example/dist/#";

    /** 客服信息 */
    public String USER_SERVICE_QRCODE;
    /** 用户信息 */
    public String USER_INFO;
    /** 修改用户信息 */
    public String CHANGE_USER_INFO;
    /** 自动发单 */
    public String GOODS_AUTO_SEND;
    /** 商品搜索 */
    public String GOODS_SEARCH;

    private Url() {
        setAttributeValue();
    }

    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    public void setAttributeValue() {
        USER_SERVICE_QRCODE = BASEURL + "/api/user/service_qrcode";
        USER_INFO = BASEURL + "/api/user/info";
        CHANGE_USER_INFO = BASEURL + "/api/user/change";
        GOODS_AUTO_SEND = BASEURL + "/api/goods/auto_send";
        GOODS_SEARCH = BASEURL + "/api/goods/search";
    }
}
