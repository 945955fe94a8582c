package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.base.view.NoPreloadViewPager;

/**
 * 搜索商品（分平台）: the keyword's goods in one tab per platform. The platform pages are
 * embedded HomeSearchFragments in tkq_viewpager (with tkq_tablayout), which builds a page, and
 * so searches its platform, only when it is shown; tablayout and viewPager_serach stay hidden.
 */
public class HomeTabLayoutSearchFragment extends HomeSearchFragment {
    private static final String[] NAMES = {"淘宝", "天猫", "京东", "拼多多"};
    private static final String[] TYPES = {"11", "12", "21", "31"};

    SlidingTabLayout tablayout;
    SlidingTabLayoutWithNoPreLoad tkq_tablayout;
    ViewPager viewPager_serach;
    NoPreloadViewPager tkq_viewpager;
    LinearLayout group;
    AppBarLayout titleBarLayout;

    @Override
    protected int layoutId() {
        return R.layout.hometablayoutsearchfragment_layout;
    }

    @Override
    protected void initView() {
        // each page pulls to refresh by itself
        swiperefreshlayout.setEnabled(false);
        tkq_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return NAMES[position];
            }

            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putString("type", TYPES[position]);
                args.putBoolean("embedded", true);
                Fragment page = new HomeSearchFragment();
                page.setArguments(args);
                return page;
            }
        });
        tkq_tablayout.setViewPager(tkq_viewpager);
    }

    /** The pages built search the keyword now; the others take it when they are built. */
    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof HomeSearchFragment && page.getView() != null) {
                ((HomeSearchFragment) page).search(keyword);
            }
        }
    }
}
