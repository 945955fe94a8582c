/*
 * Shows the names of a SortModel list as a checked list in a popup the size of its given width and
 * height, with a dimmed root that closes it when tapped. The popup keeps a reference to the
 * caller's own SortModel list. Initial checks are read from its select flags, and a tap rewrites
 * every flag so that only the tapped one is set before the caller's OnpopupWindowClick gets the
 * position. dismiss() stamps the time that isSwitch() compares against, so callers check
 * isSwitch() before show() to avoid reopening it at once.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * A drop-down list of sort choices with the chosen one checked. A tap on a choice makes it the
 * chosen one and reports its position; a tap beside the list closes it.
 */
public class AutoPopupCheckboxView extends PopupWindow {
    private final LinkedList<SortModel> sorts;
    public final ListView listView;
    private OnpopupWindowClick clickListener;
    private long dismissTime;

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> sorts) {
        // Focusable is true, so the popup takes focus while open; the content view is a new
        // FrameLayout that becomes the dimmed root.
        super(new FrameLayout(context), width, height, true);
        this.sorts = sorts;
        FrameLayout root = (FrameLayout) getContentView();
        // The list sits over its top, and a tap on the rest of this root closes the popup.
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(v -> dismiss());
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < sorts.size(); i++) {
            names.add(sorts.get(i).getName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        // Only the initial checks come from the flags; in single choice mode, if several are set,
        // the last one stays checked.
        for (int i = 0; i < sorts.size(); i++) {
            if (sorts.get(i).isSelect()) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // E.g. a tap at position 2 of three sets the flags to false, false, true.
            for (int i = 0; i < sorts.size(); i++) {
                sorts.get(i).setSelect(i == position);
            }
            if (clickListener != null) {
                clickListener.click(position);
            }
        });
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * False just after the list closed: the tap on the anchor that closed it must not reopen it.
     */
    public boolean isSwitch() {
        // E.g. if the list closed 120 ms ago, 120 > 300 is false; after 300 ms it is true again.
        return System.currentTimeMillis() - dismissTime > 300;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        dismissTime = System.currentTimeMillis();
        super.dismiss();
    }

    public interface OnpopupWindowClick {
        void click(int position);
    }
}
