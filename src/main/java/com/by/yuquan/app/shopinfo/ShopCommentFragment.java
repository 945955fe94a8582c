/*
 * Shows a shop summary and the first buyer review for an item, and opens web pages for the shop
 * and for the full review list. The host sets origin_id and type through setOrigin_id and
 * initShopLogo, then calls initData with a nested map whose values fill the bound views and set
 * shopUrl. gotoShop reads shopUrl and type, and lookcomment reads origin_id, so these must be set
 * before a tap for the buttons to act. Both click handlers share mLastClickTime as a one-second
 * gate.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.Theme;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCommentFragment extends BaseFragment {



    @BindView(R.id.gotoShop)
    public TextView gotoShop;
    @BindView(R.id.shopName)
    public TextView shopName;
    @BindView(R.id.shopIcon)
    public ImageView shopIcon;
    @BindView(R.id.score_1)
    public TextView score_1;
    @BindView(R.id.score_2)
    public TextView score_2;
    @BindView(R.id.score_3)
    public TextView score_3;
    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;

    @BindView(R.id.user_logo)
    public ImageView user_logo;

    @BindView(R.id.totalCount)
    public TextView totalCount;

    @BindView(R.id.time_goodinfo)
    public TextView time_goodinfo;

    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.pinglun_content)
    public TextView pinglun_content;
    @BindView(R.id.shopcomment_layout_nine_grid)
    public MyNineGridLayout shopcomment_layout_nine_grid;
    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;
    /**
     * Shared by gotoShop and lookcomment: a click on either within 1000 ms of the last accepted
     * click on either is dropped, e.g. gotoShop accepted at 5000 ms makes a lookcomment tap at
     * 5600 ms do nothing.
     */
    private long mLastClickTime = 0;
    private String origin_id;
    /**
     * Starts at 11, so gotoShop can open the shop page even if initShopLogo is never called.
     */
    private int type = 11;

    /**
     * Stays empty until initData finds a shopUrl entry; gotoShop treats empty as no address.
     */
    private String shopUrl = "";



    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopcommentfragment_layout, null);
        // Binding must come before setThemeColor, because gotoShop is null until ButterKnife fills
        // the fields from mView.
        unbinder = ButterKnife.bind(this, mView);
        Theme.setThemeColor(gotoShop, 5);
        super.onCreateView(inflater, container, savedInstanceState);

        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setOrigin_id(String origin_id){
        this.origin_id = origin_id;
    }


    public void initShopLogo(int type){
        this.type = type;
        // Besides the badge, the stored type decides whether gotoShop opens a page: only 11 and 12
        // do. Any code other than the four listed gets the same icon as 11.
        switch (type) {
            case 12:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 11:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 21:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }
    }

    public void initData(HashMap map) {
        try {

            ArrayList rateList = new ArrayList();
            try {
                // A missing or differently shaped rate entry is swallowed here and leaves rateList
                // empty. The next line reads rate again outside this try, though, so in that case
                // the outer catch ends initData before the shop fields are set.
                rateList = (ArrayList) (((HashMap) map.get("rate")).get("rateList"));
            } catch (Exception e) {
            }

            totalCount.setText("宝贝评论("+((HashMap) map.get("rate")).get("totalCount")+")");

            Glide.with(getContext())
                    .load(String.valueOf(map.get("shopIcon")))
                    .into(shopIcon);
            shopName.setText(String.valueOf(map.get("shopName")));
            // A null shopUrl becomes an empty string rather than the text null, which keeps the
            // isEmpty check in gotoShop meaningful.
            shopUrl = map.get("shopUrl") == null ? "" : String.valueOf(map.get("shopUrl"));
            ArrayList list = (ArrayList) map.get("score");
            // The size checks let a short score list fill only the first views: [4.8, 4.7] sets
            // score_1 and score_2 and leaves score_3 as it was. A missing score list throws and
            // ends initData through the outer catch.
            if (list.size()>0){
                score_1.setText(String.valueOf(list.get(0)));
            }
            if (list.size()>1){
                score_2.setText(String.valueOf(list.get(1)));
            }
            if (list.size()>2){
                score_3.setText(String.valueOf(list.get(2)));
            }
            if (rateList != null && rateList.size() > 0) {


                // Only the first review in rateList is shown.
                HashMap hashMap = (HashMap) rateList.get(0);
                pinglun_content.setText(String.valueOf(hashMap.get("content")));
                time_goodinfo.setText(hashMap.get("dateTime")+"  "+hashMap.get("skuInfo"));

                GlideUrl glideUrl = null;
                try {
                    if (hashMap.get("headPic") != null) {
                        // The head picture is loaded only when headPic is present, with "http:"
                        // prepended; otherwise glideUrl stays null.
                        glideUrl = new GlideUrl("http:" + hashMap.get("headPic"), new LazyHeaders.Builder().build());
                    }
                } catch (Exception e) {
                }
                // The corner radius is 16 dp, converted to pixels for this screen.
                RequestOptions requestOptions = RequestOptions
                        .bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(16)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(16)));
                Glide.with(getContext())
                        .load(glideUrl)
                        .apply(requestOptions)
                        .into(user_logo);
                userName.setText(String.valueOf(hashMap.get("userName")));



                ArrayList<String> imgs = new ArrayList<>();
                ArrayList all = (ArrayList) hashMap.get("images");
                if (all != null ){
                    for (int i = 0; i < all.size() ; i++){
                        // Each image entry gets the same "http:" prefix; a missing images list
                        // passes an empty list to the grid.
                        imgs.add("http:"+ all.get(i));
                    }
                }
                shopcomment_layout_nine_grid.setUrlList(imgs);
            }
        }catch (Exception e){

        }
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop(){
        // Goes on only when ClickUtils.isFastClick returns true, and only then checks the shared
        // one-second gate.
        if(!ClickUtils.isFastClick()){
            return;
        }
        long ts = System.currentTimeMillis();
        if (ts - mLastClickTime > 1000) {
            mLastClickTime = ts;
            if (!TextUtils.isEmpty(shopUrl)) {

                // For types other than 11 and 12, a non-empty shopUrl still updates mLastClickTime
                // but opens nothing.
                if(type==11||type==12){
                    //淘宝、天猫店铺链接
                    if(TextUtils.isEmpty(shopUrl)){
                        ToastUtils.showCenter(getContext(),"店铺地址获取失败");
                    }else{
                        Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
                        intent.putExtra("url", shopUrl);
                        startActivity(intent);
                    }
                }
            } else {
                ToastUtils.showCenter(getContext(),"获取店铺地址失败");
            }
        }
    }

    @OnClick(R.id.lookcomment)
    public void lookcomment(){
        long ts = System.currentTimeMillis();
        if (ts - mLastClickTime > 1000) {
            mLastClickTime = ts;
            // A null or empty origin_id does nothing, but the tap still counts toward the shared
            // one-second gate.
            if (!TextUtils.isEmpty(origin_id)) {
                String url = "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId="+origin_id;
                Intent intent = new Intent(getContext(), AutoTitleWebViewActiuvity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }

}
