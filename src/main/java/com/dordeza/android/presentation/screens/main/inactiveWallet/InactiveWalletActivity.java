/*
 * Shows the screen for an EOS wallet that is not yet usable, and lets the user import an account
 * or create or enable one. onSetupContent builds the static parts: toolbar, shimmer, texts
 * formatted with the currency, the import button and a chart fragment. After that the presenter
 * drives the create button through setCreateButtonState, which swaps its label and
 * ActionClickListener mode and toggles enabled, stroke and a blurred look with shimmer. The
 * navigation callbacks start the MileTro import screen or the account-creation screen.
 * navigateToActiveWallet returns the wallet to the caller as an activity result and closes this
 * screen.
 */
package com.dordeza.android.presentation.screens.main.inactiveWallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AppExtensionsKt;
import app.base.BaseActivity;
import app.eos.account.EosAccountPresenter;
import app.eos.account.EosAccountView;
import app.wallet.chart.WalletGraphFragment;
import app.wallet.chart.WalletGraphFragment.ChartListener;
import app.wallet.model3.EosWallet;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.settings.eos.create_account.CreateAccountScreen;
import com.dordeza.android.presentation.screens.settings.eos.eos_import.MileTroActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.Arrays;
import java.util.HashMap;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

/**
 * Acts as the EosAccountView that the presenter calls, and as the chart listener for the embedded
 * WalletGraphFragment.
 */
public final class InactiveWalletActivity extends BaseActivity implements EosAccountView, ChartListener {

    /**
     * Not assigned anywhere in this class, so it must be set before getPresenter or either click
     * path runs.
     */
    public EosAccountPresenter presenter;

