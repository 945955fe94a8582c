/*
 * Shows a row of sort controls for a fans search and reports the chosen sort to a listener as a
 * pair of ints. Two controls open AutoPopupCheckboxView popups that setSortAll and setSortLevels
 * build. The other two flip between two directions: each keeps its current direction as a "0" or
 * "1" tag on its layout and swaps its arrow images to match. When a listener is set, each choice
 * reaches it through onclick(type, sortType). Types 1 and 4 carry the popup position, type 2 sends
 * 1 or 2, and type 3 sends 3 or 4. The view must exist and the fragment must be attached before
 * either setter runs, and a popup control does nothing until its setter has run.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {

    /**
     * Options for the type 1 popup. setSortAll replaces this list and rebuilds the popup from it.
     */
    LinkedList<SortModel> sortAll = new LinkedList<>();

    /**
     * The image, text and layout fields are bound by ButterKnife in onCreateView and are null
     * before that.
     */
    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;

    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;

    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;

    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;

    @BindView(R.id.yhdj_1)
    ImageView yhdj_1;

    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;

    @BindView(R.id.search_result_ddsl_txt)
    TextView search_result_ddsl_txt;
    @BindView(R.id.search_result_yhdj_txt)
    TextView search_result_yhdj_txt;

    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;
    @BindView(R.id.search_result_zongzhuan_layout)
    LinearLayout search_result_zongzhuan_layout;

    @BindView(R.id.search_result_ddsl_layout)
    LinearLayout search_result_ddsl_layout;

    @BindView(R.id.search_result_yhdj_layout)
    LinearLayout search_result_yhdj_layout;

    /**
     * Type 1 popup. It stays null until setSortAll runs, and onSortClick checks for that before
     * showing it.
     */
    private AutoPopupCheckboxView zonghe_MiddlePopup;

    /**
     * Type 4 popup. It stays null until setSortLevels runs.
     */
    private AutoPopupCheckboxView dengji_MiddlePopup;
    /**
     * Options for the type 4 popup. setSortLevels replaces this list.
     */
    LinkedList<SortModel> sortLevels = new LinkedList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root goes into mView and the ButterKnife binding into unbinder; both fields
        // are inherited from BaseFragment.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Stores the options and builds a new popup the size of the default display, replacing any
     * earlier one. getActivity() must be non-null, so call this only while the fragment is
     * attached.
     */
    public void setSortAll(LinkedList<SortModel> sortAll) {
        this.sortAll = sortAll;
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);

        zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(),
                metric.widthPixels, metric.heightPixels, sortAll);
        // Any dismissal, including the one in the click handler below, turns the arrow back to the
        // up image.
        zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                // Reports the choice before dismissing, so the listener runs while the popup is
                // still showing.
                if (onsortClickLister != null) {
                    onsortClickLister.onclick(1, position);
                }
                zonghe_MiddlePopup.dismiss();
            }
        });


    }

    /**
     * Works like setSortAll but for the type 4 popup, whose dismissal resets yhdj_1 instead.
     */
    public void setSortLevels(LinkedList<SortModel> sortLevels) {
        this.sortLevels = sortLevels;
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);

        dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(),
                metric.widthPixels, metric.heightPixels, sortLevels);
        dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {

                // Unlike the type 1 popup, this one is dismissed before the listener hears
                // onclick(4, position).
                dengji_MiddlePopup.dismiss();
                if (onsortClickLister != null) {
                    onsortClickLister.onclick(4, position);
                }
            }
        });
    }

    /**
     * ButterKnife binds this to the four sort layouts, and it branches on the clicked view's id.
     */
    @OnClick({R.id.search_result_zh_layout, R.id.search_result_zongzhuan_layout, R.id.search_result_ddsl_layout, R.id.search_result_yhdj_layout})
    public void onSortClick(View view) {
        switch (view.getId()) {
            case R.id.search_result_zh_layout:
                // Opens only if the popup exists, is not already showing and isSwitch() returns
                // true; otherwise the click is ignored. The arrow turns to the down image, and the
                // popup is anchored to sort_layout.
                if (null != zonghe_MiddlePopup && !zonghe_MiddlePopup.isShowing() && zonghe_MiddlePopup.isSwitch()) {
                    search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);

                    zonghe_MiddlePopup.show(sort_layout);

                }
                break;
            case R.id.search_result_yhdj_layout:
                if (null != dengji_MiddlePopup && !dengji_MiddlePopup.isShowing() && dengji_MiddlePopup.isSwitch()) {
                    // Marks this label red while the type 4 popup opens.
                    search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                    yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    dengji_MiddlePopup.show(sort_layout);
                }
                break;


            case R.id.search_result_zongzhuan_layout:
                // Tag cycle: "1" becomes "0" and sends onclick(2, 2) with the up arrow orange.
                // "0", or any other tag including none, becomes "1" and sends onclick(2, 1) with
                // the down arrow orange. Starting untagged, clicks therefore send 1, 2, 1, 2 and
                // so on.
                if ("1".equals(search_result_zongzhuan_layout.getTag())) {
                    search_result_zongzhuan_layout.setTag("0");
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(2, 2);
                    }
                } else if ("0".equals(search_result_zongzhuan_layout.getTag())) {
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_zongzhuan_layout.setTag("1");
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(2, 1);
                    }
                } else {
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_zongzhuan_layout.setTag("1");
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(2, 1);
                    }
                }
                // Whichever direction was chosen, this control turns red and the type 3 control
                // goes gray with both arrows gray. The type 3 tag is left alone, so that control's
                // next click continues from its last direction.
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                break;

            case R.id.search_result_ddsl_layout:
                // Same cycle with other codes: "1" becomes "0" and sends onclick(3, 4), while any
                // other tag becomes "1" and sends onclick(3, 3).
                if ("1".equals(search_result_ddsl_layout.getTag())) {
                    search_result_ddsl_layout.setTag("0");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(3, 4);
                    }
                } else if ("0".equals(search_result_ddsl_layout.getTag())) {
                    search_result_ddsl_layout.setTag("1");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(3, 3);
                    }
                } else {
                    search_result_ddsl_layout.setTag("1");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    if (null != onsortClickLister) {
                        onsortClickLister.onclick(3, 3);
                    }
                }
                // Mirror of the reset in the type 2 branch: the type 2 control goes gray and keeps
                // its tag.
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                break;


        }
    }

    /**
     * Only one listener is held, so a later call replaces it, and passing null stops all reports.
     */
    public void setOnsortClickLister(OnsortClickLister onsortClickLister) {
        this.onsortClickLister = onsortClickLister;
    }


    private OnsortClickLister onsortClickLister;

    /**
     * type names the control that produced the choice, from 1 to 4. sortType is the popup position
     * for types 1 and 4, and a fixed code for types 2 (1 or 2) and 3 (3 or 4).
     */
    public interface OnsortClickLister {
        void onclick(int type, int sortType);
    }

}
