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
