/*
 * Reuses MyCollectionFragment's paging, scrolling and deleting by overriding its three hooks.
 * Pages are fetched from and deleted in the footprint list, and a different Message what is posted
 * after a delete.
 */
package com.by.yuquan.app.myselft.mycollection;

import android.annotation.SuppressLint;

import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The user's footprints: the collection's screen over the footprint list; a delete posts Message
 * 74.
 */
public class MyFootprintFragment extends MyCollectionFragment {

    @SuppressLint("ValidFragment")
    public MyFootprintFragment(CollectionAdapter.OnSelectedLister lister) {
        // The parent builds the shared adapter over its own list, so selection and edit mode work
        // as they do for the collection.
        super(lister);
    }

    @Override
    protected void loadPage(int page, int pagesize, OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).getFootprintList(page, pagesize, listener);
    }

    @Override
    protected void delete(String ids, OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).delFootprint(ids, listener);
    }

    @Override
    protected int deletedWhat() {
        return 74;
    }
}
