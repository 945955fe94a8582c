/*
 * Opens any fragment class full screen inside this activity: intent() stores the fragment's class
 * name under FRAGMENT, and onCreate builds that fragment with every extra of the intent as its
 * arguments.
 */
package com.by.yuquan.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.base.BaseActivity;

/**
 * Shows the fragment whose class is named in the intent, with the intent's extras as arguments.
 */
public class FragmentHostActivity extends BaseActivity {
    public static final String FRAGMENT = "fragment";

    public static Intent intent(Context context, Class<? extends Fragment> fragment) {
        return new Intent(context, FragmentHostActivity.class).putExtra(FRAGMENT, fragment.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmenthostactivity_layout);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding one here again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT), getIntent().getExtras());
            // commitNow adds the fragment before onCreate returns, not on a later pass.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        }
    }
}
