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
    private static MySelfService instance;

    private MySelfService(Context context) {
        super(context);
    }

    /** A new application (each test makes one) gets a new instance, so its context is never a stale one. */
    public static synchronized MySelfService getInstance(Context context) {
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
}
