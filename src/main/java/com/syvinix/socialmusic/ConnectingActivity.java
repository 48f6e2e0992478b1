/*
 * Plays a Lottie animation on the connecting layout with a bundled sound, then closes the screen
 * about one second after the animation ends. The animator listener ties the player's lifetime to
 * the animation: playback starts when the animation starts, and the player is released when it
 * ends or is cancelled.
 */
package com.syvinix.socialmusic;

import android.animation.Animator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;

public class ConnectingActivity extends Activity {
    LottieAnimationView animation_view;
    MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.connecting);
        animation_view = findViewById(R.id.animation_view);

        // The player is created before the listener is attached, so it already exists when
        // onAnimationStart fires.
        mediaPlayer = MediaPlayer.create(ConnectingActivity.this, R.raw.friendevice);

        animation_view.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mediaPlayer.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The one-second wait runs on its own thread so the UI thread is not blocked while
                // the sound tail plays before stopping, releasing and closing.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {

                        }
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        finish();
                    }
                });
                thread.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mediaPlayer.release();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
