/*
 * Shows the privacy policy HTML bundled in the app assets in a WebView, with a progress bar
 * visible until a page finishes and a banner below. Every link loads inside the same WebView
 * through PolicyWebViewClient. The back key walks that WebView's history before the default
 * handling runs. A touch listener pins each single-finger gesture to the x where it started and
 * consumes multi-finger events, so only vertical scrolling reaches the page.
 */
package com.galvador.decibelmeter.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import c.b.c.j;

import com.galvador.decibelmeter.R;

import app.listeners.PrivacyBannerListener;

import d.c.b.a.a.f;
import d.c.b.a.a.g;
import d.c.b.a.a.i;

public class PrivacyPolicyActivity extends j {

    public WebView webView;
    public ProgressBar progressBar;
    public i bannerAd;

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.webview);
        // The client is set before loadUrl so that the first page load already reports to it and
        // hides the progress bar when it finishes.
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("file:///android_asset/privacy_policy.html");

        LinearLayout adContainer = findViewById(R.id.layoutAdContainer);
        bannerAd = new i(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad));
        adContainer.addView(bannerAd);

        f bannerRequest = new f(new f.a());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Screen width in dp, truncated toward zero, e.g. 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        g adSize = g.a(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.a(bannerRequest);

        bannerAd.setAdListener(new PrivacyBannerListener(this));

        webView.setHorizontalScrollBarEnabled(false);
        webView.setOnTouchListener(new View.OnTouchListener() {
            public float startX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event while two or more pointers are down, so the
                // WebView never receives pinch gestures.
                if (event.getPointerCount() > 1) {
                    //Multi touch detected
                    return true;
                }

                switch (event.getAction()) {
                    // startX lives on this listener instance across calls and is overwritten at
                    // each new press.
                    case MotionEvent.ACTION_DOWN: {
                        // save the x
                        startX = event.getX();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        // set x so that it doesn't move
                        event.setLocation(startX, event.getY());
                        break;
                    }
                }
                // false lets the WebView process the event, with x possibly rewritten, through its
                // normal handling.
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the WebView has history to return to; in every other
        // case the key goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class PolicyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each requested URL into the same view and returns true, so links are not
            // handed to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each page load. Nothing in this class shows the bar again, so it stays
            // hidden for later pages too.
            progressBar.setVisibility(View.GONE);
        }
    }
}
