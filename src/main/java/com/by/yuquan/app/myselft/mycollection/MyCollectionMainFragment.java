/*
 * Hosts two child pages, MyCollectionFragment and MyFootprintFragment, in a ViewPager tied to a
 * SlidingTabLayout, and runs one edit mode over both. Tapping the right-hand label toggles that
 * mode, changing the label text, the bottom bar's visibility and both page adapters' edit flags
 * together; a page switch or an EventBus message with what 73 or 74 leaves it. The select-all box
 * applies to both adapters, the delete button acts on the page in front, and each page's selection
 * callback updates the count only while that page is showing.
 */
package com.by.yuquan.app.myselft.mycollection;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionMainFragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.mycollection_top_tablayout)
    public SlidingTabLayout mycollection_top_tablayout;
    @BindView(R.id.mycollection_viewpager)
    public ViewPager mycollection_viewpager;
    @BindView(R.id.collection_bottom_layout)
    public RelativeLayout collection_bottom_layout;
    @BindView(R.id.collectiond_all_checkbox)
    public CheckBox collectiond_all_checkbox;
    @BindView(R.id.selectedNum)
    public TextView selectedNum;
    private MyCollectionFragment mycollectionfragment;
    private MyFootprintFragment myfootprintfragment;

    private ArrayList fragmentList = new ArrayList();//ViewPager的数据源
    private ArrayList list_Title = new ArrayList();//tab名的列表



    /**
     * 绑定视图添加点击事件
     * @param savedInstanceState
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not applied; the view is kept in
        // mView and returned.
        mView= inflater.inflate(R.layout.mycollectionmainfragment_layout,null);

        // Binding here fills every @BindView field before onViewCreated runs initView and
        // initViewPager, which both use them.
        unbinder= ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        initView();
        initViewPager();
    }

    private void initView() {
        setTitleName("收藏");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }


    private void initViewPager() {
        // Pages and titles are made once: the child manager keeps the pages, and a recreated view
        // shows those same pages again.
        if (mycollectionfragment == null) {
            fragmentList=new ArrayList();
            list_Title=new ArrayList();

            // Reports selection changes from the first page: allposition becomes the shown count,
            // so 3 gives "3件", and only while page 0 is in front. The null check covers a callback
            // arriving after unbind has cleared the view fields.
            fragmentList.add(mycollectionfragment=new MyCollectionFragment(new CollectionAdapter.OnSelectedLister() {
                @Override
                public void onselected(int pos,int allposition) {

                    if(mycollection_viewpager!=null) {
                        if (mycollection_viewpager.getCurrentItem() == 0){
                            selectedNum.setText(allposition+"件");
                        }
                    }
                }
            }));
            // Same as the first page's callback, but the count is shown only while page 1 is in
            // front.
            fragmentList.add(myfootprintfragment=new MyFootprintFragment(new CollectionAdapter.OnSelectedLister() {
                @Override
                public void onselected(int pos,int allposition) {
                    if(mycollection_viewpager.getCurrentItem()==1){
                        selectedNum.setText(allposition+"件");
                    }

                }
            }));

            list_Title.add("我的收藏");
            list_Title.add("我的足迹");
        }
        // ViewPager raises limits below 1 to 1, so with two pages both stay created.
        mycollection_viewpager.setOffscreenPageLimit(0);
        // A new adapter is set on each view creation but reuses the same fragment list, so the
        // child fragment manager can return the pages it already holds.
        mycollection_viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),getContext(),fragmentList,list_Title));
        mycollection_top_tablayout.setViewPager(mycollection_viewpager);
        // The listener goes on the newly inflated ViewPager each time, so recreating the view does
        // not stack listeners on one pager.
        mycollection_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page switch while either adapter is editing returns to view mode: label back
                // to 编辑, bottom bar hidden, both edit flags cleared.
                if(mycollectionfragment.adapter.isEdit()||myfootprintfragment.adapter.isEdit()){
                    right_text.setText("编辑");
                    right_text.setTextColor(Color.parseColor("#FF666666"));
                    collection_bottom_layout.setVisibility(View.GONE);
                    mycollectionfragment.adapter.setIsEdit(false);
                    myfootprintfragment.adapter.setIsEdit(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewEvents(Message message) {
        // ThreadMode.MAIN delivers on the main thread, so the view updates below are allowed; what
        // values other than 73 and 74 are ignored.
        switch (message.what){
            case 73:
            case 74:

                //收到这些事件时退出编辑状态
                if (mycollectionfragment.adapter.isEdit() || myfootprintfragment.adapter.isEdit()) {
                    right_text.setText("编辑");
                    right_text.setTextColor(Color.parseColor("#FF666666"));
                    collection_bottom_layout.setVisibility(View.GONE);
                    mycollectionfragment.adapter.setIsEdit(false);
                    myfootprintfragment.adapter.setIsEdit(false);
                }
                break;
        }
    }
    @OnClick(R.id.right_text_layout)
    public void onEditBtnClick() {
        //切换状态
        if ("编辑".equals(right_text.getText().toString())) {
            // The label text itself holds the mode: reading 编辑 means not editing, so this tap
            // enters edit mode, and any other text, such as 取消, leaves it.
            right_text.setText("取消");
            right_text.setTextColor(Color.parseColor("#FF666666"));
            collection_bottom_layout.setVisibility(View.VISIBLE);
            mycollectionfragment.adapter.setIsEdit(true);
            myfootprintfragment.adapter.setIsEdit(true);
        } else {
            right_text.setText("编辑");
            right_text.setTextColor(Color.parseColor("#FF666666"));
            collection_bottom_layout.setVisibility(View.GONE);
            mycollectionfragment.adapter.setIsEdit(false);
            myfootprintfragment.adapter.setIsEdit(false);
        }
    }

    @OnCheckedChanged(R.id.collectiond_all_checkbox)
    public void selectAllChanged(CompoundButton button, boolean isChecked) {
        // Select-all is applied to both adapters, not only to the page in front.
        mycollectionfragment.adapter.isSelectAll(isChecked);
        myfootprintfragment.adapter.isSelectAll(isChecked);
    }

    @OnClick(R.id.delButton)
    public void delButton() {
        // Deletion proceeds only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Page 0 is the first fragment added, so index 0 deletes from mycollectionfragment and any
        // other index from myfootprintfragment.
        if (mycollection_viewpager.getCurrentItem() == 0) {
            mycollectionfragment.delItems();
        }else{
            myfootprintfragment.delItems();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated, so the next view's registration does not meet an
        // already registered subscriber, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }
}
