/*
 * Lists goods kept as HashMaps with "pic", "title", "price" and "id", and tracks the check state
 * as a Boolean under "isSelected" written into those same maps. Edit mode only controls whether
 * the check boxes are visible; leaving it clears every check. Any change made by a box, by
 * select-all or by leaving edit mode calls the listener with the current number of checked items,
 * which selectedIds recounts from the maps each time.
 */
package com.by.yuquan.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Goods of the collection or the footprints (picture, title, price). In edit mode each item shows
 * a check box; every change of the checked items is reported with how many are checked.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

    public interface OnSelectedLister {
        /** pos: the item changed (-1 for all); allposition: how many items are checked now */
        void onselected(int pos, int allposition);
    }

    /**
     * The caller's list itself is kept, so the adapter and its owner read and write the same maps.
     */
    private final ArrayList<HashMap> list;
    private final OnSelectedLister lister;
    private boolean isEdit = false;

    public CollectionAdapter(ArrayList<HashMap> list, OnSelectedLister lister) {
        this.list = list;
        this.lister = lister;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /** Leaving edit mode unchecks every item. */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Entering edit mode only rebinds to show the boxes; leaving goes through
        // isSelectAll(false), which also rebinds and reports a count of 0.
        if (isEdit) {
            notifyDataSetChanged();
        } else {
            isSelectAll(false);
        }
    }

    public void isSelectAll(boolean selectAll) {
        for (HashMap item : list) {
            item.put("isSelected", selectAll);
        }
        notifyDataSetChanged();
        // -1 marks a change to all items; the count is recounted, for example 0 after clearing.
        lister.onselected(-1, selectedIds().size());
    }

    /** The ids of the checked items. */
    public ArrayList<String> selectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (HashMap item : list) {
            // Only a stored true counts, so an item with no "isSelected" key is unchecked.
            if (Boolean.TRUE.equals(item.get("isSelected"))) {
                // The id is read through String.valueOf, so a numeric id such as 12 is returned as
                // "12".
                ids.add(String.valueOf(item.get("id")));
            }
        }
        return ids;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap item = list.get(position);
        Glide.with(holder.itemView.getContext()).load(String.valueOf(item.get("pic"))).into(holder.pic);
        holder.title.setText(String.valueOf(item.get("title")));
        // The price is shown as stored, prefixed with the yuan sign, for example "¥9.9".
        holder.price.setText("¥" + item.get("price"));
        holder.checkbox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // A recycled holder still has the listener of the item it showed before; without removing
        // it, setChecked would write this item's state into that old item's map and report a false
        // change.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(Boolean.TRUE.equals(item.get("isSelected")));
        holder.checkbox.setOnCheckedChangeListener((button, checked) -> {
            item.put("isSelected", checked);
            // getAdapterPosition is read at click time, so the listener gets the item's current
            // position even if items moved after binding.
            lister.onselected(holder.getAdapterPosition(), selectedIds().size());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkbox;
        public final ImageView pic;
        public final TextView title;
        public final TextView price;

        ViewHolder(View view) {
            super(view);
            checkbox = view.findViewById(R.id.collection_item_checkbox);
            pic = view.findViewById(R.id.collection_item_pic);
            title = view.findViewById(R.id.collection_item_title);
            price = view.findViewById(R.id.collection_item_price);
        }
    }
}
