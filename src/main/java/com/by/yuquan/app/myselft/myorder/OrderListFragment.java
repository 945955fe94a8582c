package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list of orders from the backend: owner 2 the team's orders, else the user's own; status
 * "all", "1" 已结算, "0" 已付款, "2" 已失效. Filtered by shop type (order_type, 0 every type), order
 * number and day paid; scrolling to its end loads the next page; an empty result shows 暂无订单.
 */
public class OrderListFragment extends BaseFragment {
    private static final String[] STATUS_NAMES = {"已付款", "已结算", "已失效"};

    public RecyclerView order_listview;
    public TextView empty_view;

    private int owner = 1;
    private String status = "all";
    /** Shop type id of the list, 0 for every type. */
    public int order_type = 0;
    private String order_no = "";
    private String date = "";
    private int page = 1;
    private boolean loading;
    private boolean noMore;
    /** Number of the latest request; an answer to an older one is dropped. */
    private int loadId;
    private final ArrayList<HashMap> orders = new ArrayList<>();
    private final OrderAdapter adapter = new OrderAdapter();

    public OrderListFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderListFragment(int owner, String status) {
        this.owner = owner;
        this.status = status;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.orderlistfragment_layout, null);
        order_listview = mView.findViewById(R.id.order_listview);
        empty_view = mView.findViewById(R.id.empty_view);
        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        order_listview.setLayoutManager(layoutManager);
        order_listview.setAdapter(adapter);
        order_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // at the end of the list: the next page
                if (!loading && !noMore && !orders.isEmpty() && layoutManager.findLastVisibleItemPosition() >= orders.size() - 1) {
                    initData(page + 1, order_no, order_type, false);
                }
            }
        });
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(1, order_no, order_type, true);
    }

    /**
     * Loads a page of the orders with this order number (empty: any) and shop type; refresh
     * replaces the list, else the page is added to it. Without a view only the filter is kept:
     * the list loads when its view is made.
     */
    public void initData(int page, String order_no, int order_type, boolean refresh) {
        this.order_no = order_no == null ? "" : order_no;
        this.order_type = order_type;
        if (mView == null) return;
        final int id = ++loadId;
        loading = true;
        MySelfService.getInstance(getContext()).orderList(owner, status, order_type, this.order_no, date, page,
                new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        if (id != loadId) return;
                        loading = false;
                        ArrayList<HashMap> list = (ArrayList<HashMap>) map.get("data");
                        if (refresh) orders.clear();
                        OrderListFragment.this.page = page;
                        noMore = list.isEmpty();
                        orders.addAll(list);
                        adapter.notifyDataSetChanged();
                        empty_view.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void fail(HashMap map) {
                        if (id != loadId) return;
                        loading = false;
                        ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
                    }
                }, this));
    }

    /** Lists the orders paid on this day (yyyy-MM-dd). */
    public void searchFromTime(String date) {
        this.date = date;
        initData(1, order_no, order_type, true);
    }

    private class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderlist_item_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HashMap order = orders.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.order_title)).setText(String.valueOf(order.get("title")));
            int state = Integer.parseInt(String.valueOf(order.get("status")));
            ((TextView) item.findViewById(R.id.order_status)).setText(state >= 0 && state < 3 ? STATUS_NAMES[state] : "");
            String info = "订单号：" + order.get("order_no") + "\n付款：" + order.get("pay_time");
            if (order.get("settle_time") != null) info += "  结算：" + order.get("settle_time");
            if (order.get("buyer") != null) info += "\n买家：" + order.get("buyer");
            ((TextView) item.findViewById(R.id.order_info)).setText(info);
            ((TextView) item.findViewById(R.id.order_money)).setText("付款金额 ¥" + order.get("price") + "  预估收益 ¥" + order.get("commission"));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
