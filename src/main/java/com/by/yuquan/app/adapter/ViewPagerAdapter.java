package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager: the given fragments, titled by the titles of the same index. Pages left
 * behind keep their fragments.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList fragmentList;
    private final ArrayList list_Title;

    public ViewPagerAdapter(FragmentManager fm, Context context, ArrayList fragmentList, ArrayList list_Title) {
        super(fm);
        this.fragmentList = fragmentList;
        this.list_Title = list_Title;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(list_Title.get(position));
    }
}
