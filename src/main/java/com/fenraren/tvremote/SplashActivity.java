/*
 * Waits on the main looper and then replaces itself with MainActivity.
 */
package com.fenraren.tvremote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.LayoutIds;

/**
 * The launcher: shows the splash screen, then opens the remote in the stored view mode.
 */
public class SplashActivity extends AppCompatActivity {
    static final long SHOW_MILLIS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash);
        // The delayed start runs on the main thread. finish removes the splash screen so that Back
        // does not return to it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, SHOW_MILLIS);
    }
}
