/*
 * Places a phone call with ACTION_CALL, asking for CALL_PHONE first when it is not held. The
 * number is kept in a field so the permission callback can dial it later.
 */
package com.zaldelix.handigo.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.module.fragment.LFIREFragment;

/**
 * Fragment that places phone calls once the CALL_PHONE permission is held, asking for it first
 * when it is not.
 */
public abstract class HandigoPermissionFragment extends LFIREFragment {
    private static final int REQUEST_CALL_PHONE = 1;

    /**
     * Set by checkPermissionTel before any request, so a call placed from the permission callback
     * dials the most recent number.
     */
    private String mTel;

    protected void checkPermissionTel(String tel) {
        mTel = tel;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            call();
        } else {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read because one permission is asked for. A denial or an empty
        // result array places no call.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            call();
    }

    private void call() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTel)));
    }
}
