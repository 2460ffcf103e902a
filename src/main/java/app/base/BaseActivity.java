/*
 * Base for the app's MVP activities that sets up shared dependencies, guards screens behind a lock
 * and shows toasts. onCreate takes its collaborators from the application component, then sets the
 * layout from getLayoutResource and calls the onSetupContent hook. Each time an activity other
 * than LockActivity resumes with lockRequired still true, an unauthorized state caches a blurred
 * screenshot and starts LockActivity for a result. onActivityResult then lets MainActivity show
 * the rate-us and what's-new prompts after a successful unlock. Back presses go to a tagged
 * browser fragment first.
 */
package app.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;
import app.base.mvp.BaseView;
import app.browser.BrowserFragment;
import app.device.lock.usecase.AuthStateUseCase;
import app.device.lock.usecase.SetAuthorizedUseCase;
import app.di.AppComponent;
import app.domain.usecase.IsRateUsMessageNeededUseCase;
import app.domain.usecase.SetRateUsMessageNeededUseCase;
import app.lock.blur.BlurredBitmapSource;
import app.lock.mode.WalletState;
import app.main.core.WalletsPresenter;
import app.prefs.PrefsHolder;
import app.prompt.upgrade.PreferenceHolder;
import app.prompt.upgrade.PromptEligibility;
import app.ui.AppSettings;
import app.ui.BaseMvpActivity;
import app.ui.coin.drawable.ResourceProvider;
import app.wallet.account.AccountDependencies;

import com.dordeza.android.App;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;

import r0.s.c.j;

