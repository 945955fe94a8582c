package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Requests about the user's own data.
 */
public class MySelfService extends BaseService {
    private static MySelfService instance;

    private MySelfService(Context context) {
        super(context);
    }

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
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

    /** 收益统计：type 为分时段数字的平台（1 淘宝天猫，2 京东，3 拼多多） */
    public void getProfitInfo(int type, OnLoadListener<HashMap> listener) {
        HashMap<String, Object> params = new HashMap<>();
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
        if (account != null) {
            params.put("account", account);
        }
        post(Url.getInstance().EXTRACT_ACCOUNT, params, listener);
    }
}
