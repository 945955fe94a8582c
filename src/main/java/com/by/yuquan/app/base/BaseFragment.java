/*
 * Fragment counterpart of BaseActivity: the back view in the fragment's layout closes the host
 * activity, setTitleName writes into the layout held in mView, and isAlive stays true only while
 * the fragment is added and its view is kept.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's fragments: mView, the ButterKnife unbinder, the title bar of its layout and
 * the Lifeful state that request callbacks check.
 */
public class BaseFragment extends Fragment implements Lifeful {
    /**
     * Subclasses must set this to their inflated layout; setTitleName and isAlive both depend on
     * it.
     */
    public View mView;
    public Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View back = view.findViewById(R.id.titleBar_back);
        if (back != null) {
            // Closes the whole host activity, not only this fragment.
            back.setOnClickListener(v -> getActivity().finish());
        }
    }

    public void setTitleName(String title) {
        // Does nothing before mView is set or after onDestroyView has cleared it.
        TextView titleView = mView == null ? null : mView.findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean isAlive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing() && mView != null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Clearing mView makes isAlive false as soon as the view is gone, even while the fragment
        // is still added.
        mView = null;
    }
}
