/*
 * Login screen that either sends an already set-up user straight to WalletActivity or shows create
 * and import buttons. Notification and widget intents are first turned by handleIntentData into
 * deep-link data, and every route to WalletActivity passes that data on. Each button starts
 * LockActivity in setup mode. The request code it starts with (222 for create, 333 for import)
 * then decides in onActivityResult whether a profile is created or the mnemonic entry screen
 * (request 666) opens. Work is delegated to LoginPresenter, while navigation, button state and
 * errors come back through the LoginView methods implemented here.
 */
package com.dordeza.android.presentation.screens.login;

import app.main.core.extensions.ui.ViewUtils;
import app.main.core.interactor.wallet.ImportMnemonicSource;
import app.main.core.interactor.wallet.ImportMnemonicUseCase;
import app.main.core.interactor.wallet.MnemonicListSource;
import app.main.core.interactor.wallet.profile.CreateProfileUseCase;
import app.main.core.interactor.wallet.profile.ProfileCreateFactory;
import app.main.core.interactor.wallet.profile.ProfileCreateSource;
import app.main.core.presentation.base.BaseActivity;
import app.main.core.presentation.screens.lock.pin.mode.LockMode;
import app.main.core.presentation.screens.login.LoginPresenter;
import app.main.core.presentation.screens.login.LoginView;
import app.main.core.presentation.screens.login.MnemonicImportErrorHandler;
import app.main.core.presentation.screens.login.MnemonicImportMapper;
import app.main.core.presentation.screens.login.MnemonicImportSuccessHandler;
import app.main.core.presentation.screens.login.ProfileCreateMapper;
import app.main.core.presentation.screens.login.ProfileCreateSuccessHandler;
import app.main.core.presentation.screens.login.WalletCreateErrorHandler;
import app.support.text.builder.StringUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.main.WalletActivity;
import com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public final class MainActivity
extends BaseActivity
implements LoginView {
    /**
     * Created on first lookup; maps a view id to the View found for it.
     */
    public HashMap _$_findViewCache;
    public LoginPresenter presenter;
    public int layoutId;

    public MainActivity() {
        this.lockEnabled = false;
        this.layoutId = R.layout.start_activity;
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(id);
        View view2 = view;
        // A null lookup is stored too, but get returns null again, so a missing view is searched
        // for again on every call.
        if (view == null) {
            view2 = this.findViewById(id);
            this._$_findViewCache.put(id, view2);
        }
        return view2;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Rewrites the intent's data in place from its extras, so callers that read getData()
     * afterwards see the deep link built here.
     */
    public final void handleIntentData(Intent intent) {
        Bundle extras = intent.getExtras();
        // With no extras typeId stays null, and only the wallet_name check at the end can apply.
        Object typeId = extras != null ? extras.get("type_id") : null;
        // Both status types get the same exchange history link; a fresh random UUID makes link_id
        // differ on every call.
        if ("exchangeStatusChanged".equals(typeId)) {
            intent.setData(Uri.parse(StringUtils.newBuilder("exampleapp://exchange/history?link_id=").append(UUID.randomUUID())
                    .toString()));
            return;
        }
        if ("buyStatusChanged".equals(typeId)) {
            intent.setData(Uri.parse(StringUtils.newBuilder("exampleapp://exchange/history?link_id=").append(UUID.randomUUID())
                    .toString()));
            return;
        }
        if ("ethereumTransaction".equals(typeId)) {
            // This type only logs an analytics event and returns, so neither the data nor the
            // wallet_name check is touched.
            ViewUtils.logEvent$default(this.getAnalytics(), "push_transaction_open_app", null, 2, null);
            return;
        }
        // Example: wallet_name "My Wallet" gives a widget/wallet link ending in
        // &wallet=My%20Wallet, since Uri.encode percent-encodes the space.
        String walletName = intent.getStringExtra("wallet_name");
        if (walletName != null) {
            intent.setData(Uri.parse("exampleapp://widget/wallet?link_id=" + UUID.randomUUID() + "&wallet="
                    + Uri.encode(walletName)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 222 is the request code of openLockToCreate, and -1 is Activity.RESULT_OK, so a
        // cancelled lock setup falls through to super and no profile is created.
        if (requestCode == 222 && resultCode == -1) {
            LoginPresenter presenter = this.presenter;
            // setButtonsEnabled takes a loading flag, so true disables both buttons while the
            // profile is created.
            presenter.view.setButtonsEnabled(true);
            CreateProfileUseCase dbCreateProfile = presenter.dbCreateProfile;
            ProfileCreateSource source = ProfileCreateSource.INSTANCE;
            // Starts from ProfileCreateSource with a factory bound to dbCreateProfile; both result
            // handlers get the presenter so they can report back to it.
            m0.b.b single = new m0.b.d0.e.f.i<>(source).h(new ProfileCreateFactory<>(dbCreateProfile));
            m0.b.a0.c disposable = single.e(ProfileCreateMapper.INSTANCE).n(new ProfileCreateSuccessHandler(presenter), new WalletCreateErrorHandler<>(presenter));
            // The subscription is kept in the presenter's disposables instead of being dropped.
            ViewUtils.addDisposable(disposable, presenter.disposables);
            return;
        }
        // 333 comes from openLockToImport: once the PIN is set, the buttons stay disabled while
        // the mnemonic entry screen is open.
        if (requestCode == 333 && resultCode == -1) {
            LoginPresenter presenter = this.presenter;
            presenter.view.setButtonsEnabled(true);
            presenter.view.openEnterMnemonic();
            return;
        }
        // Handled for any result code; only the returned "mnemonic" list decides the branch, and a
        // null intent counts as no list.
        if (requestCode == 666) {
            LoginPresenter presenter = this.presenter;
            ArrayList<String> mnemonic = intent != null ? intent.getStringArrayListExtra("mnemonic") : null;
            if (mnemonic != null) {
                ImportMnemonicUseCase importMnemonicUseCase = presenter.importMnemonicUseCase;
                MnemonicListSource source = new MnemonicListSource<>(mnemonic);
                m0.b.b single = new m0.b.d0.e.f.i<>(source).h(new ImportMnemonicSource<>(importMnemonicUseCase, mnemonic));
                m0.b.a0.c disposable = single.e(MnemonicImportMapper.INSTANCE).n(new MnemonicImportSuccessHandler(presenter), new MnemonicImportErrorHandler<>(presenter));
                ViewUtils.addDisposable(disposable, presenter.disposables);
                return;
            }
            // No words came back, for example when the entry screen was closed, so false (not
            // loading) enables the buttons again.
            presenter.view.setButtonsEnabled(false);
            return;
        }
        // Unknown request codes, and 222 or 333 without RESULT_OK, go to the base class.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void setupUi(Bundle bundle) {
        ViewUtils.setupInsets((ConstraintLayout)this._$_findCachedViewById(R.id.layout_login_root));
        Intent intent = this.getIntent();
        // Must run before the data is read below, so notification and widget extras are already
        // turned into the Uri forwarded to WalletActivity.
        if (intent != null) {
            this.handleIntentData(intent);
        }
        // A current user plus a non-empty selected wallet means setup is done, so the screen hands
        // over to WalletActivity and finishes.
        if (this.dbHelper.getCurrentUser() != null && !this.mPref.storage.getSelectedWallet().isEmpty()) {
            Uri data = this.getIntent().getData();
            // True only when the link's host is "wallet", as built for widget intents in
            // handleIntentData.
            this.setAuthorizedUseCase.execute("wallet".equals(data != null ? data.getHost() : null));
            Intent walletIntent = new Intent(this, WalletActivity.class);
            walletIntent.setData(this.getIntent().getData());
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
            walletIntent.setFlags(67108864);
            this.startActivity(walletIntent);
            this.finish();
        }
        // Index 0 selects the create branch of WalletButtonAction and index 1 the import branch.
        ViewUtils.setOnClickAction((ConstraintLayout)this._$_findCachedViewById(R.id.create_wallet_btn), new WalletButtonAction(0, this));
        ViewUtils.setOnClickAction((ConstraintLayout)this._$_findCachedViewById(R.id.import_btn), new WalletButtonAction(1, this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntentData(intent);
        // Same hand-over as setupUi, with the two conditions checked in reverse order.
        if (this.mPref.storage.getSelectedWallet().isEmpty()) return;
        if (this.dbHelper.getCurrentUser() == null) return;
        // getIntent() still returns the intent that started the activity, so the new intent's data
        // is read directly.
        Uri data = intent.getData();
        this.setAuthorizedUseCase.execute("wallet".equals(data != null ? data.getHost() : null));
        Intent walletIntent = new Intent(this, WalletActivity.class);
        walletIntent.setData(intent.getData());
        walletIntent.setFlags(67108864);
        this.startActivity(walletIntent);
        this.finish();
    }

    @Override
    public void openEnterMnemonic() {
        // The result comes back in onActivityResult with request code 666 and a "mnemonic" string
        // list extra.
        this.startActivityForResult(new Intent(this, EnterMnemonicActivity.class), 666);
    }

    @Override
    public void openExistingWallet() {
        Intent intent = new Intent(this, WalletActivity.class);
        // is_create false here and true in openNewWallet is the only difference between the two
        // methods.
        intent.putExtra("is_create", false);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so WalletActivity starts
        // a new task and this screen is cleared without a call to finish.
        intent.setFlags(268468224);
        intent.setData(this.getIntent().getData());
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.fade_in, R.anim.no_anim);
    }

    @Override
    public void openNewWallet() {
        Intent intent = new Intent(this, WalletActivity.class);
        intent.putExtra("is_create", true);
        intent.setFlags(268468224);
        intent.setData(this.getIntent().getData());
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.fade_in, R.anim.no_anim);
    }

    @Override
    public void openLockToCreate() {
        this.hideKeyboard();
        LockMode mode = LockMode.SETUP;
        Intent intent = new Intent(this, LockActivity.class);
        intent.putExtra("lock_mode", mode);
        // Request code 222 makes onActivityResult create a profile once the PIN is set.
        this.startActivityForResult(intent, 222);
    }

    @Override
    public void openLockToImport() {
        this.hideKeyboard();
        LockMode mode = LockMode.SETUP;
        Intent intent = new Intent(this, LockActivity.class);
        intent.putExtra("lock_mode", mode);
        // Request code 333 routes to mnemonic entry instead; otherwise this matches
        // openLockToCreate.
        this.startActivityForResult(intent, 333);
    }

    @Override
    public void setButtonsEnabled(boolean loading) {
        ConstraintLayout constraintLayout = (ConstraintLayout)this._$_findCachedViewById(R.id.create_wallet_btn);
        constraintLayout.setEnabled(loading ^ true);
        constraintLayout = (ConstraintLayout)this._$_findCachedViewById(R.id.import_btn);
        constraintLayout.setEnabled(loading ^ true);
    }

    @Override
    public void showImportEosError(String message) {
        String text = message;
        // A null message falls back to the generic import error string.
        if (message == null) {
            text = this.getString(R.string.import_eos_activity_error);
        }
        this.showError(text);
    }

    @Override
    public void showWalletError(String message) {
        String text = message;
        if (message == null) {
            text = this.getString(R.string.activity_main_wallet_error);
        }
        this.showError(text);
    }
}
