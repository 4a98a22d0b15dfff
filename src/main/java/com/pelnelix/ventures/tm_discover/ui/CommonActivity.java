/*
 * Hosts a fragment whose class name and arguments come from the starting intent's extras.
 */
package com.pelnelix.ventures.tm_discover.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelnelix.ventures.base.TMActivity;

/**
 * 显示 android_src 指定的 Fragment
 */
public class CommonActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the fragment and
        // its state itself.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            Fragment fragment = Fragment.instantiate(this, extras.getString("android_src"), extras);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
