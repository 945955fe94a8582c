/*
 * Shows a paged list of goods in a RecyclerView and deletes the checked ones. The adapter and its
 * backing list are made once in the constructor and shared by every page load, which either
 * replaces or appends to the list. A scroll listener asks for the next page once the list cannot
 * scroll further down, guarded by hasMore and loading. loadPage, delete and deletedWhat are hooks
 * that a subclass overrides to point the same screen at another list. A delete reloads from page 1
 * and then posts a Message on the default EventBus.
 */
package com.by.yuquan.app.myselft.mycollection;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's collection, loaded a page at a time (the next page when the list is scrolled to its
 * end). delItems deletes the checked goods, reloads the list and posts Message 73, on which
 * MyCollectionMainFragment leaves edit mode.
 */
public class MyCollectionFragment extends BaseFragment {
    /**
     * A page that comes back with exactly this many items is taken to mean more may follow.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.collection_recyclerview)
    public RecyclerView collection_recyclerview;

    public CollectionAdapter adapter;
    /**
     * The adapter holds this same list, so every change here needs notifyDataSetChanged before it
     * shows.
     */
    private final ArrayList<HashMap> list = new ArrayList<>();
    /**
     * Last page loaded successfully; the scroll listener asks for page + 1.
     */
    private int page = 1;
    private boolean hasMore = false;
    /**
     * True while a page request is out, so the repeated onScrolled calls at the bottom do not send
     * the same page twice.
     */
    private boolean loading = false;

    /** Made here, so the host can switch edit mode before the page's view exists. */
    @SuppressLint("ValidFragment")
    public MyCollectionFragment(CollectionAdapter.OnSelectedLister lister) {
        adapter = new CollectionAdapter(list, lister);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.mycollectionfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        collection_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        collection_recyclerview.setAdapter(adapter);
        collection_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) turns false once the bottom is reached; onScrolled fires
                // on every scroll step, hence the loading guard.
                if (hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    initData(page + 1);
                }
            }
        });
        // The first page is loaded on view creation and replaces whatever the list held.
        initData(1);
    }

    /** Loads page newPage; page 1 replaces the list, later pages are appended. */
    private void initData(int newPage) {
        loading = true;
        loadPage(newPage, PAGE_SIZE, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                loading = false;
                ArrayList<HashMap> data = (ArrayList<HashMap>) map.get("data");
                if (newPage == 1) {
                    list.clear();
                }
                list.addAll(data);
                // page only moves on success, so a failed page is asked for again on the next
                // scroll to the bottom.
                page = newPage;
                // E.g. a page of 10 keeps paging on and a page of 7 stops it; when the total is an
                // exact multiple of 10, one more request returns an empty page, whose size 0 ends
                // paging.
                hasMore = data.size() == PAGE_SIZE;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(HashMap map) {
                loading = false;
                ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
            }
        }, this));
    }

    public void delItems() {
        // The ids are joined into one comma-separated string, e.g. [3, 8] gives "3,8".
        ArrayList<String> ids = adapter.selectedIds();
        if (ids.isEmpty()) {
            ToastUtils.showCenter(getContext(), "请选择要删除的商品");
            return;
        }
        delete(TextUtils.join(",", ids), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // The list is reloaded from page 1 so the deleted items go away; the event is
                // posted at once, without waiting for the reload to finish.
                initData(1);
                Message message = new Message();
                message.what = deletedWhat();
                EventBus.getDefault().post(message);
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg")));
            }
        }, this));
    }

    /**
     * The overridable source of a page; the footprint subclass fetches from its own list here.
     */
    protected void loadPage(int page, int pagesize, OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).getCollectionList(page, pagesize, listener);
    }

    protected void delete(String ids, OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).delCollection(ids, listener);
    }

    /** The Message posted after a delete. */
    protected int deletedWhat() {
        return 73;
    }
}
