/*
 * Shows the splash layout as a fragment, writes the current location marker to Shared as soon as
 * it is created, and for two app ids replaces the root view's background. The fixed application id
 * is compared against Enum.APP_ID values in the same way as the About screen.
 */
package com.zaldelix.handigo.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.fragment.LFIREFragment;
import com.zaldelix.handigo.R;
import com.zaldelix.handigo.utils.Enum;
import com.zaldelix.handigo.utils.Shared;

public class RegisterSplashFragment extends LFIREFragment implements View.OnClickListener {
    private static final String APPLICATION_ID = "com.zaldelix.farmsanbenito";

    public static RegisterSplashFragment newInstance(){
        return new RegisterSplashFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before any view exists, so the marker is stored once per fragment
        // instance and does not repeat when only the view is recreated.
        Shared.commitWhatsOnCurrentLocation(getActivity(), Enum.LOCATION.CURRENT.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.splash_screen_activity, container, false);
    }

    @Override
    protected void initFragment() {
        if (APPLICATION_ID.equals(Enum.APP_ID.JWMARRIOTT.getValue())) {
            findViewById(R.id.frame_root).setBackgroundColor(Color.parseColor("#e1bcb5"));
        }
        // A separate if rather than an else-if, so each id is tested on its own.
        if (APPLICATION_ID.equals(Enum.APP_ID.AVANARETREAT.getValue())) {
            View frame = findViewById(R.id.frame_root);
            frame.setBackgroundResource(R.drawable.img_splash_screen);
            // LayerDrawable draws its array in order, so the solid color sits beneath the splash
            // image and shows through any transparent parts; the image has to be set first so
            // getBackground returns it for the top layer.
            frame.setBackground(new LayerDrawable(new Drawable[]{new ColorDrawable(Color.parseColor("#f1e7dd")), frame.getBackground()}));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void eventBus(Bundle savedInstanceState) {

    }
}
