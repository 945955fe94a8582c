/*
 * Shows team orders in four tabs and lets the user filter them by shop type from a drop-down list.
 * Once the activity exists, initViewPager builds one OrderListFragment per status and links the
 * pager with the sliding tab bar. searchFromTime passes a date to whichever tab is showing.
 * Tapping the filter area opens a PopupWindow of shop types. Choosing one records the type in
 * order_type and in MyOrderMainActivity.ORDER_TYPE_INTO, then reloads every tab with it. The types
 * come from MyOrderMainActivity.ORDER_TYPES when that holds data, or else from a built-in list of
 * three.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamOrderFragment extends BaseFragment {

    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;
    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;
    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;

    private ArrayList<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
    private ArrayList<String> list_Title = new ArrayList<String>();
    /**
     * Shop type last chosen in the popup, starting at 1; passed to each tab when it reloads.
     */
    public int order_type = 1;

    /**
     * Inflated on the first popup and reused, so the type list and its adapter are built only
     * once. Later changes to ORDER_TYPES are not picked up.
     */
    private View shopTypeView;

    /**
     * Replaced by a new PopupWindow on each show; the item listener reads this field, so it
     * dismisses the current one.
     */
    private PopupWindow popupWindow;

    private OrderTypeAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        // Bound before the super call and before onActivityCreated, which needs
        // myteamorder_viewpager.
        unbinder = ButterKnife.bind(this, mView);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }


    //tablayout的切换
    private void initViewPager() {
        // Fresh lists on each run. The fragment at index i must stay paired with the title at
        // index i, since the adapter receives both lists.
        fragmentList = new ArrayList<BaseFragment>();
        list_Title = new ArrayList<String>();

        // The second argument is each tab's status filter: "all", then "1", "0" and "2" in tab
        // order, matching the titles below.
        OrderListFragment orderall = new OrderListFragment(2, "all");
        OrderListFragment orderYeJ = new OrderListFragment(2, "1");
        OrderListFragment orderYF = new OrderListFragment(2, "0");
        OrderListFragment orderYSX = new OrderListFragment(2, "2");

        fragmentList.add(0, orderall);
        fragmentList.add(1, orderYeJ);
        fragmentList.add(2, orderYF);
        fragmentList.add(3, orderYSX);

        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");

        ViewPagerStateAdapter adapteradd = new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title);
        myteamorder_viewpager.setAdapter(adapteradd);
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
    }

    public void searchFromTime(String date) {
        try {
            // Uses the pager's current item. Any exception, such as one before initViewPager has
            // run, is ignored.
            OrderListFragment fragment = (OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem());
            fragment.searchFromTime(date);
        } catch (Exception e) {
        }
    }

    /**
     * 点击筛选
     */
    @OnClick(R.id.shaixuan_layout)
    public void shaixuanClickLister(View view) {
        // Returns early when ClickUtils.isFastClick() reports false.
        if (!ClickUtils.isFastClick()) return;
        showShoppingType();
    }

    /**
     * 获取数据
     */
    private ArrayList<HashMap> getOrderTypsData() {
        // The shared static list itself is returned, so the ischecked marks written by the popup
        // listener land in it.
        if (MyOrderMainActivity.ORDER_TYPES != null && MyOrderMainActivity.ORDER_TYPES.size() > 0) {
            return MyOrderMainActivity.ORDER_TYPES;
        }
        // Built-in fallback with ids 1, 2 and 3, each with a display name.
        ArrayList<HashMap> arrayList = new ArrayList<>();
        HashMap tianData = new HashMap();
        tianData.put("id", 1);
        tianData.put("name", "天猫");


        HashMap jingData = new HashMap();
        jingData.put("id", 2);
        jingData.put("name", "京东");


        HashMap ptData = new HashMap();
        ptData.put("id", 3);
        ptData.put("name", "拼多多");

        arrayList.add(tianData);
        arrayList.add(jingData);
        arrayList.add(ptData);
        return arrayList;
    }

    /**
     * 弹出筛选弹框
     */
    private void showShoppingType() {

        if (shopTypeView == null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);

            LinearLayout order_layout = shopTypeView.findViewById(R.id.order_layout);
            RecyclerView oredtype_listview = shopTypeView.findViewById(R.id.oredtype_listview);
            oredtype_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));


            ArrayList<HashMap> data = getOrderTypsData();
            adapter = new OrderTypeAdapter(getContext(), data);
            oredtype_listview.setAdapter(adapter);

            // The box is 120dp wide plus 60dp high per type, so three types give 120 x 180dp,
            // converted to pixels by dip2px.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(data.size() * 60));
            order_layout.setLayoutParams(linearParams);

            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int positon, int order_type, TextView textView) {

                    // Marks only the tapped row: with positon 1 among three entries, ischecked
                    // becomes 0, 1, 0.
                    for (int i = 0; i < data.size(); i++) {

                        if (i == positon) {
                            data.get(i).put("ischecked", 1);
                        } else {
                            data.get(i).put("ischecked", 0);
                        }
                    }
                    textView.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    popupWindow.dismiss();
                    MyTeamOrderFragment.this.order_type = order_type;
                    // Also stored as a string in the static field, so a chosen type of 2 becomes
                    // "2".
                    MyOrderMainActivity.ORDER_TYPE_INTO = String.valueOf(order_type);
                    // Every tab reloads with the new type, not just the visible one; each element
                    // must be an OrderListFragment or the cast throws.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        OrderListFragment fragment = (OrderListFragment) fragmentList.get(i);
                        fragment.initData(1, "", MyTeamOrderFragment.this.order_type, true);
                    }
                    // Refreshes the rows so they reflect the new ischecked values.
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // Measuring with 0, which is MeasureSpec.UNSPECIFIED, lets the content take its natural
        // size, and the next lines copy that size into the popup.
        shopTypeView.measure(0, 0);
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(shaixuan_layout);
    }
}
