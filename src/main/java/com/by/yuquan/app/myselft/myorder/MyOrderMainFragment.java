/*
 * Hosts two pages in a ViewPager linked to a sliding tab bar: an OrderListFragment for owner 1
 * with every status, and MyTeamOrderFragment. Searches act on whichever page is current. The
 * order-number dialog resolves down to the OrderListFragment being shown, reaching into the team
 * page's own pager. A day picked in the toggled calendar goes to the current page's
 * searchFromTime. Pager positions index fragmentList directly, so it must stay in the same order
 * as the tab titles.
 */
package com.by.yuquan.app.myselft.myorder;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * My orders: top tabs 我的订单 (the user's own orders) and 团队订单 (MyTeamOrderFragment); the
 * current list can be searched by an order number or by the day picked in the calendar.
 */
public class MyOrderMainFragment extends BaseFragment implements CalendarView.OnDateChangeListener {

    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;
    @BindView(R.id.myorder_top_tablayout)
    public SlidingTabLayout myorder_top_tablayout;
    @BindView(R.id.myorder_top_viewpager)
    public ViewPager myorder_top_viewpager;
    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;
    @BindView(R.id.selectDate)
    public CalendarView selectDate;

    private final ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first because onViewCreated runs again whenever the view is rebuilt, which would
        // otherwise add the pages twice.
        fragmentList.clear();
        fragmentList.add(new OrderListFragment(1, "all"));
        fragmentList.add(new MyTeamOrderFragment());
        ArrayList<String> list_Title = new ArrayList<>();
        list_Title.add("我的订单");
        list_Title.add("团队订单");
        // Titles are matched to pages by position; the child fragment manager ties the pages to
        // this fragment.
        myorder_top_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
        selectDate.setOnDateChangeListener(this);
    }

    /**
     * 按订单号搜索当前列表
     */
    @OnClick(R.id.sousou_layout)
    public void onSeachOrderClick() {
        if (!ClickUtils.isFastClick()) return;
        EditText input = new EditText(getContext());
        input.setHint("请输入订单号");
        new AlertDialog.Builder(getContext())
                .setTitle("搜索订单")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("搜索", (dialog, which) -> {
                    OrderListFragment list = currentList();
                    // A search reloads page 1 with refresh and keeps the list's current shop type;
                    // an entry that is empty after trimming lists every order number.
                    list.initData(1, input.getText().toString().trim(), list.order_type, true);
                })
                .show();
    }

    /**
     * 显示或隐藏日历
     */
    @OnClick(R.id.timeSearch_layout)
    public void selectDate() {
        if (!ClickUtils.isFastClick()) return;
        // One click toggles the calendar: visible becomes gone, and gone or invisible becomes
        // visible.
        selectDate_layout.setVisibility(selectDate_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A day picked in the calendar: the current page lists the orders paid on that day.
     */
    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        selectDate_layout.setVisibility(View.GONE);
        // CalendarView months start at 0, hence month + 1; e.g. month 2 and day 7 become "-03-07",
        // and the fixed locale keeps the format the same on every device.
        String date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
        Fragment page = fragmentList.get(myorder_top_viewpager.getCurrentItem());
        // The team page takes the date through its own searchFromTime; every other page is an
        // OrderListFragment.
        if (page instanceof MyTeamOrderFragment) {
            ((MyTeamOrderFragment) page).searchFromTime(date);
        } else {
            ((OrderListFragment) page).searchFromTime(date);
        }
    }

    /** The list shown: my orders, or the current status tab of the team orders. */
    private OrderListFragment currentList() {
        Fragment page = fragmentList.get(myorder_top_viewpager.getCurrentItem());
        if (page instanceof MyTeamOrderFragment) {
            ViewPager pager = ((MyTeamOrderFragment) page).myteamorder_viewpager;
            // For the team page, the list is the item of its inner pager at that pager's current
            // position, i.e. the status tab being shown.
            page = ((ViewPagerStateAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        }
        return (OrderListFragment) page;
    }
}
