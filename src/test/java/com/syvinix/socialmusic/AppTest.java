/*
 * Robolectric tests that run the activities on the JVM and check their effects through shadows.
 * They cover page loading, the background start, the splash and bridge launches, the splash
 * timeout, and the connecting screen's sound lifecycle.
 */
package com.syvinix.socialmusic;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup() drives create, start, resume and visible, so the returned activity is already
     * showing.
     */
    static MainActivity launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Pops the oldest recorded started intent, so each call consumes one launch. It throws if
     * nothing is queued.
     */
    static String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchLoadsPageAndStartsSplash() {
        MainActivity main = launch(null);
        assertEquals("https://localhost/index.html", shadowOf((WebView) main.findViewById(100)).getLastLoadedUrl());
        assertEquals(SplashActivity.class.getName(), next(main));
        assertFalse(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void startInBackgroundMovesTaskBack() {
        assertTrue(shadowOf(launch(new Intent().putExtra("cdvStartInBackground", true))).isTaskMovedToBack());
    }

    @Test
    public void bridgeOpensConnecting() {
        MainActivity main = launch(null);
        // Discards the splash launch made on creation, so the next call sees only the start made
        // by the bridge.
        next(main);
        Object muziapp = shadowOf((WebView) main.findViewById(100)).getJavascriptInterface("muziapp");
        ((MainActivity.MuziInterface) muziapp).activateConAnimation();
        assertEquals(ConnectingActivity.class.getName(), next(main));
    }

    @Test
    public void splashClosesAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second is short of the 3000 ms delay; the further two seconds reach it exactly.
        idleMainLooper(1, SECONDS);
        assertFalse(splash.isFinishing());
        idleMainLooper(2, SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void connectingPlaysSoundThenCloses() throws Exception {
        // Every media source reports a 10000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class).setup().get();
        // Polls up to 100 times at 50 ms (about five seconds), running queued main-looper tasks,
        // until the animation's composition loads.
        for (int i = 0; i < 100 && connecting.animation_view.getComposition() == null; i++) {
            Thread.sleep(50);
            idleMainLooper();
        }
        assertEquals(STARTED, shadowOf(connecting.mediaPlayer).getState());
        Thread.sleep(1500);
        assertEquals(END, shadowOf(connecting.mediaPlayer).getState());
        assertTrue(connecting.isFinishing());
        // With frame callbacks paused, this second instance is destroyed mid-run, so its END state
        // must come from destroy().
        ShadowChoreographer.setPaused(true);
        var left = Robolectric.buildActivity(ConnectingActivity.class).setup();
        idleMainLooper(1, SECONDS);
        assertEquals(END, shadowOf(left.destroy().get().mediaPlayer).getState());
    }
}