    /**
     * Created lazily by findViewCached and keyed by boxed view id.
     */
    public HashMap cachedViews;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_inactive_wallet;
    }

    @Override
    public void onSetupContent(Bundle ss) {
        ConstraintLayout content = (ConstraintLayout) findViewCached(R.id.layout_inactive_wallet);
        j.d(content, "layout_inactive_wallet");
        // Applied to the root layout first, before any child view is configured.
        AppExtensionsKt.setImmersiveSystemUi(content);

        ((GlobalToolbar) findViewCached(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());

        ((ShimmerLayout) findViewCached(R.id.layout_shimmer)).setMaskWidth(0.45f);
        ((ShimmerLayout) findViewCached(R.id.layout_shimmer)).setShimmerColor(Color.parseColor("#40FFFFFF"));
        ((ShimmerLayout) findViewCached(R.id.layout_shimmer)).setShimmerAnimationDuration(1500);
        ((ShimmerLayout) findViewCached(R.id.layout_shimmer)).setShimmerAngle(45);

        TextView tvCreateDescription = (TextView) findViewCached(R.id.tvCreateDescription);
        j.d(tvCreateDescription, "tvCreateDescription");
        tvCreateDescription.setVisibility(View.GONE);

        TextView bottom_inactive_wallet_name = (TextView) findViewCached(R.id.bottom_inactive_wallet_name);
        j.d(bottom_inactive_wallet_name, "bottom_inactive_wallet_name");

        String wName = getString(R.string.bottom_sheet_inactive_wallet_name);
        j.d(wName, "getString(R.string.botto\u2026eet_inactive_wallet_name)");
        // The one-element copy is passed as the varargs array, so the format string's placeholder
        // receives "EOS".
        String walletName = String.format(wName, Arrays.copyOf(new Object[]{CURRENCY}, 1));
        bottom_inactive_wallet_name.setText(walletName);

        ConstraintLayout layout = (ConstraintLayout) findViewCached(R.id.layout_inactive_wallet);
        j.d(layout, "layout_inactive_wallet");
        // The white background comes from getResourceGateway, applied to the same root that was
        // made immersive above.
        layout.setBackground(getResourceGateway().createBackground(Color.WHITE));

        TextView bottom_wallet_description = (TextView) findViewCached(R.id.bottom_wallet_description);
        j.d(bottom_wallet_description, "bottom_wallet_description");

        String wText = getString(R.string.bottom_sheet_inactive_wallet_discription);
        j.d(wText, "getString(R.string.botto\u2026ctive_wallet_discription)");
        String walletText = String.format(wText, Arrays.copyOf(new Object[]{CURRENCY}, 1));
        bottom_wallet_description.setText(walletText);

        MaterialButton btImport = (MaterialButton) findViewCached(R.id.btImport);
        j.d(btImport, "btImport");
        btImport.setText(getString(R.string.bottom_sheet_inactive_wallet_import_button));
        // The import button gets its listener here. btCreate below gets only a label, and receives
        // its click listener the first time setCreateButtonState runs with state 0 or 1.
        AppExtensionsKt.setSafeOnClickListener(btImport, new ImportClickListener());

        MaterialButton btCreate = (MaterialButton) findViewCached(R.id.btCreate);
        j.d(btCreate, "btCreate");
        btCreate.setText(getString(R.string.bottom_sheet_inactive_wallet_enable_button));

        FragmentManager fragmentManager = getSupportFragmentManager();
        j.d(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        j.d(transaction, "beginTransaction()");
        // The chart fragment is added without a tag and receives CURRENCY and init. commit
        // schedules the transaction rather than running it immediately.
        transaction.add(R.id.fragmentContainerInactiveWallet, WalletGraphFragment.newInstance(CURRENCY, init), null);
        transaction.commit();
    }

    /**
     * Inner class, so invoke reaches the enclosing activity's presenter at click time and logs the
     * import event after asking for the MileTro view.
     */
    private final class ImportClickListener extends Lambda implements kotlin.jvm.functions.Function0 {

        public ImportClickListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            EosAccountPresenter presenter = getPresenter();
            presenter.C.showMileTroAccountView();
            AppExtensionsKt.logEvent(presenter.getAnalytics(), "button_import_eos_wallet");
            return Unit.INSTANCE;
        }
    }

    /**
     * Never returns null; when the field is unset, the method ends by throwing instead.
     */
    public final EosAccountPresenter getPresenter() {
        EosAccountPresenter eosAccountPresenter = presenter;
        if (eosAccountPresenter != null) {
            return eosAccountPresenter;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public void setCreateButtonState(EosAccountView.CreateButtonState state) {
        j.e(state, "state");
        // State 0 labels the button "create" and installs ActionClickListener(0); state 1 labels
        // it "enable" and installs ActionClickListener(1). Any other value keeps the previous
        // label and listener, but still applies the enabled, stroke and blur settings below.
        switch (state.state) {
            case 0:
                MaterialButton btCreate = (MaterialButton) findViewCached(R.id.btCreate);
                j.d(btCreate, "btCreate");
                btCreate.setText(getString(R.string.bottom_sheet_inactive_wallet_create_button));
                ((MaterialButton) findViewCached(R.id.btCreate)).setOnClickListener(new ActionClickListener(0, this));
                break;
            case 1:
                MaterialButton btCreate1 = (MaterialButton) findViewCached(R.id.btCreate);
                j.d(btCreate1, "btCreate");
                btCreate1.setText(getString(R.string.bottom_sheet_inactive_wallet_enable_button));
                ((MaterialButton) findViewCached(R.id.btCreate)).setOnClickListener(new ActionClickListener(1, this));
                break;
        }
        MaterialButton btCreate = (MaterialButton) findViewCached(R.id.btCreate);
        j.d(btCreate, "btCreate");
        btCreate.setEnabled(state.isActive);
        // An active button gets a 1dp stroke and an inactive one gets none, so the outline tracks
        // the enabled flag.
        if (state.isActive) {
            j.d(btCreate, "btCreate");
            btCreate.setStrokeWidth(AppExtensionsKt.dpToPxInt(1));
        } else {
            j.d(btCreate, "btCreate");
            btCreate.setStrokeWidth(0);
        }
        // Alpha doubles as the record of the current look: blurring starts only from exactly 1,
        // and unblurring only from anything else. For example, two blurred calls in a row start
        // the fade to 0.4 and the shimmer once, because the second call sees an alpha below 1.
        if (state.isBlurred) {
            j.d(btCreate, "btCreate");
            if (btCreate.getAlpha() == 1F) {
                ((ShimmerLayout) findViewCached(R.id.layout_shimmer)).startShimmerAnimation();

                j.d(btCreate, "btCreate");
                AppExtensionsKt.animateAlpha(btCreate, 1F, 0.4F, ANIM_DURATION, 0, 8);
            }
        } else {
            j.d(btCreate, "btCreate");
            if (btCreate.getAlpha() != 1F) {
                j.d(btCreate, "btCreate");
                AppExtensionsKt.animateAlpha(btCreate, 0.4F, 1F, ANIM_DURATION, 0, 8);
                ((ShimmerLayout) findViewCached(R.id.layout_shimmer)).stopShimmerAnimation();
            }
        }
    }

    @Override
    public void showMileTroAccountView() {
        Intent intent = new Intent(this, MileTroActivity.class);
        startActivity(intent);
    }

    @Override
    public void showEosCreateAccountView(boolean requiresPromocode) {
        Intent createEosIntent = new Intent(this, CreateAccountScreen.class);
        // The flag travels under this exact key string, so the receiving screen must read the same
        // key.
        createEosIntent.putExtra("args require promocode", requiresPromocode);
        startActivity(createEosIntent);
    }

    /**
     * Both chart callbacks are required by ChartListener but take no action on this screen.
     */
    @Override
    public void onChartTouchEnded() {

    }

    @Override
    public void onChartScrolled() {

    }

    @Override
    public void navigateToActiveWallet(EosWallet wallet) {
        j.e(wallet, "wallet");
        Intent intent = new Intent();
        // Stores the wallet under "eos_wallet" and sets RESULT_OK before finish, so the starting
        // activity receives it in its result.
        AppExtensionsKt.putExtraValue(intent, WALLET_EOS, wallet);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * A missing view stores null, and HashMap.get then returns null again, so ids with no view are
     * looked up anew on every call rather than cached.
     */
    public View findViewCached(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    private static final String WALLET_EOS = "eos_wallet";

    /**
     * Passed unchanged to WalletGraphFragment.newInstance together with CURRENCY.
     */
    private static final int init = 1;

    /**
     * Duration of both alpha fades in setCreateButtonState.
     */
    private static final int ANIM_DURATION = 300;

    private static final String CURRENCY = "EOS";
}
