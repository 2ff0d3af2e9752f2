/*
 * Chooses one of two screens for the launcher activity from a boolean intent extra, and shows it
 * as the whole content view.
 */
package com.zaldelix.handigo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zaldelix.handigo.fragment.AboutFragment;
import com.zaldelix.handigo.fragment.RegisterSplashFragment;

/**
 * Launcher activity: shows the register splash screen, or the About screen when started with
 * {@link #EXTRA_ABOUT} set.
 */
public class MainActivity extends AppCompatActivity {
    public static final String EXTRA_ABOUT = "com.zaldelix.handigo.extra.ABOUT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the fragment manager has already restored the earlier fragment,
        // so replacing it here would throw that restored instance away.
        if (savedInstanceState == null) {
            Fragment fragment = getIntent().getBooleanExtra(EXTRA_ABOUT, false) ? new AboutFragment() : RegisterSplashFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
