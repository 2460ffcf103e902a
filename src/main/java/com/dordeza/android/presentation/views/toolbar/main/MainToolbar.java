/*
 * Drives the main toolbar: a ConstraintLayout that inflates R.layout.toolbar_main and implements
 * ToolbarView, so each show or hide call moves it between a sync-progress state, an error state
 * with a tappable action, toasts, a notification dot and a bottom sheet it can expand or hide.
 * Nearly every state method updates two parallel view sets, the plain ids and their _mode_settings
 * counterparts, all found through findCachedView. attachLifecycle must run before anything reaches
 * getMvpDelegate, and it registers the view as a lifecycle observer. After that, onStart and
 * onStop pair the sheet callback registration with calls on the delegate, and onDestroy
 * unregisters the view.
 */
package com.dordeza.android.presentation.views.toolbar.main;

import app.core.client.presentation.views.toolbar.main.ToolbarPresenter;
import app.core.client.presentation.views.toolbar.main.ToolbarSheetCallback;
import app.core.client.presentation.views.toolbar.main.ToolbarView;
import app.core.client.presentation.screens.settings.SettingsFragment;
import app.core.client.presentation.screens.settings.navigation.SettingsDestination;
import app.core.client.domain.wallet.model.CurrencyModel;
import app.core.client.utils.extensions.ViewUtils;
import a.d.a.b;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.AppLogoView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewClickListener;

public final class MainToolbar extends ConstraintLayout implements ToolbarView, LifecycleObserver {

    /**
     * Null until a caller assigns it; every method that touches the sheet checks for null and then
     * does nothing, so the toolbar also works without a sheet.
     */
    public BottomSheetBehavior<ViewGroup> bottomSheetBehavior;
    public FragmentManager fragmentManager;
    /**
     * -1 means no container is known; navigateToSettings adds the settings fragment only when this
     * is not -1 and fragmentManager is set.
     */
    public int settingsContainerId = -1;

    /**
     * Read through getPresenter, which throws instead of returning null while this is unset.
     */
    public ToolbarPresenter presenter;

    /**
     * Stored by setOnMenuClickListener and setOnBackClickListener; nothing in this class calls
     * them.
     */
    public Function0<Boolean> onMenuClick;
    public Function0<Boolean> onBackClick;

    /**
     * Created lazily by getMvpDelegate, which needs parentDelegate already set by attachLifecycle
     * on its first call.
     */
    public b<MainToolbar> mvpDelegate;
    public b<?> parentDelegate;

    /**
     * Kept so onDestroy can remove this observer from it; cleared there.
     */
    public Lifecycle lifecycle;
    /**
     * The toast shown last, kept so showToast can cancel it before it shows the next one.
     */
    public Toast toast;

    /**
     * One instance for the view's whole life, so removeBottomSheetCallback in onStop removes
     * exactly the object that onStart added.
     */
    public final ToolbarSheetCallback bottomSheetCallback = new ToolbarSheetCallback(this);

    /**
     * Raw map from boxed view id to the view found for it; created on the first findCachedView
     * call.
     */
    public HashMap viewCache;

    public MainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the layout's children become children of this view and later
        // findViewById calls on this view reach them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_main, this, true);

