/*
 * A dialog with a title, message text, a cancel button and a confirm button. Title, text and
 * cancel visibility are stored by the constructor and setters and read only in onCreate, which
 * runs on the first show. Both buttons call OnCloseListener with whether confirm was pressed and
 * never dismiss the dialog themselves.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A message dialog with a title, its text, and cancel and confirm buttons that report to the
 * OnCloseListener (confirm true or false); the listener decides whether it closes.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private OnCloseListener listener;
    private String title;
    private int cancelVisibility = View.VISIBLE;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        // Returns this so it can be chained before show(); set after the first show it is not
        // displayed.
        this.title = title;
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE; like the title, it applies only if set
     * before the first show.
     */
    public void isShowCancel(int visibility) {
        cancelVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commomdialog_layout);
        // A touch outside does not close it, though the back key still cancels without calling the
        // listener.
        setCanceledOnTouchOutside(false);
        TextView titleTxt = findViewById(R.id.title);
        titleTxt.setText(title);
        // A null or empty title hides the title view.
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.cancel).setVisibility(cancelVisibility);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any button other than submit, that is cancel, reports false; with no listener both
            // buttons leave the dialog open.
            listener.onClick(this, v.getId() == R.id.submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
