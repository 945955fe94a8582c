/*
 * Finds the RecyclerView of a collection-type fragment in the given root view and nulls it on
 * unbind; clearing the target first makes any second unbind throw.
 */
package com.by.yuquan.app.myselft.mycollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * Binds the list of MyCollectionFragment (and of MyFootprintFragment, which has no binding of its
 * own) from the given root.
 */
public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  @UiThread
  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
    this.target = target;

    // This throws if the root lacks collection_recyclerview or that view is not a RecyclerView, so
    // every layout bound through this class needs that id.
    target.collection_recyclerview = Utils.findRequiredViewAsType(source, R.id.collection_recyclerview, "field 'collection_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collection_recyclerview = null;
  }
}
