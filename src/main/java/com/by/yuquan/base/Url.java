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
        CHANGE_PASSWORD = BASEURL + "/api/user/password";
        USER_LABELS = BASEURL + "/api/user/labels";
        MSG_REMIND = BASEURL + "/api/user/msg_remind";
        AUTH_URL = BASEURL + "/api/user/auth_url";
        GOODS_AUTO_SEND = BASEURL + "/api/goods/auto_send";
        APP_NEW_VERSION = BASEURL + "/api/about/version";
        ABOUT_AGREEMENT = BASEURL + "/api/about/agreement";
        JIAQUAN_GUIZE = BASEURL + "/api/about/jiaquan_guize";
    }
}
