/*
 * Shows the about screen: the installed version name, a dialog with app and interface versions,
 * links to three agreement pages, and an update check. onCreateView binds the views, wires the
 * version row, builds the handler, then starts the update check with false and that handler. The
 * update result comes back as a message whose code (0 or 201) sets a status label. updateApp later
 * reads that label back to decide whether to call the update again with true. The three agreement
 * clicks open AboutAgreementActivity and differ only in the "type" extra they send.
 */
package com.by.yuquan.app.myselft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

/**
 * 关于我们
 * */
public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;
    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;//是否有新版本

    /**
     * Set by initHander and given to the update check; it stays null if initHander throws.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's root is inflated without the container's layout params.
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();

        try {
            // Must run before the update check below, or the check would receive a null handler
            // and the label would never change.
            initHander();
        }catch (Exception e){
            e.printStackTrace();
        }

        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);
        return mView;
    }

    private void initHander() throws Exception{
        //根据检查更新的结果显示文字
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // Code 0 sets "发现新版本", code 201 sets "暂无更新", and any other code leaves the
                    // label as it is. Returning false lets the Handler's own handleMessage run as
                    // well.
                    switch (msg.what){
                        case 0://有新版本
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 201://暂无更新
                            isupdate_app_txt.setText("暂无更新");
                            break;
                        default:
                            break;
                    }
                }catch (Exception e){}
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));

        rl_version.setOnClickListener(v -> {//关于版本描述
            // Html.fromHtml turns the "<br/>" into a line break between the two versions, and
            // String.valueOf turns the result into plain text for the dialog. Confirm only
            // dismisses it.
            CommomDialog commomDialog = new CommomDialog(getContext(), R.style.dialog, String.valueOf(Html.fromHtml("App版本：" + AppUtils.getVerName(getContext()) + "<br/>接口版本："+AppUtils.getAppVersion())), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }).setTitle("");
            // With the cancel button hidden, the dialog can be closed only through confirm.
            commomDialog.isShowCancel(View.GONE);//隐藏取消按钮
            commomDialog.show();
        });
    }

    /**
     * 交易协议点击事件
     * */
    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi(){
        // When isFastClick returns false the tap is dropped; the other click handlers here use the
        // same guard.
        if(!ClickUtils.isFastClick()){return;}
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // Type "3" opens the trade agreement; user agreement sends "2" and privacy policy sends
        // "1".
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    /**
     * 用户协议点击事件
     * */
    @OnClick(R.id.userxieyi)
    public void userxieyi(){
        if(!ClickUtils.isFastClick()){return;}
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * 隐私政策
     * */
    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce(){
        if(!ClickUtils.isFastClick()){return;}
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    /**有新版本时更新*/
    @OnClick(R.id.updateApp)
    public void updateApp(){
        if(!ClickUtils.isFastClick()){return;}
        // The label text doubles as the update state, so this literal must match the one set for
        // code 0. The update runs only after a code 0 message has arrived. This call passes a null
        // handler.
        if("发现新版本".equals(String.valueOf(isupdate_app_txt.getText()))){
            UpdateAppUtil.getInstance(getContext()).updateApp(true,null);
        }
    }
}
