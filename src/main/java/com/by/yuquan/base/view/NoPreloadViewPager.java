package com.by.yuquan.base.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager that builds only the page shown. ViewPager keeps the pages beside the shown one
 * ready; here they stay empty stand-ins until they are shown themselves, then the adapter builds
 * them. A page once built is kept and dropped as ViewPager does.
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // after the selection has run through: the stand-in of the shown page is replaced
                post(() -> {
                    if (getAdapter() != null) {
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /** The adapter's pages are built through a wrapper that hands out stand-ins for pages not shown. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new ShownOnly(adapter));
    }

    /** The empty view that stands in for a page not shown yet. */
    private static class StandIn extends View {
        final int position;

        StandIn(Context context, int position) {
            super(context);
            this.position = position;
        }
    }

    private class ShownOnly extends PagerAdapter {
        private final PagerAdapter pages;

        ShownOnly(PagerAdapter pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.getCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.getPageTitle(position);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            pages.startUpdate(container);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position == getCurrentItem()) {
                return pages.instantiateItem(container, position);
            }
            StandIn standIn = new StandIn(container.getContext(), position);
            container.addView(standIn);
            return standIn;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof StandIn) {
                container.removeView((View) object);
            } else {
                pages.destroyItem(container, position, object);
            }
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (!(object instanceof StandIn)) {
                pages.setPrimaryItem(container, position, object);
            }
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            pages.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object instanceof StandIn ? view == object : pages.isViewFromObject(view, object);
        }

        /** The stand-in of the shown page is dropped, so that ViewPager has the page built. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if (object instanceof StandIn) {
                return ((StandIn) object).position == getCurrentItem() ? POSITION_NONE : POSITION_UNCHANGED;
            }
            return pages.getItemPosition(object);
        }
    }
}
