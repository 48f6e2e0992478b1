/*
 * A Cordova host activity that loads the start URL and opens a native splash screen over it. It
 * also exposes a JavaScript bridge so page code can open the connecting animation screen.
 */
package com.syvinix.socialmusic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;

public class MainActivity extends CordovaActivity {

    CordovaWebView mainView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // When the launching intent sets cdvStartInBackground, the task moves behind other apps
        // instead of showing.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }

        loadUrl(launchUrl);

        showNativeSplash();
    }

    @Override
    public void init(){
        super.init();

        WebView webView = (WebView) appView.getEngine().getView();
        // This is registered after super.init(), which sets up appView, and page scripts reach the
        // object as window.muziapp.
        webView.addJavascriptInterface(new MuziInterface(this), "muziapp");
    }

    private void showNativeSplash() {
        startActivity(new Intent(MainActivity.this, SplashActivity.class));
    }

    private void showNativeConnectingSplash() {
        startActivity(new Intent(MainActivity.this, ConnectingActivity.class));
    }

    public class MuziInterface {
        Context mContext;

        MuziInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void activateConAnimation() {
            showNativeConnectingSplash();
        }
    }
}
