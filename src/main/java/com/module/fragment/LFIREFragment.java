package com.module.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base fragment: once the view exists it runs {@link #initFragment()} and then
 * {@link #eventBus(Bundle)}.
 */
public abstract class LFIREFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
        eventBus(savedInstanceState);
    }

    protected abstract void initFragment();

    protected abstract void eventBus(Bundle savedInstanceState);

    protected View findViewById(int id) {
        return getView().findViewById(id);
    }
}
