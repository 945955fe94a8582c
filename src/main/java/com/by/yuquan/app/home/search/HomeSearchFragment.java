/*
 * onViewCreated reads the arguments, initView wires the sort bar, list and refresh, and search()
 * stores the keyword and calls load(1). load sends the keyword, type, sort, order and page to
 * ShopService; the answer fills list, which is the same list SearchResultAdapter reads, and
 * loaded() redraws. The fields sort and order are the shared sort state: the 综合 popup and
 * toggleSort write them, showSort paints the bar from them, and every load sends them. A request
 * counter drops answers that a newer load has overtaken.
 */
package com.by.yuquan.app.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.ShopService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 搜索商品: the backend's goods for the keyword (argument "keyword") as rows or a grid, sorted by
 * the sort bar, pulled to refresh, paged while scrolling. Argument "type" (11 淘宝, 12 天猫, 21 京东,
 * 31 拼多多) limits it to one platform; with "embedded" it is a page of HomeTabLayoutSearchFragment,
 * without a search bar of its own, searching its parent's keyword.
 */
public class HomeSearchFragment extends BaseFragment {
    /**
     * A page of exactly this many goods means another may follow; a shorter page ends the paging.
     */
    static final int PAGE_SIZE = 10;
    /** The choices of the 综合 popup and the sort each one asks for (highest first). */
    private static final String[] ZH_NAMES = {"综合", "优惠券面额", "佣金金额"};
    /**
     * Index-aligned with ZH_NAMES; the empty sort leaves the order to the backend's default.
     */
    private static final String[] ZH_SORTS = {"", "coupon", "commission"};

    LinearLayout titleBar_back;
    TextView title_left;
    EditText search_edit;
    LinearLayout search_quxiao_btn;
    TextView search_submit_text;
    TextView title_center;
    RelativeLayout search_layout;
    TextView search_result_zh_text;
    TextView search_result_yjbl_txt;
    TextView search_result_qhj_txt;
    TextView search_result_xl_txt;
    ImageView search_result_zh_img;
    ImageView search_result_chenged_img;
    ImageView yongjin_1;
    ImageView yongjin_2;
    ImageView youhuiquan_1;
    ImageView youhuiquan_2;
    ImageView xiaoliang_1;
    ImageView xiaoliang_2;
    LinearLayout search_result_chenged_layout;
    LinearLayout paixu_layout_2;
    LinearLayout search_result_zh_layout;
    LinearLayout search_result_yjbl_layout;
    LinearLayout search_result_qhj_layout;
    LinearLayout search_result_xl_layout;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    LinearLayout nomessage_layout;
    TextView nomessage_txt;
    ImageView nomessage_logo;
    CoordinatorLayout coordinatorLayout;
    LinearLayout search_content;
    View top_bg_layout;
    ImageView iv_title_back;
    ImageView right_search_img;
    LinearLayout search_result_listview_layout;
    RecyclerView search_result_listview;

    /** The platform searched, "" for all. */
    protected String type = "";
    String keyword = "";
    String sort = "";
    String order = "desc";
    /**
     * The same instance is handed to SearchResultAdapter, so it is only cleared and appended to,
     * never replaced.
     */
    final ArrayList<HashMap> list = new ArrayList<>();
    AutoPopupCheckboxView zhPopup;
    private SearchResultAdapter adapter;
    /**
     * The last page that loaded successfully; the scroll listener asks for the one after it.
     */
    private int page;
    /**
     * Whether the last page loaded was full.
     */
    private boolean more;
    /**
     * True from load until the latest request's answer arrives; it keeps the scroll listener from
     * asking twice.
     */
    boolean loading;
    /** Counts the requests: only the answer to the latest one is shown. */
    private int requests;

