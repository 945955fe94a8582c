/*
 * ButterKnife binding for AboutAgreementActivity: it sets agreement_content from the view tree and
 * clears it again on unbind.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AboutAgreementActivity_ViewBinding implements Unbinder {
  private AboutAgreementActivity target;

  @UiThread
  public AboutAgreementActivity_ViewBinding(AboutAgreementActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAgreementActivity_ViewBinding(AboutAgreementActivity target, View source) {
    this.target = target;

    // Throws if agreement_content is missing or is of another type.
    target.agreement_content = Utils.findRequiredViewAsType(source, R.id.agreement_content, "field 'agreement_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAgreementActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreement_content = null;
  }
}