        TextView textErrorAction = (TextView) view.findViewById(R.id.text_error_action);
        TextView textErrorAction2 = (TextView) view.findViewById(R.id.text_error_action);
        // ORs in the underline flag so the flags already set on the text are kept; the
        // settings-mode action text below is treated the same way.
        textErrorAction.setPaintFlags(textErrorAction2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        TextView textErrorActionNNSettings = (TextView) view.findViewById(R.id.text_error_action_mode_settings);
        TextView textErrorAction3 = (TextView) view.findViewById(R.id.text_error_action_mode_settings);
        textErrorActionNNSettings.setPaintFlags(textErrorAction3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        LottieAnimationView buttonMenu = (LottieAnimationView) view.findViewById(R.id.button_menu);
        // The menu and back buttons get ViewClickListener instances that differ only in the first
        // argument, 0 for menu and 1 for back.
        ViewUtils.setOnSafeClickListener(buttonMenu, new ViewClickListener(0, this));

        ImageButton buttonBack = (ImageButton) view.findViewById(R.id.button_back);
        ViewUtils.setOnSafeClickListener(buttonBack, new ViewClickListener(1, this));
    }

    /**
     * Returns the cached delegate when there is one. On the first call it creates the delegate and
     * passes parentDelegate and the view id as a string to h; for example id 7 gives "7", and a
     * view without an id gives "-1" (View.NO_ID). If parentDelegate is still null it throws an
     * uninitialized-property exception naming mParentDelegate. h runs only on that creating call.
     */
    private final b<MainToolbar> getMvpDelegate() {
        if (mvpDelegate != null) {
            return mvpDelegate;
        } else {
            mvpDelegate = new b<MainToolbar>(this);
        }
        b<?> parentDelegate = this.parentDelegate;
        if (parentDelegate != null) {
            mvpDelegate.h(parentDelegate, String.valueOf(this.getId()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mParentDelegate");
            throw null;
        }

        return mvpDelegate;
    }

    /**
     * Leaves the loading state. The main progress block and logo text go through
     * ViewUtils.animateAlpha with targets 0 and 0.5, while the settings copies are set at once:
     * progress to 0, logo to 1 and logo text to 0.5. Both logo animations are stopped. Each lookup
     * may return null, and a null view is simply skipped.
     */
    @Override
    public void showLoading() {
        LinearLayout loadingProgress = (LinearLayout) findCachedView(R.id.loading_progress);
        if (loadingProgress != null) {
            ViewUtils.animateAlpha(loadingProgress, 0.0f, 600L, null, 4);
        }

        ImageView toolbarLogoText = (ImageView) findCachedView(R.id.toolbar_logo_text);
        if (toolbarLogoText != null) {
            ViewUtils.animateAlpha(toolbarLogoText, 0.5f, 600L, null, 4);
        }

        AppLogoView toolbarLogo = (AppLogoView) findCachedView(R.id.toolbar_logo);
        if (toolbarLogo != null) {
            toolbarLogo.stopAnimation();
        }

        LinearLayout loadingProgressNNSettings = (LinearLayout) findCachedView(R.id.loading_progress_mode_settings);
        if (loadingProgressNNSettings != null) {
            loadingProgressNNSettings.setAlpha(0.0f);
        }

        AppLogoView toolbarLogoNNSettings = (AppLogoView) findCachedView(R.id.toolbar_logo_mode_settings);
        if (toolbarLogoNNSettings != null) {
            toolbarLogoNNSettings.setAlpha(1.0f);
        }

        ImageView toolbarLogoTextNNSettings = (ImageView) findCachedView(R.id.toolbar_logo_text_mode_settings);
        if (toolbarLogoTextNNSettings != null) {
            toolbarLogoTextNNSettings.setAlpha(0.5f);
        }

        AppLogoView toolbarLogoNSettings = (AppLogoView) findCachedView(R.id.toolbar_logo_mode_settings);
        if (toolbarLogoNSettings != null) {
            toolbarLogoNSettings.stopAnimation();
        }
    }

    /**
     * Both generic errors go through showToast, so a new message replaces any toast still on
     * screen.
     */
    @Override
    public void showUnknownError() {
        String message = getContext().getString(R.string.activity_send_unknown_error);
        showToast(message);
    }

    @Override
    public void showTryAgainLaterError() {
        String message = getContext().getString(R.string.try_again_later);
        showToast(message);
    }

    /**
     * Clears any error state first, so the progress block never sits beside a visible error layout
     * or an old retry listener. It then fills the title and counter in both view sets; with
     * walletsSynced 3 and walletsCount 10, sync_progress_format is filled with 3 and then 10. The
     * main views are animated (progress toward 1, logo text toward 0) and the logo animation
     * starts, while the settings copies change alpha at once and their logo animation also starts.
     */
    @Override
    public void showSyncProgress(int walletsSynced, int walletsCount) {
        resetErrorViews();

        TextView loadingProgressTitle = (TextView) findCachedView(R.id.loading_progress_title);
        if (loadingProgressTitle != null) {
            loadingProgressTitle.setText(getContext().getString(R.string.activity_wallet_main_loading_wallets));
        }

        TextView loadingProgressText = (TextView) findCachedView(R.id.loading_progress_text);
        if (loadingProgressText != null) {
            loadingProgressText.setText(getContext().getString(R.string.sync_progress_format, walletsSynced, walletsCount));
        }

        LinearLayout loadingProgress = (LinearLayout) findCachedView(R.id.loading_progress);
        if (loadingProgress != null) {
            ViewUtils.animateAlpha(loadingProgress, 1.0f, 600L, null, 4);
        }

        ImageView toolbarLogoText = (ImageView) findCachedView(R.id.toolbar_logo_text);
        if (toolbarLogoText != null) {
            ViewUtils.animateAlpha(toolbarLogoText, 0.0f, 600L, null, 4);
        }

        AppLogoView toolbarLogo = (AppLogoView) findCachedView(R.id.toolbar_logo);
        if (toolbarLogo != null) {
            toolbarLogo.startAnimation();
        }


        TextView loadingProgressTitleNNSettings = (TextView) findCachedView(R.id.loading_progress_title_mode_settings);
        if (loadingProgressTitleNNSettings != null) {
            loadingProgressTitleNNSettings.setText(getContext().getString(R.string.activity_wallet_main_loading_wallets));
        }

        TextView loadingProgressTextNNSettings = (TextView) findCachedView(R.id.loading_progress_text_mode_settings);
        if (loadingProgressTextNNSettings != null) {
            loadingProgressTextNNSettings.setText(getContext().getString(R.string.sync_progress_format, walletsSynced, walletsCount));
        }

        LinearLayout loadingProgressNNSettings = (LinearLayout) findCachedView(R.id.loading_progress_mode_settings);
        if (loadingProgressNNSettings != null) {
            loadingProgressNNSettings.setAlpha(1.0f);
        }

        AppLogoView toolbarLogoNNSettings = (AppLogoView) findCachedView(R.id.toolbar_logo_mode_settings);
        if (toolbarLogoNNSettings != null) {
            toolbarLogoNNSettings.setAlpha(0.0f);
        }

        ImageView toolbarLogoTextNNSettings = (ImageView) findCachedView(R.id.toolbar_logo_text_mode_settings);
        if (toolbarLogoTextNNSettings != null) {
            toolbarLogoTextNNSettings.setAlpha(0.0f);
        }

        AppLogoView toolbarLogoNSettings = (AppLogoView) findCachedView(R.id.toolbar_logo_mode_settings);
        if (toolbarLogoNSettings != null) {
            toolbarLogoNSettings.startAnimation();
        }
    }

    /**
     * Shows the error layout with the network message and reconnect label in both view sets and
     * hides the logo views. The action texts get ReconnectClickListener with variant 0 or 1, which
     * replaces any listener left by an earlier error call. The error stays until resetErrorViews
     * runs, either from that listener on a tap or from showSyncProgress.
     */
    @Override
    public void showNetworkError(final Function0<Unit> onReconnectClick) {
        TextView textErrorMessage = (TextView) findCachedView(R.id.text_error_message);
        if (textErrorMessage != null) {
            textErrorMessage.setText(getContext().getString(R.string.activity_base_network_error));
        }

        TextView textErrorAction = (TextView) findCachedView(R.id.text_error_action);
        if (textErrorAction != null) {
            textErrorAction.setText(getContext().getString(R.string.activity_exchange_amount_reconnect));
        }

        LinearLayout layoutError = (LinearLayout) findCachedView(R.id.layout_error);
        if (layoutError != null) {
            layoutError.setVisibility(View.VISIBLE);
        }

        ImageView toolbarLogoText = (ImageView) findCachedView(R.id.toolbar_logo_text);
        if (toolbarLogoText != null) {
            toolbarLogoText.setVisibility(View.GONE);
        }

        TextView textErrorAction2 = (TextView) findCachedView(R.id.text_error_action);
        if (textErrorAction2 != null) {
            textErrorAction2.setOnClickListener(new ReconnectClickListener(0, this, onReconnectClick));
        }


        TextView textErrorMessageNNSettings = (TextView) findCachedView(R.id.text_error_message_mode_settings);
        if (textErrorMessageNNSettings != null) {
            textErrorMessageNNSettings.setText(getContext().getString(R.string.activity_base_network_error));
        }

        TextView textErrorActionNSettings = (TextView) findCachedView(R.id.text_error_action_mode_settings);
        if (textErrorActionNSettings != null) {
            textErrorActionNSettings.setText(getContext().getString(R.string.activity_exchange_amount_reconnect));
        }

        LinearLayout layoutErrorNNSettings = (LinearLayout) findCachedView(R.id.layout_error_mode_settings);
        if (layoutErrorNNSettings != null) {
            layoutErrorNNSettings.setVisibility(View.VISIBLE);
        }

        AppLogoView toolbarLogoNNSettings = (AppLogoView) findCachedView(R.id.toolbar_logo_mode_settings);
        if (toolbarLogoNNSettings != null) {
            toolbarLogoNNSettings.setVisibility(View.GONE);
        }

        ImageView toolbarLogoTextNNSettings = (ImageView) findCachedView(R.id.toolbar_logo_text_mode_settings);
        if (toolbarLogoTextNNSettings != null) {
            toolbarLogoTextNNSettings.setVisibility(View.GONE);
        }

        TextView textErrorAction2NNSettings = (TextView) findCachedView(R.id.text_error_action_mode_settings);
        if (textErrorAction2NNSettings != null) {
            textErrorAction2NNSettings.setOnClickListener(new ReconnectClickListener(1, this, onReconnectClick));
        }
    }

    /**
     * Makes the same layout changes as showNetworkError, with the sync_loading_failed message and
     * the mnemonic_enter_error action text. The action texts are wired to RetryClickListener, so a
     * tap clears the error before onRetryClick runs.
     */
    @Override
    public void showLoadingError(final Function0<Unit> onRetryClick) {
        TextView textErrorMessage = (TextView) findCachedView(R.id.text_error_message);
        if (textErrorMessage != null) {
            textErrorMessage.setText(getContext().getString(R.string.sync_loading_failed));
        }

        TextView textErrorAction = (TextView) findCachedView(R.id.text_error_action);
        if (textErrorAction != null) {
            textErrorAction.setText(getContext().getString(R.string.mnemonic_enter_error));
        }

        LinearLayout layoutError = (LinearLayout) findCachedView(R.id.layout_error);
        if (layoutError != null) {
            layoutError.setVisibility(View.VISIBLE);
        }

        ImageView toolbarLogoText = (ImageView) findCachedView(R.id.toolbar_logo_text);
        if (toolbarLogoText != null) {
            toolbarLogoText.setVisibility(View.GONE);
        }

        TextView textErrorAction2 = (TextView) findCachedView(R.id.text_error_action);
        if (textErrorAction2 != null) {
            textErrorAction2.setOnClickListener(new RetryClickListener(0, this, onRetryClick));
        }


        TextView textErrorMessageNNSettings = (TextView) findCachedView(R.id.text_error_message_mode_settings);
        if (textErrorMessageNNSettings != null) {
            textErrorMessageNNSettings.setText(getContext().getString(R.string.sync_loading_failed));
        }

        TextView textErrorActionNSettings = (TextView) findCachedView(R.id.text_error_action_mode_settings);
        if (textErrorActionNSettings != null) {
            textErrorActionNSettings.setText(getContext().getString(R.string.mnemonic_enter_error));
        }

        LinearLayout layoutErrorNNSettings = (LinearLayout) findCachedView(R.id.layout_error_mode_settings);
        if (layoutErrorNNSettings != null) {
            layoutErrorNNSettings.setVisibility(View.VISIBLE);
        }

        AppLogoView toolbarLogoNNSettings = (AppLogoView) findCachedView(R.id.toolbar_logo_mode_settings);
        if (toolbarLogoNNSettings != null) {
            toolbarLogoNNSettings.setVisibility(View.GONE);
        }

        ImageView toolbarLogoTextNNSettings = (ImageView) findCachedView(R.id.toolbar_logo_text_mode_settings);
        if (toolbarLogoTextNNSettings != null) {
            toolbarLogoTextNNSettings.setVisibility(View.GONE);
        }

        TextView textErrorAction2NNSettings = (TextView) findCachedView(R.id.text_error_action_mode_settings);
        if (textErrorAction2NNSettings != null) {
            textErrorAction2NNSettings.setOnClickListener(new RetryClickListener(1, this, onRetryClick));
        }
    }

    /**
     * wallet must not be null, because its short name is read to fill sync_error_wallet.
     */
    @Override
    public void showWalletSyncError(CurrencyModel wallet) {
        String message = getContext().getString(R.string.sync_error_wallet, wallet.getShortName());
        showToast(message);
    }

    /**
     * Hides the sheet only when it is fully expanded (STATE_EXPANDED, 3); setState(5) is
     * STATE_HIDDEN. Collapsed, dragging and hidden sheets are left alone.
     */
    @Override
    public void hideSheetIfExpanded() {
        BottomSheetBehavior<ViewGroup> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior == null || bottomSheetBehavior.getState() != 3) {
            return;
        }
        BottomSheetBehavior<ViewGroup> bottomSheetBehavior2 = this.bottomSheetBehavior;
        if (bottomSheetBehavior2 != null) {
            bottomSheetBehavior2.setState(5);
        }
    }

    /**
     * parentDelegate is stored before getMvpDelegate runs, because that first call throws without
     * it. The delegate's b() is called here and again in each onStart. addObserver comes last;
     * androidx Lifecycle brings a new observer up to the current state, so on an already started
     * host onStart runs right away.
     */
    public final void attachLifecycle(Lifecycle lifecycle, b<?> mvpDelegate) {
        this.lifecycle = lifecycle;
        this.parentDelegate = mvpDelegate;
        b<MainToolbar> mvpDelegate2 = this.getMvpDelegate();
        if (mvpDelegate2 != null) {
            mvpDelegate2.b();
        }
        ((Lifecycle)lifecycle).addObserver(this);
    }

    /**
     * Throws an uninitialized-property exception instead of returning null if setPresenter has not
     * been called.
     */
    public final ToolbarPresenter getPresenter() {
        ToolbarPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * view_notification must exist in the inflated layout, because the lookup result is used with
     * no null check; the same holds in hideNotification.
     */
    @Override
    public void showNotification() {
        View notificationDot = findCachedView(R.id.view_notification);
        notificationDot.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNotification() {
        View notificationDot = findCachedView(R.id.view_notification);
        notificationDot.setVisibility(View.GONE);
    }

    /**
     * Hides the sheet from any state; does nothing when no behavior is set.
     */
    @Override
    public void hideSheet() {
        BottomSheetBehavior<ViewGroup> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(5);
        }
    }

    /**
     * Works in two independent steps: first it may add the settings fragment, then it may expand
     * the sheet and drop the keyboard.
     */
    @Override
    public void navigateToSettings(SettingsDestination destination) {
        FragmentTransaction transaction;
        if (settingsContainerId != -1 && fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
            // The tag check stops repeated calls from stacking a second settings fragment; when
            // one already exists, the transaction is committed with nothing in it.
            if ((fragmentManager != null ? fragmentManager.findFragmentByTag("SettingsFragment") : null) == null) {
                int containerId = this.settingsContainerId;
                Fragment fragment = new SettingsFragment();
                Bundle arguments = new Bundle();
                // destination is optional; with null the fragment gets an empty arguments bundle
                // with no navigate_to entry.
                if (destination != null) {
                    arguments.putSerializable("navigate_to", destination);
                }
                fragment.setArguments(arguments);
                transaction.add(containerId, fragment, "SettingsFragment");
            }
            transaction.commit();
        }

        BottomSheetBehavior<ViewGroup> bottomSheetBehavior = this.bottomSheetBehavior;
        View currentFocus;
        // Runs even when the fragment step was skipped. It returns unless the sheet is hidden (5)
        // or collapsed (4), so an expanded or moving sheet is left as it is and the keyboard is
        // not touched.
        if (bottomSheetBehavior == null ||
                (bottomSheetBehavior.getState() != 5  && bottomSheetBehavior.getState() != 4)) {
            return;
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // The keyboard is hidden and focus cleared only when the view's context is itself an
        // Activity; a wrapped context fails the instanceof check and both steps are skipped.
        // hideKeyboard receives the focused view before clearFocus runs.
        Context hostContext = this.getContext();
        if (!(hostContext instanceof Activity)) {
            hostContext = null;
        }
        Activity hostActivity = (Activity)hostContext;
        if (hostActivity != null && (currentFocus = hostActivity.getCurrentFocus()) != null) {
            ViewUtils.hideKeyboard(currentFocus);
        }

        hostContext = this.getContext();
        if (!(hostContext instanceof Activity)) {
            hostContext = null;
        }
        hostActivity = (Activity)hostContext;
        if (hostActivity != null && (currentFocus = hostActivity.getCurrentFocus()) != null) {
            currentFocus.clearFocus();
        }

    }

    /**
     * Removes itself from the lifecycle and drops the reference, so another attachLifecycle call
     * is needed to observe again.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        Lifecycle currentLifecycle = this.lifecycle;
        if (currentLifecycle != null) {
            currentLifecycle.removeObserver(this);
        }
        this.lifecycle = null;
    }

    /**
     * Calls the delegate's b() and then a(), and then registers the sheet callback. onStop removes
     * that callback, so repeated start and stop cycles leave a single registration.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public final void onStart() {
        b<MainToolbar> mvpDelegate2 = getMvpDelegate();
        if (mvpDelegate2 != null) {
            mvpDelegate2.b();
        }
        b<MainToolbar> mvpDelegate1 = getMvpDelegate();
        if (mvpDelegate1 != null) {
            mvpDelegate1.a();
        }
        BottomSheetBehavior<ViewGroup> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        }
    }

    /**
     * Undoes onStart in reverse order: the sheet callback is removed first, then the delegate gets
     * g with a state bundle, and finally f.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public final void onStop() {
        BottomSheetBehavior<ViewGroup> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        }

        b<MainToolbar> mvpDelegate2 = getMvpDelegate();
        if (mvpDelegate2 != null) {
            // Reuse the parent's saved state bundle when there is one.
            Bundle outState = new Bundle();
            // e_3 and h are read straight off the delegate objects; if either is null, the fresh
            // empty Bundle is passed instead.
            b<?> parentDelegate = mvpDelegate2.e_3;
            if (parentDelegate != null) {
                Bundle savedState = parentDelegate.h;
                if (savedState != null) {
                    outState = savedState;
                }
            }

            mvpDelegate2.g(outState);
        }
        b<MainToolbar> mvpDelegate1 = getMvpDelegate();
        if (mvpDelegate1 != null) {
            mvpDelegate1.f();
        }
    }

    public final void setOnBackClickListener(Function0<Boolean> onBackClick) {
        this.onBackClick = onBackClick;
    }

    public final void setOnMenuClickListener(Function0<Boolean> onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    public final void setPresenter(ToolbarPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Undoes showNetworkError and showLoadingError in both view sets: it hides the error layouts,
     * shows the logo views again and removes the action click listeners, so an old callback cannot
     * fire on a later tap. Alpha is not changed, so showSyncProgress sets its own alphas after
     * calling this.
     */
    public void resetErrorViews() {
        LinearLayout layoutError = (LinearLayout) findCachedView(R.id.layout_error);
        if (layoutError != null) {
            layoutError.setVisibility(View.GONE);
        }

        ImageView toolbarLogoText = (ImageView) findCachedView(R.id.toolbar_logo_text);
        if (toolbarLogoText != null) {
            toolbarLogoText.setVisibility(View.VISIBLE);
        }

        TextView textErrorAction = (TextView) findCachedView(R.id.text_error_action);
        if (textErrorAction != null) {
            textErrorAction.setOnClickListener(null);
        }

        LinearLayout layoutErrorNNSettings = (LinearLayout) findCachedView(R.id.layout_error_mode_settings);
        if (layoutErrorNNSettings != null) {
            layoutErrorNNSettings.setVisibility(View.GONE);
        }

        AppLogoView toolbarLogoNNSettings = (AppLogoView) findCachedView(R.id.toolbar_logo_mode_settings);
        if (toolbarLogoNNSettings != null) {
            toolbarLogoNNSettings.setVisibility(View.VISIBLE);
        }

        ImageView toolbarLogoTextNNSettings = (ImageView) findCachedView(R.id.toolbar_logo_text_mode_settings);
        if (toolbarLogoTextNNSettings != null) {
            toolbarLogoTextNNSettings.setVisibility(View.VISIBLE);
        }

        TextView textErrorActionNNSettings = (TextView) findCachedView(R.id.text_error_action_mode_settings);
        if (textErrorActionNNSettings != null) {
            textErrorActionNNSettings.setOnClickListener(null);
        }
    }

    /**
     * Cancels the previous toast first, so errors arriving in quick succession replace each other
     * instead of queueing.
     */
    public final void showToast(String text) {
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
        this.toast = Toast.makeText(this.getContext(), text, Toast.LENGTH_SHORT);
        toast = this.toast;
        if (toast != null) {
            toast.show();
        }
    }

    // Looks up a child view by id once and caches it.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A missing id gives null, which is stored but reads back as null, so that id is searched
        // again on every call. A found view is reused from then on, even if it later leaves the
        // layout.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
