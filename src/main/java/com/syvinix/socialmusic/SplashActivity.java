/*
 * Shows the splash layout, then posts a finish() call to the main looper so the activity closes
 * itself without any user input.
 */
package com.syvinix.socialmusic;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Placeholder splash; closes itself after three seconds.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);
        // The delay is in milliseconds and the runnable runs on the UI thread, where finish() must
        // be called.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }
}
