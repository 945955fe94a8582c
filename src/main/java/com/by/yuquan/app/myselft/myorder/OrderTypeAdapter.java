/*
 * Feeds a RecyclerView from a caller's list of maps, one centred TextView per entry, built in code
 * with no layout file. The adapter keeps the list reference it was given and reads it again on
 * every bind, so a change to the list shows only once the adapter is notified. Taps go to the
 * single listener set through the setter, with the row's current position, the entry's id parsed
 * as an int, and the row's view.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the shop-type filter, 60dp each: the entry's "name"; the entry with "ischecked" 1 is
 * marked red. A tap reports the row, the entry's "id" and the row's text view.
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.Holder> {
    private final Context context;
    /**
     * Each entry is read by key: "name" gives the text, "ischecked" is compared as the string "1",
     * and "id" is parsed as an int when the row is tapped.
     */
    private final ArrayList<HashMap> data;
    /**
     * Null until the setter is called; taps before then are dropped.
     */
    private OnorderTypeItemCliclLister lister;

    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int positon, int order_type, TextView textView);
    }

    public OrderTypeAdapter(Context context, ArrayList<HashMap> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister lister) {
        this.lister = lister;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // The height is 60dp, turned into pixels by ScreenTools for this context's screen.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(context).dip2px(60)));
        textView.setGravity(Gravity.CENTER);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap item = data.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(String.valueOf(item.get("name")));
        // String.valueOf turns both the string "1" and the Integer 1 into "1", so either form
        // marks the row. Any other value, null included (which becomes "null"), gets the second
        // colour.
        textView.setTextColor(ColorUtil.formtColor("1".equals(String.valueOf(item.get("ischecked"))) ? "#FFFF5847" : "#FF333333"));
        textView.setOnClickListener(v -> {
            if (lister != null && ClickUtils.isFastClick()) {
                // getAdapterPosition gives the row's place at tap time. The id must print as a
                // plain integer such as "3", because "3.0" or "null" makes Integer.parseInt throw.
                lister.onItemsClick(holder.getAdapterPosition(), Integer.parseInt(String.valueOf(item.get("id"))), textView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