    /**
     * Subclasses override it to inflate their own layout; onCreateView calls it.
     */
    protected int layoutId() {
        return R.layout.homesearchfragment_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments become an empty Bundle, so every read below falls back to its default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // The current value is the default, so a subclass that sets type itself, as
        // HomeTianmaoSearchFragment sets "12", keeps it when no argument is given.
        type = args.getString("type", type);
        Fragment parent = getParentFragment();
        // A page inside another HomeSearchFragment, such as HomeTabLayoutSearchFragment, starts
        // with its parent's keyword; any other page takes the argument.
        keyword = parent instanceof HomeSearchFragment ? ((HomeSearchFragment) parent).keyword : args.getString("keyword", "");
        if (args.getBoolean("embedded")) {
            top_bg_layout.setVisibility(View.GONE);
        }
        search_edit.setText(keyword);
        // Any editor action, e.g. the keyboard's search key, submits the search; returning true
        // consumes the action.
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            onSearchClick();
            return true;
        });
        // HomeTabLayoutSearchFragment overrides this, replacing the sort bar and list set up here
        // with its platform pages.
        initView();
        // With an empty keyword nothing loads until the user searches; HomeTabLayoutSearchFragment
        // overrides search() to pass the keyword on to its pages.
        if (!keyword.isEmpty()) {
            search(keyword);
        }
    }

    /** The sort bar, the list and its refresh and paging. */
    protected void initView() {
        LinkedList<SortModel> zhSorts = new LinkedList<>();
        for (int i = 0; i < ZH_NAMES.length; i++) {
            zhSorts.add(new SortModel(ZH_NAMES[i], i == 0));
        }
        DisplayMetrics metric = getResources().getDisplayMetrics();
        // Screen-sized, so the dimmed root covers everything below the anchor and a tap there
        // closes the popup.
        zhPopup = new AutoPopupCheckboxView(getContext(), metric.widthPixels, metric.heightPixels, zhSorts);
        // Closing the popup by any path repaints the bar, which turns the 综合 arrow back from the
        // open state set below.
        zhPopup.setOnDismissListener(this::showSort);
        zhPopup.setClickListener(position -> {
            // E.g. position 1 gives sort "coupon"; every popup choice asks for the highest first.
            sort = ZH_SORTS[position];
            order = "desc";
            search_result_zh_text.setText(ZH_NAMES[position]);
            // Closed before loading, so the dismiss listener repaints the bar; load repaints it
            // too.
            zhPopup.dismiss();
            load(1);
        });
        search_result_zh_layout.setOnClickListener(v -> {
            // Opens only when the click passes ClickUtils, the popup is shut, and isSwitch()
            // reports that this same tap did not just close it.
            if (ClickUtils.isFastClick() && !zhPopup.isShowing() && zhPopup.isSwitch()) {
                search_result_zh_img.setImageResource(R.mipmap.searchresultctrl_downorange);
                zhPopup.show(paixu_layout_2);
            }
        });
        search_result_yjbl_layout.setOnClickListener(v -> toggleSort("commission_rate"));
        search_result_qhj_layout.setOnClickListener(v -> toggleSort("after_price"));
        search_result_xl_layout.setOnClickListener(v -> toggleSort("sales"));
        search_result_chenged_layout.setOnClickListener(v -> switchLayout());
        // Paints the initial state: 综合 marked and every field arrow gray.
        showSort();

        adapter = new SearchResultAdapter(this, list);
        search_result_listview.setLayoutManager(new LinearLayoutManager(getContext()));
        search_result_listview.setAdapter(adapter);
        search_result_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list is at its bottom; then, if the
                // last page was full and nothing is loading, the next page loads.
                if (more && !loading && !recyclerView.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
        // A pull reloads page 1 with the current keyword and sort.
        swiperefreshlayout.setOnRefreshListener(() -> load(1));
    }

    public void back() {
        getActivity().finish();
    }

    /** Searches the text now in search_edit; an empty field searches nothing. */
    public void onSearchClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Trimmed, so a field holding only spaces counts as empty.
        String text = search_edit.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showCenter(getContext(), "请输入搜索内容");
            return;
        }
        search(text);
    }

    /**
     * Stores the keyword first, because load reads it from the field.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        load(1);
    }

    /** A first tap sorts highest first, the next lowest first, and so on. */
    private void toggleSort(String field) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // E.g. with sort "sales" desc, tapping the sales item gives asc and tapping it again gives
        // desc; tapping the commission_rate item instead gives commission_rate desc.
        order = field.equals(sort) && "desc".equals(order) ? "asc" : "desc";
        sort = field;
        // A field sort takes over from the popup's choice, so the popup's label goes back to 综合.
        search_result_zh_text.setText(ZH_NAMES[0]);
        load(1);
    }

    /** Marks the sort in use: its name in red, its direction's arrow in orange. */
    private void showSort() {
        // True for the popup's three sorts, including the empty default.
        boolean zh = "".equals(sort) || "coupon".equals(sort) || "commission".equals(sort);
        search_result_zh_text.setTextColor(ColorUtil.formtColor(zh ? "#D92121" : "#FF666666"));
        search_result_zh_img.setImageResource(zh ? R.mipmap.searchresultctrl_uporange : R.mipmap.searchresultctrl_upgray);
        showArrows("commission_rate", search_result_yjbl_txt, yongjin_1, yongjin_2);
        showArrows("after_price", search_result_qhj_txt, youhuiquan_1, youhuiquan_2);
        showArrows("sales", search_result_xl_txt, xiaoliang_1, xiaoliang_2);
    }

    /**
     * E.g. with sort "sales" and order "asc", the sales name is red, its up arrow orange and its
     * down arrow gray, while the other two fields are all gray.
     */
    private void showArrows(String field, TextView name, ImageView up, ImageView down) {
        boolean on = field.equals(sort);
        name.setTextColor(ColorUtil.formtColor(on ? "#D92121" : "#FF666666"));
        up.setImageResource(on && "asc".equals(order) ? R.mipmap.searchresultctrl_uporange : R.mipmap.searchresultctrl_upgray);
        down.setImageResource(on && "desc".equals(order) ? R.mipmap.searchresultctrl_downorange : R.mipmap.searchresultctrl_downgray);
    }

    /** Between rows and a grid of two columns. */
    private void switchLayout() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // getItemViewType follows grid, so after the change the RecyclerView creates holders of
        // the other shape; the layout manager is swapped to match.
        adapter.grid = !adapter.grid;
        search_result_listview.setLayoutManager(adapter.grid ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        search_result_chenged_img.setImageResource(adapter.grid ? R.mipmap.search_result_grid : R.mipmap.search_result_list);
        adapter.notifyDataSetChanged();
    }

    private void load(int page) {
        // Paints the bar first, so it shows the requested sort before the answer arrives.
        showSort();
        loading = true;
        // Each call takes a new number; an answer whose number is no longer the latest belongs to
        // an overtaken request.
        final int request = ++requests;
        ShopService.getInstance(getContext()).search(keyword, type, sort, order, page, PAGE_SIZE, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                if (request != requests) {
                    return;
                }
                // "data" holds one map per goods item, with the keys SearchResultAdapter and
                // openGoods read.
                ArrayList<HashMap> goods = (ArrayList<HashMap>) map.get("data");
                // Page 1 replaces the list (for a new keyword, a new sort or a pull); later pages
                // append.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(goods);
                // Set only on success, so after a failed page 3 the next scroll asks for page 3
                // again.
                HomeSearchFragment.this.page = page;
                // E.g. 10 goods keep paging on; 7 end it.
                more = goods.size() == PAGE_SIZE;
                loaded();
            }

            @Override
            public void fail(HashMap map) {
                // Stale failures are dropped without a message, and loading stays true until the
                // latest request answers.
                if (request == requests) {
                    ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
                    loaded();
                }
            }
        }, this));
    }

    /**
     * Shared end of success and failure: it clears loading and the pull spinner, redraws the list,
     * and shows the empty notice when nothing is listed.
     */
    private void loaded() {
        loading = false;
        swiperefreshlayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        nomessage_layout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** JD and PDD goods open their detail screen, Taobao and Tmall goods their page. */
    void openGoods(HashMap goods) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // A missing type becomes "null", which takes the web page branch.
        String type = String.valueOf(goods.get("type"));
        Intent intent;
        if ("21".equals(type) || "31".equals(type)) {
            intent = new Intent(getContext(), "21".equals(type) ? ShopJingDongInfoactivity.class : ShopPddInfoactivity.class);
            // The detail screens get the goods id as a string extra.
            intent.putExtra("id", String.valueOf(goods.get("id")));
        } else {
            // Any other type, including 11 and 12, opens the goods' coupon_url.
            intent = new Intent(getContext(), AutoTitleWebViewActivity1.class).putExtra("url", String.valueOf(goods.get("coupon_url")));
        }
        startActivity(intent);
    }
}
