/*
 * onViewCreated wires the list, paging and pull refresh, attaches the sort bar fragment at once,
 * and then onRefresh loads the counts and page 1. Every list load goes through loadFans with the
 * current type, keyword and sort. A request counter keeps only the latest answer, and fans, the
 * list FansAdapter reads, is replaced on page 1 and appended to on later pages. Taps on the kind
 * tabs and the search button reach onViewClickLister, sort choices reach onclick, and both reload
 * from page 1.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import butterknife.ButterKnife;

/**
 * 我的粉丝：粉丝数量，全部/直推/间推粉丝列表，搜索，排序（SearchFansViewFragment），我的推荐人。
 */
public class MyFansListFragment_v3 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SearchFansViewFragment.OnsortClickLister {
    /** The sort bar's popup choices and the backend sorts they stand for; the fans' levels. */
    private static final String[] SORT_ALL_NAMES = {"综合排序", "最新加入", "最早加入"};
    /**
     * Index-aligned with SORT_ALL_NAMES; a popup position from the sort bar indexes it directly.
     */
    private static final String[] SORT_ALL = {"zonghe", "time_desc", "time_asc"};
    private static final String[] SORT_LEVEL_NAMES = {"等级从高到低", "等级从低到高"};
    /**
     * Index-aligned with SORT_LEVEL_NAMES, indexed by position in onclick's case 4.
     */
    private static final String[] SORT_LEVELS = {"level_desc", "level_asc"};
    /**
     * Indexed by a fan's level number; level 0 shows an empty name.
     */
    private static final String[] LEVELS = {"", "普通会员", "超级会员", "运营商"};
    /**
     * Not sent with the requests: a returned page of exactly this many fans only means another may
     * follow.
     */
    private static final int PAGE_SIZE = 10;

    RecyclerView fans_listview;
    LinearLayout titlebarLayout;
    ImageView titlebar_back_icon;
    TextView titleBar_title;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    AppBarLayout appbarlayout;
    LinearLayout search_fans_tishi_layout;
    LinearLayout fans_user_info_layout;
    RelativeLayout user_logo_layout;
    TextView myfans_all;
    TextView myfans_zhitui;
    TextView myfans_jiantui;
    EditText search_value_edt;
    ImageView ivNodataLogo;
    TextView tvNodataTxt;
    LinearLayout nodataLayout;
    RoundImageView userLogo;
    RelativeLayout fanstop_layout;
    RelativeLayout root_layout;
    FrameLayout recentcontactsfragment_layout;

