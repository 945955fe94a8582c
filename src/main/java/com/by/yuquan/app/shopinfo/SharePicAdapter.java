/*
 * Keeps the picture addresses and the set of selected positions for a share screen's grid. Each
 * tap toggles one position and redraws that item, while select-all replaces the whole set.
 * Positions are kept in a TreeSet, so selected returns the addresses in list order whatever order
 * they were tapped in.
 */
package com.by.yuquan.app.shopinfo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The goods' pictures on a share screen. A tap selects or unselects a picture; the first one
 * starts selected. onChange runs after every change of the selection.
 */
public class SharePicAdapter extends RecyclerView.Adapter<SharePicAdapter.Holder> {
    private final ArrayList<String> pics = new ArrayList<>();
    /**
     * Holds positions into pics rather than addresses, so an address that appears twice can be
     * picked twice.
     */
    private final TreeSet<Integer> selected = new TreeSet<>();
    private final Runnable onChange;

    public SharePicAdapter(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setPics(List<?> list) {
        pics.clear();
        for (Object pic : list) {
            pics.add(String.valueOf(pic));
        }
        // Clearing first drops positions that may not exist in the new list. For a non-empty list
        // only the first picture ends up selected, and onChange runs twice.
        selectAll(false);
        if (!pics.isEmpty()) {
            toggle(0);
        }
    }

    public void selectAll(boolean all) {
        selected.clear();
        for (int i = 0; all && i < pics.size(); i++) {
            selected.add(i);
        }
        notifyDataSetChanged();
        onChange.run();
    }

    private void toggle(int position) {
        // remove returns false when the position was not selected, and in that case it is added
        // instead.
        if (!selected.remove(position)) {
            selected.add(position);
        }
        notifyItemChanged(position);
        onChange.run();
    }

    /** The selected pictures' addresses, in the list's order. */
    public ArrayList<String> selected() {
        ArrayList<String> list = new ArrayList<>();
        for (int position : selected) {
            list.add(pics.get(position));
        }
        return list;
    }

    public boolean allSelected() {
        // An empty list never counts as all selected, so the select-all box stays off when there
        // are no pictures.
        return !pics.isEmpty() && selected.size() == pics.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_pic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(holder.pic).load(pics.get(position)).into(holder.pic);
        holder.box.setChecked(selected.contains(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because the bound position can be stale after
            // changes, and taps at NO_POSITION are ignored.
            if (ClickUtils.isFastClick() && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                toggle(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final CheckBox box;

        Holder(View view) {
            super(view);
            pic = view.findViewById(R.id.share_pic);
            box = view.findViewById(R.id.share_pic_box);
        }
    }
}
