/*
 * Builds an About screen: it inflates the layout, tints the toolbar and call button with the
 * stored primary color, hides the call button for guest logins, shows the version text and fills
 * three link TextViews by comparing the fixed application id against the Enum.APP_ID values. Each
 * link is rendered from HTML by fromHtml, made tappable through LinkMovementMethod, passed to
 * removeUnderlines and colored. Tapping the call button hands a fixed number to checkPermissionTel
 * from the permission base class, and the toolbar's back arrow forwards to the activity's back
 * handling.
 */
package com.zaldelix.handigo.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelix.handigo.R;
import com.zaldelix.handigo.utils.Enum;
import com.zaldelix.handigo.utils.HandigoPermissionFragment;
import com.zaldelix.handigo.utils.HandigoTools;
import com.zaldelix.handigo.utils.Shared;

public class AboutFragment extends HandigoPermissionFragment implements View.OnClickListener {

    /**
     * A compile-time constant, so every if/else chain below takes the same branch on every run,
     * and which branch that is depends only on the strings held by Enum.APP_ID;
     * RegisterSplashFragment holds the same literal, so both must change together to keep branding
     * consistent.
     */
    private static final String APPLICATION_ID = "com.zaldelix.farmsanbenito";

    private String mContentType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; attaching here as well would add it twice.
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    protected void initFragment() {
        // The toolbar is configured before the color calls below, which look it up again by the
        // same id.
        initToolbar();
        // getColorPrimary returns a color string, since the same value is later parsed with
        // Color.parseColor; one value tints the toolbar, the call button and all three links.
        HandigoTools.setColorToView(findViewById(R.id.toolbar), Shared.getColorPrimary(getContext()), getContext());
        HandigoTools.setColorToView(findViewById(R.id.btn_about_call), Shared.getColorPrimary(getContext()), getContext());

        // Guests get the button removed with GONE, so the dial path in onClick can only be reached
        // under other login modes.
        if (Shared.getLoginMode(getContext()).equals(Enum.LOGIN_MODE.GUEST.getValue()))
            findViewById(R.id.btn_about_call).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.tv_version)).setText(new StringBuilder(getResources().getString(R.string.about_version)).append(" ").append(HandigoTools.getVersionNameApp(getActivity())));
        ((TextView) findViewById(R.id.tv_detail)).setText(getResources().getString(R.string.about_detail));
        TextView tvFacebook = (TextView) findViewById(R.id.tv_facebook);
        // Without LinkMovementMethod the anchor would still be drawn as a link, but taps on it
        // would do nothing.
        tvFacebook.setMovementMethod(LinkMovementMethod.getInstance());
        // The first matching id wins; the Saii ids leave this view with whatever text the layout
        // gave it, and an id matching none of the values falls through to the final default link.
        if (APPLICATION_ID.equals(Enum.APP_ID.SALAGROUP.getValue())) {
            tvFacebook.setText(fromHtml("<a href=\"https://www.facebook.com/alphalodge/\">Alpha Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.JWMARRIOTT.getValue())) {
            tvFacebook.setText(fromHtml("<a href=\"https://facebook.com/bravolodge/\">Bravo Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.SILAVADEE.getValue())) {
            tvFacebook.setText(fromHtml("<a href=\"https://www.facebook.com/charlielodge/\">Charlie Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.MAMAKA.getValue())) {
            tvFacebook.setText(fromHtml("<a href=\"https://business.facebook.com/deltalodge/\">Delta Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.SAII.getValue()) || APPLICATION_ID.equals(Enum.APP_ID.SAIILIFESTYLE.getValue())) {
            // Saii apps show no Facebook link
        } else if (APPLICATION_ID.equals(Enum.APP_ID.FARMSANBENITO.getValue())) {
            tvFacebook.setText(fromHtml("<a href=\"https://www.facebook.com/foxtrotlodge/\">Foxtrot Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.AVANARETREAT.getValue())) {
            tvFacebook.setText(fromHtml("<a href=\"https://www.facebook.com/golflodge/\">Golf Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.THERACHA.getValue())) {
            // For this id and the next, the visible text is the full address rather than a display
            // name.
            tvFacebook.setText(fromHtml("<a href=\"https://www.facebook.com/indialodge/\">https://www.facebook.com/indialodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.CAPEKANTARY.getValue())) {
            tvFacebook.setText(fromHtml("<a href=\"https://www.facebook.com/julietlodge/\">https://www.facebook.com/julietlodge</a>"));
        } else {
            tvFacebook.setText(fromHtml("<a href=\"https://www.facebook.com/kiloapp/\">Kilo App</a>"));
        }
        // Called only after setText, so it works on the chosen link text rather than the layout's
        // original text.
        HandigoTools.removeUnderlines(tvFacebook);

        // Same branch order as the Facebook chain; when an app id is added, all three chains need
        // a matching branch.
        TextView tvInstagram = (TextView) findViewById(R.id.tv_instagram);
        tvInstagram.setMovementMethod(LinkMovementMethod.getInstance());
        // As with Facebook, the Saii ids get no Instagram text, and any unmatched id gets the
        // default.
        if (APPLICATION_ID.equals(Enum.APP_ID.SALAGROUP.getValue())) {
            tvInstagram.setText(fromHtml("<a href=\"https://www.instagram.com/alphalodge/\">Alpha Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.JWMARRIOTT.getValue())) {
            tvInstagram.setText(fromHtml("<a href=\"https://www.instagram.com/bravolodge/\">Bravo Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.SILAVADEE.getValue())) {
            tvInstagram.setText(fromHtml("<a href=\"https://www.instagram.com/charlielodge/\">Charlie Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.MAMAKA.getValue())) {
            tvInstagram.setText(fromHtml("<a href=\"https://www.instagram.com/deltalodge/\">Delta Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.SAII.getValue()) || APPLICATION_ID.equals(Enum.APP_ID.SAIILIFESTYLE.getValue())) {
            // Saii apps show no Instagram link
        } else if (APPLICATION_ID.equals(Enum.APP_ID.FARMSANBENITO.getValue())) {
            tvInstagram.setText(fromHtml("<a href=\"https://www.instagram.com/foxtrotlodge/\">Foxtrot Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.AVANARETREAT.getValue())) {
            tvInstagram.setText(fromHtml("<a href=\"https://www.instagram.com/golflodge/\">Golf Lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.THERACHA.getValue())) {
            tvInstagram.setText(fromHtml("<a href=\"https://www.instagram.com/india_lodge/\">https://www.instagram.com/india_lodge</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.CAPEKANTARY.getValue())) {
            tvInstagram.setText(fromHtml("<a href=\"https://www.instagram.com/julietlodge/\">https://www.instagram.com/julietlodge</a>"));
        } else {
            tvInstagram.setText(fromHtml("<a href=\"https://www.instagram.com/kilo.app/\">Kilo App</a>"));
        }
        HandigoTools.removeUnderlines(tvInstagram);

        // Unlike the two social chains, every branch here sets a link, including the Saii ids.
        TextView tvWebsite = (TextView) findViewById(R.id.tv_website);
        tvWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        if (APPLICATION_ID.equals(Enum.APP_ID.SALAGROUP.getValue())) {
            tvWebsite.setText(fromHtml("<a href=\"http://www.alpha-lodge.example/\">www.alpha-lodge.example</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.JWMARRIOTT.getValue())) {
            tvWebsite.setText(fromHtml("<a href=\"https://www.bravo-lodge.example/\">www.bravo-lodge.example/</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.SILAVADEE.getValue())) {
            tvWebsite.setText(fromHtml("<a href=\"https://www.charlie-lodge.example/\">www.charlie-lodge.example/</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.MAMAKA.getValue())) {
            tvWebsite.setText(fromHtml("<a href=\"http://www.delta-lodge.example/\">www.delta-lodge.example/</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.SAII.getValue()) || APPLICATION_ID.equals(Enum.APP_ID.SAIILIFESTYLE.getValue())) {
            tvWebsite.setText(fromHtml("<a href=\"http://www.echo-lodge.example/\">www.echo-lodge.example/</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.FARMSANBENITO.getValue())) {
            tvWebsite.setText(fromHtml("<a href=\"http://www.foxtrot-lodge.example/\">www.foxtrot-lodge.example/</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.AVANARETREAT.getValue())) {
            tvWebsite.setText(fromHtml("<a href=\"http://golf-lodge.example/\">golf-lodge.example</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.THERACHA.getValue())) {
            tvWebsite.setText(fromHtml("<a href=\"https://www.india-lodge.example/\">https://www.india-lodge.example/</a>"));
        } else if (APPLICATION_ID.equals(Enum.APP_ID.CAPEKANTARY.getValue())) {
            tvWebsite.setText(fromHtml("<a href=\"https://www.juliet-lodge.example/\">https://www.juliet-lodge.example/</a>"));
        } else {
            tvWebsite.setText(fromHtml("<a href=\"http://www.kilo-app.example/\">www.kilo-app.example</a>"));
        }
        HandigoTools.removeUnderlines(tvWebsite);

        // Registered even when the button is GONE for guests; a hidden view receives no clicks, so
        // this does not matter.
        findViewById(R.id.btn_about_call).setOnClickListener(this);
        HandigoTools.setColorToLinkTextView(findViewById(R.id.tv_facebook), Shared.getColorPrimary(getContext()));
        HandigoTools.setColorToLinkTextView(findViewById(R.id.tv_instagram), Shared.getColorPrimary(getContext()));
        HandigoTools.setColorToLinkTextView(findViewById(R.id.tv_website), Shared.getColorPrimary(getContext()));
        // The website view alone also receives a plain text color from the same string;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example one without the leading '#'.
        tvWebsite.setTextColor(Color.parseColor(Shared.getColorPrimary(getContext())));
    }

    /**
     * Public and static, so it needs no fragment instance; the warning suppression covers the
     * deprecated one-argument call kept for older platforms.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html){
        Spanned result;
        // From API 24 (N) the flag-taking overload is used; FROM_HTML_MODE_LEGACY keeps the older
        // line-break handling, so both paths render the same anchor markup alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // The back arrow does not pop anything itself; it defers to the activity, so the result
        // depends on the activity's back-stack handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The only click source registered here is the call button; the dial number is fixed
        // rather than read from settings.
        if (v.getId() == R.id.btn_about_call)
            checkPermissionTel("020000000");
    }

    @Override
    protected void eventBus(Bundle savedInstanceState) {

    }

}