    SearchFansViewFragment sortBar;
    /**
     * onStart runs each time the screen comes back; this flag makes sure the sort choices are
     * handed over only once.
     */
    private boolean sortsGiven;
    /** "0" all, "1" direct, "2" indirect fans. */
    private String type = "0";
    private String keyword = "";
    private String sort = SORT_ALL[0];
    /**
     * The last page that loaded successfully.
     */
    private int page = 1;
    /** False while a list request is under way. */
    private boolean hasMore;
    /** Only the answer to the latest list request is shown. */
    private int requests;
    /**
     * Read by FansAdapter; cleared and appended to in place, never replaced.
     */
    final ArrayList<HashMap> fans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myfanslistfragment_v3_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的粉丝");
        fans_listview.setLayoutManager(new LinearLayoutManager(getContext()));
        fans_listview.setAdapter(new FansAdapter());
        fans_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // the next page loads when the last fan comes into view
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // E.g. with 20 fans and position 19 visible, the next page is requested; hasMore
                // is false while that request runs, so further scrolling does not repeat it.
                if (hasMore && manager.findLastVisibleItemPosition() == fans.size() - 1) {
                    loadFans(page + 1);
                }
            }
        });
        swiperefreshlayout.setOnRefreshListener(this);
        sortBar = new SearchFansViewFragment();
        sortBar.setOnsortClickLister(this);
        // commitNow attaches the sort bar at once rather than later, so it is added before onStart
        // hands it the sort choices.
        getChildFragmentManager().beginTransaction().replace(R.id.recentcontactsfragment_layout, sortBar).commitNow();
        markType();
        // Doubles as the first load of both the counts and the list.
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // the sort bar's views exist from here on
        if (!sortsGiven) {
            sortsGiven = true;
            // The main popup starts on 综合排序, and the level list starts with nothing chosen,
            // because -1 matches no index.
            sortBar.setSortAll(sorts(SORT_ALL_NAMES, 0));
            sortBar.setSortLevels(sorts(SORT_LEVEL_NAMES, -1));
        }
    }

    private static LinkedList<SortModel> sorts(String[] names, int chosen) {
        LinkedList<SortModel> sorts = new LinkedList<>();
        for (int i = 0; i < names.length; i++) {
            sorts.add(new SortModel(names[i], i == chosen));
        }
        return sorts;
    }

    public void onViewClickLister(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.look_myreferrer_layout) {
            // Showing the referrer does not reload the list.
            showReferrer();
            return;
        }
        if (id == R.id.seach_fans_btn) {
            // The hint row shows only for a non-empty keyword; an empty keyword searches all fans
            // again.
            keyword = search_value_edt.getText().toString().trim();
            search_fans_tishi_layout.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            // all_fan gives "0", zhishu_fans_layout gives "1", and any other id gives "2".
            type = id == R.id.all_fan ? "0" : id == R.id.zhishu_fans_layout ? "1" : "2";
            markType();
        }
        loadFans(1);
    }

    /** The chosen kind's count is shown in red. */
    private void markType() {
        TextView[] counts = {myfans_all, myfans_zhitui, myfans_jiantui};
        for (int i = 0; i < counts.length; i++) {
            // Count i is red when type is "i"; e.g. type "1" marks the direct count.
            counts[i].setTextColor(ColorUtil.formtColor(type.equals(String.valueOf(i)) ? "#D92121" : "#FF333333"));
        }
    }

    /** A choice of the sort bar: 1 and 4 popup positions, 2 总赚 (1 desc, 2 asc), 3 订单数 (3 desc, 4 asc). */
    @Override
    public void onclick(int type, int sortType) {
        // E.g. type 2 with sortType 1 gives earnings_desc, and any other sortType gives
        // earnings_asc; an unknown type returns without reloading.
        switch (type) {
            case 1:
                sort = SORT_ALL[sortType];
                break;
            case 2:
                sort = sortType == 1 ? "earnings_desc" : "earnings_asc";
                break;
            case 3:
                sort = sortType == 3 ? "orders_desc" : "orders_asc";
                break;
            case 4:
                sort = SORT_LEVELS[sortType];
                break;
            default:
                return;
        }
        loadFans(1);
    }

    @Override
    public void onRefresh() {
        // The counts request is not numbered, so any answer to it repaints the counts.
        MySelfService.getInstance(getContext()).getFansCount(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                myfans_all.setText(String.valueOf(data.get("all")));
                myfans_zhitui.setText(String.valueOf(data.get("zhitui")));
                myfans_jiantui.setText(String.valueOf(data.get("jiantui")));
                Glide.with(MyFansListFragment_v3.this).load(String.valueOf(data.get("avatar"))).into(userLogo);
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
            }
        }, this));
        // Reloads page 1 with the current type, keyword and sort.
        loadFans(1);
    }

    private void loadFans(final int page) {
        // A failed answer leaves this false, so scrolling asks again only after another load
        // returns a full page.
        hasMore = false;
        // Numbers this request; answers carrying an older number are dropped.
        final int request = ++requests;
        MySelfService.getInstance(getContext()).getFansList(type, keyword, sort, page, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                if (request != requests) {
                    return;
                }
                ArrayList<HashMap> list = (ArrayList<HashMap>) map.get("data");
                // Page 1 replaces the list; later pages append.
                if (page == 1) {
                    fans.clear();
                }
                fans.addAll(list);
                // Stored only on success.
                MyFansListFragment_v3.this.page = page;
                // E.g. 10 fans keep paging on; 4 end it.
                hasMore = list.size() == PAGE_SIZE;
                fans_listview.getAdapter().notifyDataSetChanged();
                // The empty notice follows the whole list, not just this page.
                nodataLayout.setVisibility(fans.isEmpty() ? View.VISIBLE : View.GONE);
                swiperefreshlayout.setRefreshing(false);
            }

            @Override
            public void fail(HashMap map) {
                // Stale failures are dropped silently, and the spinner waits for the latest
                // request's answer.
                if (request != requests) {
                    return;
                }
                ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
                swiperefreshlayout.setRefreshing(false);
            }
        }, this));
    }

    private void showReferrer() {
        MySelfService.getInstance(getContext()).getReferrer(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                HashMap data = (HashMap) map.get("data");
                // A missing field shows as "null".
                String text = "昵称：" + data.get("nickname") + "\n手机号：" + data.get("mobile") + "\n微信号：" + data.get("wx_number");
                // Confirm only closes the dialog.
                CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, text, (d, confirm) -> d.dismiss()).setTitle("我的推荐人");
                // Only one button is shown.
                dialog.isShowCancel(View.GONE);
                dialog.show();
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
            }
        }, this));
    }

    /**
     * Views are looked up on every bind; the empty anonymous subclass exists because
     * RecyclerView.ViewHolder is abstract.
     */
    private class FansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myfans_item_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The text joins the nickname, the level name, 直推 when direct is Boolean true and 间推
            // otherwise (including when it is missing), the mobile, the join time, the earnings
            // and the orders; e.g. level 2 shows 超级会员.
            HashMap fan = fans.get(position);
            Glide.with(holder.itemView).load(String.valueOf(fan.get("avatar"))).into((ImageView) holder.itemView.findViewById(R.id.fans_item_logo));
            ((TextView) holder.itemView.findViewById(R.id.fans_item_text)).setText(fan.get("nickname") + "  " + LEVELS[(Integer) fan.get("level")]
                    + (Boolean.TRUE.equals(fan.get("direct")) ? "  直推" : "  间推") + "\n" + fan.get("mobile") + "  加入时间：" + fan.get("join_time")
                    + "\n总赚 ¥" + fan.get("earnings") + "  订单 " + fan.get("orders"));
        }

        @Override
        public int getItemCount() {
            return fans.size();
        }
    }
}