public abstract class BaseActivity
extends BaseMvpActivity implements BaseView {

    /**
     * Built fresh in onCreate from the component's general gateway; onResume reads its authorized
     * flag to decide whether to show the lock screen.
     */
    public AuthStateUseCase isAuthorizedUseCase;
    public AnalyticsTracker analytics;
    public PrefsHolder localStorage;
    /**
     * Receives the cropped screenshot before the lock screen opens, or null when capturing fails.
     */
    public BlurredBitmapSource lockCache;
    public ResourceProvider resourceGateway;
    public SetAuthorizedUseCase lockStore;
    
    /**
     * Starts true; a subclass that sets it to false is never locked in onResume.
     */
    public boolean lockRequired = true;

    /**
     * Set to -1 by the shown constructor; getLayoutResource returns it unless a subclass overrides
     * that method.
     */
    public final int layoutResId;

    /**
     * The most recent toast, kept so the next showToast call can cancel it before showing a new
     * one.
     */
    public Toast toast;

    public AccountDependencies appStorage;

    public BaseActivity() {
        layoutResId = -1;
    }

    // Captures the current screen, without the bottom system inset, for the lock screen.
    public final void cacheScreenshotForLock() {
        // The content view is used only to reach the window's root view, so the capture covers
        // everything drawn in the window, not just the content area.
        View findViewById = findViewById(16908290);
        j.d(findViewById, "findViewById<View>(android.R.id.content)");
        final View rootView = findViewById.getRootView();
        j.d(rootView, "rootView");
        long delay = 0;
        // A root that has not been laid out yet has no size to draw, so the capture is posted 200
        // ms later (400 / 2); a laid-out root is captured on the next message-loop pass with zero
        // delay.
        if (!rootView.isLaidOut()) {
            delay = 400 / 2;
        }
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    j.d(rootView, "rootView");
                    Bitmap capture = ViewKt.drawToBitmap(rootView, Bitmap.Config.ARGB_8888);
                    j.d(rootView, "rootView");
                    WindowInsets rootWindowInsets = rootView.getRootWindowInsets();
                    // When the root has no window insets, the bottom inset counts as 0 and nothing
                    // is cropped.
                    int bottomInset = rootWindowInsets != null ? rootWindowInsets.getSystemWindowInsetBottom() : 0;
                    // Example: a 1080x2400 capture with a 126 px bottom inset becomes a 1080x2274
                    // bitmap taken from the top-left corner.
                    getLockCache().blur(Bitmap.createBitmap(capture, 0, 0, capture.getWidth(), capture.getHeight() - bottomInset));
                } catch (Throwable throwable) {
                    // Any failure still calls blur, with null, so the lock cache is updated either
                    // way. This includes a crop height of zero or less when the inset is at least
                    // the bitmap height.
                    throwable.printStackTrace();
                    getLockCache().blur(null);
                }
            }
        }, delay);
    }

    /**
     * Returns the injected tracker. When onCreate has not set it yet, control reaches j.k with the
     * field name and then throw null, so null is never returned.
     */
    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker analyticsTracker = this.analytics;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        j.k("analytics");
        throw null;
    }

    public int getLayoutResource() {
        return this.layoutResId;
    }

    /**
     * Same null guard as getAnalytics, for the cache filled in onCreate.
     */
    public final BlurredBitmapSource getLockCache() {
        BlurredBitmapSource blurredBitmapSource = this.lockCache;
        if (blurredBitmapSource != null) {
            return blurredBitmapSource;
        }
        j.k("lockCache");
        throw null;
    }

    public final ResourceProvider getResourceGateway() {
        ResourceProvider resourceProvider = this.resourceGateway;
        if (resourceProvider != null) {
            return resourceProvider;
        }
        j.k("resourceGateway");
        throw null;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The superclass still receives every result; only the lock-screen case below is handled
        // here.
        super.onActivityResult(i, i2, intent);
        // 8529 is the request code of the lock screen started in onResume.
        if (i == 8529 && i2 == -1 && this instanceof MainActivity) {
            // Only MainActivity owns the presenter whose prompts are shown. A result code other
            // than -1 (Activity.RESULT_OK), such as a cancelled lock screen, shows no prompts.
            MainActivity mainActivity = (MainActivity) this;
            WalletsPresenter walletsPresenter = mainActivity.presenter;
            if (walletsPresenter == null) {
                j.k("presenter");
                throw null;
            }
            IsRateUsMessageNeededUseCase isRateUsMessageNeeded = walletsPresenter.walletSyncUseCase;
            if (isRateUsMessageNeeded == null) {
                j.k("walletSyncUseCase");
                throw null;
            }
            // After unlocking, the rate-us dialog shows when the launch count is a multiple of 3
            // (3, 6, 9...) and rate-us has not been shown yet. The flag is saved before the dialog is
            // shown.
            if (!isRateUsMessageNeeded.gateway.isRateUsMessageShown() && isRateUsMessageNeeded.gateway.getLaunchCount() % 3 == 0) {
                SetRateUsMessageNeededUseCase setRateUsMessageNeeded = walletsPresenter.walletMigrationUseCase;
                if (setRateUsMessageNeeded == null) {
                    j.k("walletMigrationUseCase");
                    throw null;
                }
                setRateUsMessageNeeded.gateway.setRateUsMessage(true);
                walletsPresenter.view.showRateUs();
            }
            // The what's-new check is independent of the rate-us check, so one unlock can request
            // both views, rate-us first.
            WalletsPresenter walletsPresenter2 = mainActivity.presenter;
            if (walletsPresenter2 == null) {
                j.k("presenter");
                throw null;
            }
            PromptEligibility promptEligibility = walletsPresenter2.promptEligibility;
            if (promptEligibility == null) {
                j.k("promptEligibility");
                throw null;
            }
            if (promptEligibility.shouldShowPrompt()) {
                PreferenceHolder preferenceHolder = walletsPresenter2.preferenceHolder;
                if (preferenceHolder == null) {
                    j.k("preferenceHolder");
                    throw null;
                }
                // The preference flag is set before the view is asked to show the what's-new
                // screen.
                preferenceHolder.preferenceHelper.setLegacyFlagEnabled(true);
                walletsPresenter2.view.showWhatIsNewView();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A browser fragment that can go back takes the back press; otherwise the activity's own
        // back handling runs.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("BrowserFragment");
        // A fragment under this tag that is not a BrowserFragment is treated as absent.
        BrowserFragment browserFragment = (BrowserFragment) (!(fragment instanceof BrowserFragment) ? null : fragment);
        // A missing fragment gives null rather than TRUE, so control falls through to the
        // dispatcher.
        if (j.a(browserFragment != null ? browserFragment.canGoBack() : null, Boolean.TRUE)) {
            browserFragment.goBack();
        } else {
            // The dispatcher runs any registered callbacks, otherwise the activity's default back
            // behaviour.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every dependency is taken from the application component before setContentView and
        // onSetupContent, so subclasses can use the getters inside onSetupContent.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.appStorage = appComponent.appStorage.get();
        this.localStorage = appComponent.localStorage.get();
        this.resourceGateway = appComponent.resourceGateway.get();
        this.analytics = appComponent.analyticsTracker.get();
        this.isAuthorizedUseCase = new AuthStateUseCase(appComponent.generalGateway.get());
        this.lockStore = appComponent.provideSetAuthorizedUseCase();
        this.lockCache = appComponent.lockCache.get();
        AppSettings appSettings = appComponent.appSettings.get();
        // Inflates whatever getLayoutResource returns; subclasses change the layout by overriding
        // it.
        setContentView(getLayoutResource());
        onSetupContent(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // LockActivity is excluded so the lock screen never starts another copy of itself when it
        // resumes.
        if (!(this instanceof LockActivity) && this.lockRequired) {
            AuthStateUseCase authStateUseCase = this.isAuthorizedUseCase;
            if (authStateUseCase == null) {
                j.k("isAuthorizedUseCase");
                throw null;
            }
            if (!authStateUseCase.generalGateway.isAuthorized()) {
                // Posts the capture of this activity's window before the lock screen is launched.
                cacheScreenshotForLock();
                WalletState.Closed closed = WalletState.Closed.INSTANCE;
                j.e(this, "context");
                j.e(closed, "mode");
                Intent intent = new Intent(this, LockActivity.class);
                intent.putExtra("lock_mode", closed);
                // Request code 8529 ties the result back to onActivityResult above.
                startActivityForResult(intent, 8529);
                AnalyticsTracker analyticsTracker = this.analytics;
                if (analyticsTracker != null) {
                    // One pin_requested event is tracked for each lock screen launched.
                    AppExtensionsKt.trackEvent(analyticsTracker, "pin_requested");
                } else {
                    j.k("analytics");
                    throw null;
                }
            }
        }
    }

    /**
     * Empty hook called at the end of onCreate, after the layout has been set; bundle is the saved
     * state, null on a first start.
     */
    public void onSetupContent(Bundle bundle) {
    }

    @Override
    public void showToastRes(int i) {
        // Cancelling the previous toast keeps rapid calls from queuing up, so only the newest
        // message stays on screen.
        Toast toast2 = this.toast;
        if (toast2 != null) {
            toast2.cancel();
        }
        Toast makeText = Toast.makeText(this, i, Toast.LENGTH_SHORT);
        this.toast = makeText;
        if (makeText != null) {
            makeText.show();
        }
    }

    @Override
    public void showToastText(String str) {
        // Behaves the same as showToastRes, but for a literal string.
        j.e(str, "text");
        Toast toast2 = this.toast;
        if (toast2 != null) {
            toast2.cancel();
        }
        Toast makeText = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        this.toast = makeText;
        if (makeText != null) {
            makeText.show();
        }
    }
}
