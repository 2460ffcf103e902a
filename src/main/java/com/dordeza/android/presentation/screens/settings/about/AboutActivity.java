/*
 * Runs the About screen as the view side of a feedback presenter. onSetupContent fills in the
 * toolbar, version and release date, then binds every star, social button, text link and the mail
 * label to a ClickAction with its own index. Those actions call into the presenter or its view,
 * which drives the FeedbackView methods here: links open in an in-activity BrowserFragment, the
 * rating shows as filled stars, and feedback dialogs or an email chooser appear. Views are looked
 * up once and kept in viewCache, and the back key first steps back through browser history before
 * leaving.
 */
package com.dordeza.android.presentation.screens.settings.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.base.BaseActivity;
import app.browser.BrowserFragment;
import app.feedback.about.FeedbackPresenter;
import app.feedback.about.FeedbackView;
import app.feedback.about.SendEmailDialog;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public final class AboutActivity extends BaseActivity implements FeedbackView {
    /**
     * Layout resource handed to the base class through getLayoutResource, fixed in the
     * constructor.
     */
    public final int layoutId;
    /**
     * Lazily created map from view id to the View found for it; only findCachedView reads or fills
     * it.
     */
    public HashMap viewCache;

    /**
     * ClickAction reaches this presenter through getPresenter and acts on it on every tap, so it
     * must be set before any bound control is clicked.
     */
    public FeedbackPresenter presenter;

    public AboutActivity() {
        super();
        this.layoutId=R.layout.activity_about;
    }

    public final FeedbackPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Each open* method resolves a URL string resource and hands it to openInBrowser, so the page
     * is shown in a fragment inside this activity's container_about.
     */
    @Override
    public final void openFacebook() {
        String string=getString(R.string.facebook_url);
        this.openInBrowser(string);
    }

    @Override
    public final void openInstagram() {
        String string=getString(R.string.instagram_url);
        this.openInBrowser(string);
    }

    @Override
    public final void openTelegram() {
        String string=this.getString(R.string.telegram_url);
        this.openInBrowser(string);
    }

    @Override
    public final void openTwitter() {
        String string=this.getString(R.string.twitter_url);
        this.openInBrowser(string);
    }

    @Override
    public final void openMedium() {
        String string=this.getString(R.string.medium_url);
        this.openInBrowser(string);
    }

    @Override
    public final void openReddit() {
        String string=this.getString(R.string.reddit_url);
        this.openInBrowser(string);
    }

    @Override
    public final void openBlog() {
        String string=this.getString(R.string.blog_url);
        this.openInBrowser(string);
    }

    @Override
    public final void openTerms() {
        String string=this.getString(R.string.terms_url);
        this.openInBrowser(string);
    }

    @Override
    public final void openPrivacyPolicy() {
        String string=this.getString(R.string.privacy_url);
        this.openInBrowser(string);
    }

    // Shows the page in a browser fragment unless one is already open.
    public final void openInBrowser(String url) {
        // The tag check keeps a second tap from stacking another browser on top of one already
        // open; onBackPressed searches for the same tag.
        if (this.getSupportFragmentManager().findFragmentByTag("BrowserFragment") == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The first pair animates the browser in and the current content out; the second pair
            // plays when the back stack pops the browser.
            transaction.setCustomAnimations(R.anim.from_bottom, R.anim.slide_bottom_up,
                    R.anim.to_bottom, R.anim.slide_bottom_down);
            // Putting the transaction on the back stack lets the back key remove the browser once
            // onBackPressed finds no page history left.
            transaction.addToBackStack(null);
            transaction.add(R.id.container_about, BrowserFragment.Companion.newInstance(url, false), "BrowserFragment");
            transaction.commit();
        }
    }

    @Override
    public final void sendEmail(final Intent emailIntent) {
        // Wrapping the intent in a chooser lets the user pick a mail app, with the send_email
        // string as the chooser title.
        this.startActivity(Intent.createChooser(emailIntent, this.getString(R.string.send_email)));
    }

    @Override
    public int getLayoutResource() {
        return this.layoutId;
    }

    @Override
    public void rateApp() {
        // Tries the store app's market scheme first, built from this app's own package name.
        final Uri uri=Uri.parse("market://details?id=" + this.getPackageName());
        final Intent intent=new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(0x48080000);
        try {
            this.startActivity(intent);
        }
        catch(ActivityNotFoundException unused) {
            // With no app to handle the market URI, startActivity throws, and the same listing
            // opens over https in whatever handles web links instead.
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    @Override
    public void onSetupContent(Bundle bundle) {
        // Immersive system UI is applied to the root layout before the toolbar and texts are
        // filled in.
        ConstraintLayout rootView = (ConstraintLayout)this.findCachedView(R.id.rootView);
        AppExtensionsKt.setImmersiveSystemUi(rootView);
        GlobalToolbar globalToolbar = (GlobalToolbar)this.findCachedView(R.id.toolbar);
        Lifecycle lifecycle = this.getLifecycle();
        // The toolbar receives this activity's lifecycle and MVP delegate; the second lookup below
        // returns the same cached instance.
        globalToolbar.attach(lifecycle, this.getMvpDelegate());
        GlobalToolbar toolbar = (GlobalToolbar)this.findCachedView(R.id.toolbar);
        String title = this.getString(R.string.main_settings_about);
        toolbar.setTitle(title);
        String version = "4.1.6";

        // A fixed timestamp in ISO form is parsed with the second format and printed with the
        // first, so the release date shows as day.month.year in the default locale.
        SimpleDateFormat newDateFormat1 = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        SimpleDateFormat newDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        String date;
        try {
            date = newDateFormat1.format(newDateFormat2.parse("2023-06-28T12:41:44Z"));
        } catch (ParseException e) {
            // ParseException is checked; sneakyThrow rethrows it with no throws clause here, and
            // the throw keyword only satisfies the compiler because sneakyThrow never returns.
            throw AboutActivity.<RuntimeException>sneakyThrow(e);
        }

        // The version label string and the version are joined with a single space.
        String versionName = this.getString(R.string.activity_about_version) + " " + version;
        TextView versionText = (TextView)this.findCachedView(R.id.versionText);
        versionText.setText(versionName);
        // The formatted date fills the placeholder of the activity_about_date string.
        String dateUpdate = this.getString(R.string.activity_about_date, date);
        TextView releaseDate = (TextView)this.findCachedView(R.id.releaseDateText);
        releaseDate.setText(dateUpdate);

        // Indices 6 to 10 make the five stars report ratings 1 to 5 to the presenter; the
        // index-to-action table is the switch in ClickAction.invoke.
        ImageView star1 = (ImageView)this.findCachedView(R.id.image_star_1);
        AppExtensionsKt.setSafeOnClickListener(star1, new ClickAction(6, this));
        ImageView star2 = (ImageView)this.findCachedView(R.id.image_star_2);
        AppExtensionsKt.setSafeOnClickListener(star2, new ClickAction(7, this));
        ImageView star3 = (ImageView)this.findCachedView(R.id.image_star_3);
        AppExtensionsKt.setSafeOnClickListener(star3, new ClickAction(8, this));
        ImageView star4 = (ImageView)this.findCachedView(R.id.image_star_4);
        AppExtensionsKt.setSafeOnClickListener(star4, new ClickAction(9, this));
        ImageView star5 = (ImageView)this.findCachedView(R.id.image_star_5);
        AppExtensionsKt.setSafeOnClickListener(star5, new ClickAction(10, this));

        // Index 11 starts building a support email through the presenter.
        TextView mail = (TextView)this.findCachedView(R.id.mail);
        AppExtensionsKt.setSafeOnClickListener(mail, new ClickAction(11, this));

        // Social buttons use indices 12 to 14 and 0 to 2, and the text links below use 3 to 5, so
        // all fifteen handled indices are bound on this screen.
        ImageButton facebook = (ImageButton)this.findCachedView(R.id.button_facebook);
        AppExtensionsKt.setSafeOnClickListener(facebook, new ClickAction(12, this));
        ImageButton instagram = (ImageButton)this.findCachedView(R.id.button_instagram);
        AppExtensionsKt.setSafeOnClickListener(instagram, new ClickAction(13, this));
        ImageButton twitter = (ImageButton)this.findCachedView(R.id.button_twitter);
        AppExtensionsKt.setSafeOnClickListener(twitter, new ClickAction(14, this));
        ImageButton reddit1 = (ImageButton)this.findCachedView(R.id.button_reddit);
        AppExtensionsKt.setSafeOnClickListener(reddit1, new ClickAction(0, this));
        ImageButton medium1 = (ImageButton)this.findCachedView(R.id.button_medium);
        AppExtensionsKt.setSafeOnClickListener(medium1, new ClickAction(1, this));
        ImageButton telegram1 = (ImageButton)this.findCachedView(R.id.button_telegram);
        AppExtensionsKt.setSafeOnClickListener(telegram1, new ClickAction(2, this));

        TextView blog = (TextView) this.findCachedView(R.id.text_blog);
        AppExtensionsKt.setSafeOnClickListener(blog, new ClickAction(3, this));
        TextView terms = (TextView) this.findCachedView(R.id.text_terms);
        AppExtensionsKt.setSafeOnClickListener(terms, new ClickAction(4, this));
        TextView privacy = (TextView) this.findCachedView(R.id.text_privacy);
        AppExtensionsKt.setSafeOnClickListener(privacy, new ClickAction(5, this));
    }

    /**
     * Sets stars 1 to i to the active icon and the rest to the inactive one, each star exactly
     * once: for i = 3 the checks i > 0, i > 1 and i > 2 activate stars 1 to 3, while i < 5 and i <
     * 4 deactivate stars 5 and 4. Zero or a negative value leaves all five inactive, and 5 or more
     * leaves all active.
     */
    @Override
    public void setRating(int i) {
        if(i > 0) {
            ((ImageView)this.findCachedView(R.id.image_star_1)).setImageResource(R.drawable.ic_about_rating_active);
        }
        if(i > 1) {
            ((ImageView)this.findCachedView(R.id.image_star_2)).setImageResource(R.drawable.ic_about_rating_active);
        }
        if(i > 2) {
            ((ImageView)this.findCachedView(R.id.image_star_3)).setImageResource(R.drawable.ic_about_rating_active);
        }
        if(i > 3) {
            ((ImageView)this.findCachedView(R.id.image_star_4)).setImageResource(R.drawable.ic_about_rating_active);
        }
        if(i > 4) {
            ((ImageView)this.findCachedView(R.id.image_star_5)).setImageResource(R.drawable.ic_about_rating_active);
        }
        if(i < 5) {
            ((ImageView)this.findCachedView(R.id.image_star_5)).setImageResource(R.drawable.ic_about_rating_inactive);
        }
        if(i < 4) {
            ((ImageView)this.findCachedView(R.id.image_star_4)).setImageResource(R.drawable.ic_about_rating_inactive);
        }
        if(i < 3) {
            ((ImageView)this.findCachedView(R.id.image_star_3)).setImageResource(R.drawable.ic_about_rating_inactive);
        }
        if(i < 2) {
            ((ImageView)this.findCachedView(R.id.image_star_2)).setImageResource(R.drawable.ic_about_rating_inactive);
        }
        if(i < 1) {
            ((ImageView)this.findCachedView(R.id.image_star_1)).setImageResource(R.drawable.ic_about_rating_inactive);
        }
    }

    @Override
    public void showRateTitle() {
        ((TextView)this.findCachedView(R.id.text_rate_message)).setText(R.string.activity_about_dialog_title);
    }

    /**
     * Shows SendEmailDialog with its message passed under the "title" argument key;
     * showNotSoBadDialog below differs only in the string used.
     */
    @Override
    public void showBadDialog() {
        String titleRes = this.getString(R.string.activity_about_dialog_message_bad);
        SendEmailDialog dialog = new SendEmailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", titleRes);
        dialog.setArguments(bundle);
        dialog.show(this.getSupportFragmentManager(), "SendEmailDialog");
    }

    @Override
    public void showNotSoBadDialog() {
        String titleRes = this.getString(R.string.activity_about_dialog_message_not_so_bad);
        SendEmailDialog dialog = new SendEmailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", titleRes);
        dialog.setArguments(bundle);
        dialog.show(this.getSupportFragmentManager(), "SendEmailDialog");
    }

    @Override
    public void onBackPressed() {
        // Looks up the browser added by openInBrowser; a missing fragment, or one of another type
        // under that tag, becomes null.
        Object fragment = this.getSupportFragmentManager().findFragmentByTag("BrowserFragment");
        if(!(fragment instanceof BrowserFragment)) {
            fragment = null;
        }
        BrowserFragment browserFragment = (BrowserFragment)fragment;
        Boolean canGoBack = browserFragment == null ? null : browserFragment.canGoBack();
        // Only an explicit true from canGoBack steps back within the page; with no browser or no
        // page history, the inherited back handling runs, which can pop the browser off the back
        // stack.
        if (Boolean.TRUE.equals(canGoBack)) {
            browserFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the view for id, searching the layout only on the first request, with the boxed int
     * id as key. A null result is stored too, and since get then returns null, later calls for
     * that id search again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception is thrown
        // unchanged while callers see no checked type.
        throw (T) thrown;
    }
}
