/*
 * Binds each map in the fragment's list to one searchresult_item_layout item, reading the keys
 * pic, title, coupon, after_price, commission and sales. The fragment owns both the list and the
 * grid flag: it fills the list before notifying and flips grid in switchLayout. getItemViewType
 * turns the flag into a view type, so onCreateViewHolder builds the matching shape.
 */
package com.by.yuquan.app.home.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The goods found by a search, as rows (picture beside the text) or, with grid set, as grid
 * cells (picture above the text). A tap opens the goods through the fragment.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {
    /**
     * Taps go back to the fragment through openGoods.
     */
    private final HomeSearchFragment fragment;
    /**
     * The fragment's own list, read afresh on every bind and count.
     */
    private final ArrayList<HashMap> list;
    boolean grid;

    SearchResultAdapter(HomeSearchFragment fragment, ArrayList<HashMap> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 for grid cells and 0 for rows; a changed type makes the RecyclerView create new
        // holders instead of reusing the old shape.
        return grid ? 1 : 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the layout's root
        // must be a LinearLayout.
        LinearLayout item = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.searchresult_item_layout, parent, false);
        if (viewType == 1) {
            item.setOrientation(LinearLayout.VERTICAL);
            // The picture, which is the first child, spans the cell and is 150 dp high.
            item.getChildAt(0).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            item.getChildAt(0).getLayoutParams().height = ScreenTools.instance(parent.getContext()).dip2px(150);
        }
        return new Holder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap goods = list.get(position);
        Glide.with(holder.pic).load(String.valueOf(goods.get("pic"))).into(holder.pic);
        holder.title.setText(String.valueOf(goods.get("title")));
        // Values are shown as sent; a missing key shows "null".
        holder.coupon.setText("券 ¥" + goods.get("coupon"));
        holder.price.setText("券后 ¥" + goods.get("after_price"));
        holder.commission.setText("预估佣金 ¥" + goods.get("commission"));
        holder.sales.setText("销量 " + goods.get("sales"));
        // Set on every bind, because a reused holder must open the goods it now shows.
        holder.itemView.setOnClickListener(v -> fragment.openGoods(goods));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title, coupon, price, commission, sales;

        Holder(View item) {
            super(item);
            pic = item.findViewById(R.id.goods_pic);
            title = item.findViewById(R.id.goods_title);
            coupon = item.findViewById(R.id.goods_coupon);
            price = item.findViewById(R.id.goods_price);
            commission = item.findViewById(R.id.goods_commission);
            sales = item.findViewById(R.id.goods_sales);
        }
    }
}
