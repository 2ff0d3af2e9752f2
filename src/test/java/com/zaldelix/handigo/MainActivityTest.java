/*
 * Robolectric tests that start MainActivity through an intent, as the launcher would, and check
 * what the splash and About screens show and do. The helpers share Shared's preferences file,
 * start the activity in either mode, and drive the call button through the permission request.
 */
package com.zaldelix.handigo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Each job of the app, started through the launcher activity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Stored as color_primary, so the screens must render this colour and not the "#3F51B5"
     * default.
     */
    private static final String PRIMARY = "#336699";

    private static SharedPreferences preferences() {
        // Uses the same file name and private mode (0) as Shared, so values written here are the
        // ones the app reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("handigo", 0);
    }

    private static MainActivity start(boolean about) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_ABOUT, about);
        // setup() runs the lifecycle through resume, so the fragment's view exists and its
        // onViewCreated work has run before any check.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Intent clickCall(MainActivity activity, int result) {
        activity.findViewById(R.id.btn_about_call).performClick();
        // Without the permission, the click ends in a permission request, which Robolectric
        // records instead of showing a dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        // The request starts the system permission activity. It is taken off the queue here, so
        // the next started activity read below is the call, if there is one.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        if (result == PackageManager.PERMISSION_GRANTED)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The activity routes the result to the requesting fragment by the request code
        // Robolectric recorded.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashStoresCurrentLocationAndKeepsLayoutBackground() {
        MainActivity activity = start(false);
        // The stored value equals Enum.LOCATION.CURRENT.getValue().
        assertEquals("current", preferences().getString("whats_on_current_location", null));
        View frame = activity.findViewById(R.id.frame_root);
        assertEquals(R.drawable.img_splash_screen, shadowOf(frame.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aboutShowsVersionDetailAndLinksInPrimaryColour() {
        preferences().edit().putString("color_primary", PRIMARY).commit();
        MainActivity activity = start(true);
        int primary = Color.parseColor(PRIMARY);
        assertEquals(primary, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(primary, ((ColorDrawable) activity.findViewById(R.id.btn_about_call).getBackground()).getColor());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(activity.getString(R.string.about_detail), ((TextView) activity.findViewById(R.id.tv_detail)).getText().toString());
        assertLink(activity, R.id.tv_facebook, "Foxtrot Lodge", "https://www.facebook.com/foxtrotlodge/", primary);
        assertLink(activity, R.id.tv_instagram, "Foxtrot Lodge", "https://www.instagram.com/foxtrotlodge/", primary);
        assertLink(activity, R.id.tv_website, "www.foxtrot-lodge.example/", "http://www.foxtrot-lodge.example/", primary);
        assertEquals(primary, ((TextView) activity.findViewById(R.id.tv_website)).getCurrentTextColor());
    }

    private static void assertLink(MainActivity activity, int id, String text, String url, int color) {
        TextView view = activity.findViewById(id);
        assertEquals(text, view.getText().toString());
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, spans.length);
        assertEquals(url, spans[0].getURL());
        TextPaint paint = new TextPaint();
        // Drawing into a fresh paint shows whether the span is the no-underline replacement made
        // by removeUnderlines.
        spans[0].updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
        assertEquals(color, view.getLinkTextColors().getDefaultColor());
    }

    @Test
    public void callWithPermissionPlacesCall() {
        // Granted before start, so the click finds the permission held and calls at once with no
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity activity = start(true);
        activity.findViewById(R.id.btn_about_call).performClick();
        assertCall(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callWithoutPermissionAsksAndCallsOnceGranted() {
        assertCall(clickCall(start(true), PackageManager.PERMISSION_GRANTED));
    }

    private static void assertCall(Intent intent) {
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals(Uri.parse("tel:020000000"), intent.getData());
    }

    @Test
    public void refusedPermissionPlacesNoCall() {
        // After a denial nothing follows the permission activity already taken off the queue, so
        // the next started activity is null.
        assertNull(clickCall(start(true), PackageManager.PERMISSION_DENIED));
    }

    @Test
    public void guestLoginHidesCallButton() {
        // Stored before start because the screen reads the login mode while it is created; "guest"
        // equals LOGIN_MODE.GUEST.getValue().
        preferences().edit().putString("login_mode", "guest").commit();
        assertEquals(View.GONE, start(true).findViewById(R.id.btn_about_call).getVisibility());
    }

    @Test
    public void toolbarBackArrowActsAsBackKey() {
        MainActivity activity = start(true);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation arrow is an ImageButton child of the toolbar. Finishing the activity on
        // its click is what the back key does here.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
