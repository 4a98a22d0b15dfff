/*
 * Empty FragmentActivity subclass that screens such as CommonActivity extend.
 */
package com.pelnelix.ventures.base;

import android.support.v4.app.FragmentActivity;

public class TMActivity extends FragmentActivity {
}
