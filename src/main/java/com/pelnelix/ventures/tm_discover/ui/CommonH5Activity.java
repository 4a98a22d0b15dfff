/*
 * Shows a web page: the title extra goes into the header text and the load_url extra is loaded
 * into the WebView.
 */
package com.pelnelix.ventures.tm_discover.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tm_discover.R;

public class CommonH5Activity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first; the findViewById lookups below would find nothing without the layout.
        setContentView(R.layout.tm_discover_activity_h5);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("load_url"));
    }
}
