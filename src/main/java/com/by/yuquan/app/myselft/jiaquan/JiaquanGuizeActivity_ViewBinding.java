/*
 * Binds guize_content of JiaquanGuizeActivity and clears it again on unbind; the one-argument
 * constructor searches the activity's whole window for the view.
 */
package com.by.yuquan.app.myselft.jiaquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class JiaquanGuizeActivity_ViewBinding implements Unbinder {
  private JiaquanGuizeActivity target;

  @UiThread
  public JiaquanGuizeActivity_ViewBinding(JiaquanGuizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaquanGuizeActivity_ViewBinding(JiaquanGuizeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or that view is not a
    // TextView.
    target.guize_content = Utils.findRequiredViewAsType(source, R.id.guize_content, "field 'guize_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaquanGuizeActivity target = this.target;
    // The target is dropped on the first unbind, so a second call throws instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guize_content = null;
  }
}
