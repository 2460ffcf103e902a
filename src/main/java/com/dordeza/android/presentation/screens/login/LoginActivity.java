/*
 * Runs the first-launch screen where the user chooses to create or import a wallet, and sends the
 * user straight on to MainActivity when an auth token and a PIN already exist. Setup and
 * onNewIntent both pass the launch intent through processIntent, which turns push and widget
 * extras into a deep-link Uri that later navigation copies onto the MainActivity intent. The
 * buttons reach the presenter through WalletChoiceAction, which opens LockActivity to set a PIN.
 * onActivityResult then routes request code 222 to wallet creation, 333 to EnterMnemonicActivity
 * and 666 to import, and the presenter calls back into the LoginView methods here.
 */
package com.dordeza.android.presentation.screens.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wallet.account.AccountDependencies;
import app.prefs.PrefsHolder;
import app.device.lock.usecase.SetAuthorizedUseCase;
import app.transfer.SeedBytesCallable;
import app.transfer.SeedMapper;
import app.onboarding.DefaultSeedCallable;
import app.onboarding.OnboardingDependencies;
import app.onboarding.SeedFunction;
import app.base.BaseActivity;
import app.lock.mode.WalletState;
import app.login.wizard.CreateErrorConsumer;
import app.login.wizard.CreateWalletCompleteAction;
import app.login.wizard.ImportErrorConsumer;
import app.login.wizard.ImportWalletCompleteAction;
import app.login.wizard.LoginPresenter;
import app.login.wizard.LoginView;
import app.login.wizard.ResultMapperOne;
import app.login.wizard.ResultMapperTwo;
import app.transfer.WalletGateways;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.mnemonic.enter.EnterMnemonicActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseActivity implements LoginView {
    /**
     * Read directly by WalletChoiceAction and onActivityResult, and both throw
     * UninitializedPropertyAccessException while it is null.
     */
    public LoginPresenter presenter;
    /**
     * Maps view ids to views and is created on the first lookup in _$_findCachedViewById.
     */
    public HashMap viewCache;

    public int layoutResId;

    public LoginActivity() {
        // Clears the lockRequired flag inherited from BaseActivity for this screen.
        lockRequired = false;
        layoutResId = R.layout.start_activity;
    }

    @Override
    public void navigateToMnemonicCheck() {
        Intrinsics.checkNotNullParameter(this, "context");
        // The result comes back to onActivityResult as request code 666, where a mnemonic extra
        // starts the import.
        startActivityForResult(new Intent(this, EnterMnemonicActivity.class), 666);
    }

    @Override
    public void navigateToPinForCreate() {
        cacheScreenshotForLock();
        WalletState walletState = WalletState.Pending.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(walletState, "mode");
        Intent intent = new Intent(this, LockActivity.class);
        intent.putExtra("lock_mode", walletState);
        // The result arrives as request 222, and only RESULT_OK (-1) goes on to create the wallet.
        startActivityForResult(intent, 222);
    }

    @Override
    public void navigateToWalletModeImport() {
        Intrinsics.checkNotNullParameter(this, "context");
        Intent intent = new Intent(this, MainActivity.class);
        // navigateToWalletModeCreate is the same apart from passing true here.
        intent.putExtra("is_create", false);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Copies the Uri that processIntent may have written onto this activity's intent, so
        // MainActivity receives the same deep link.
        Intent intent2 = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent2, "intent");
        intent.setData(intent2.getData());
        // The flags above clear the task, so this activity is gone once MainActivity starts and
        // finish() is not needed.
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim);
    }

    @Override
    public void navigateToWalletModeCreate() {
        Intrinsics.checkNotNullParameter(this, "context");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("is_create", true);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent intent2 = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent2, "intent");
        // Forwards the Uri the same way as the import path.
        intent.setData(intent2.getData());
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim);
    }

    @Override
    public int getLayoutResource() {
        return this.layoutResId;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onSetupContent(Bundle bundle) {
        // Each lookup below goes through the view cache and throws NullPointerException if the
        // layout lacks the id.
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.layout_login_root);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layout_login_root");
        AppExtensionsKt.setImmersiveSystemUi(constraintLayout);
        TextView textView = (TextView) _$_findCachedViewById(R.id.button_import_wallet);
        Intrinsics.checkNotNullExpressionValue(textView, "button_import_wallet");
        AppExtensionsKt.addImageToEnd(textView, R.drawable.ic_thin_right_arrow, "  ");
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.button_create_wallet);
        Intrinsics.checkNotNullExpressionValue(textView2, "button_create_wallet");
        AppExtensionsKt.addImageToEnd(textView2, R.drawable.ic_bold_right_arrow, "  ");
        Intent intent = getIntent();
        // Rewrites push and widget extras into a Uri before the stored-wallet check, which reads
        // getIntent().getData() below.
        if (intent != null) {
            processIntent(intent);
        }
        AccountDependencies accountDependencies = this.appStorage;
        if (accountDependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        // An existing wallet with a stored PIN skips the login screen
        if (accountDependencies.getAuthToken() != null) {
            PrefsHolder prefsHolder = this.localStorage;
            if (prefsHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPref");
                throw null;
            }
            // An auth token alone is not enough, because an empty PIN string keeps the login
            // screen shown.
            if (prefsHolder.prefs.getPin().length() > 0) {
                SetAuthorizedUseCase setAuthorizedUseCase = this.lockStore;
                if (setAuthorizedUseCase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("setAuthorizedUseCase");
                    throw null;
                }
                Intent intent2 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "intent");
                Uri data = intent2.getData();
                setAuthorizedUseCase.setAuthorized(Intrinsics.areEqual(data != null ? data.getHost() : null, "wallet"));
                Intent intent3 = new Intent(this, MainActivity.class);
                Intent intent4 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent4, "intent");
                intent3.setData(intent4.getData());
                // FLAG_ACTIVITY_CLEAR_TOP
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // finish() does not leave this method, so the button listeners below are still
                // attached before the activity closes.
                startActivity(intent3);
                finish();
            }
        }
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.button_create_wallet);
        Intrinsics.checkNotNullExpressionValue(textView3, "button_create_wallet");
        // Index 0 runs the create branch of WalletChoiceAction and index 1 runs the import branch.
        AppExtensionsKt.setSafeOnClickListener(textView3, new WalletChoiceAction(0, this));
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.button_import_wallet);
        Intrinsics.checkNotNullExpressionValue(textView4, "button_import_wallet");
        AppExtensionsKt.setSafeOnClickListener(textView4, new WalletChoiceAction(1, this));
        ((TextView) _$_findCachedViewById(R.id.button_create_wallet)).setOnTouchListener(PressAlphaTouchListener.createButtonTouch);
        ((TextView) _$_findCachedViewById(R.id.button_import_wallet)).setOnTouchListener(PressAlphaTouchListener.importButtonTouch);
    }

    /**
     * Turns push notification and widget extras into deep links on the intent
     * and reports push opens to analytics.
     */
    public final void processIntent(Intent intent) {
        // Holds the type_id extra first and, for Ethereum pushes, the amount extra after that.
        Object obj;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            obj = extras.get("type_id");
        } else {
            obj = null;
        }
        // Exchange and buy pushes get the same history Uri and differ only in the analytics
        // source. The random link_id makes each Uri distinct.
        if (Intrinsics.areEqual(obj, "exchangeStatusChanged")) {
            intent.setData(Uri.parse("dordeza://exchange/history?link_id=" + UUID.randomUUID()));
            Bundle bundle = new Bundle();
            bundle.putString("source", "exchange");
            getAnalytics().track("push_transaction_open_app", bundle);
        } else if (Intrinsics.areEqual(obj, "buyStatusChanged")) {
            intent.setData(Uri.parse("dordeza://exchange/history?link_id=" + UUID.randomUUID()));
            Bundle bundle2 = new Bundle();
            bundle2.putString("source", "buy");
            getAnalytics().track("push_transaction_open_app", bundle2);
        } else if (Intrinsics.areEqual(obj, "ethereumTransaction")) {
            // Ethereum pushes only report analytics and leave the intent's Uri unchanged.
            Bundle extras2 = intent.getExtras();
            if (extras2 != null) {
                obj = extras2.getSerializable("amount");
            } else {
                obj = null;
            }
            // A missing amount, or one that is not a BigDecimal, is treated as zero.
            if (!(obj instanceof BigDecimal)) {
                obj = null;
            }
            BigDecimal bigDecimal = (BigDecimal) obj;
            if (bigDecimal == null) {
                bigDecimal = BigDecimal.ZERO;
            }
            Bundle bundle3 = new Bundle();
            // Only a negative amount counts as a send: -0.5 gives "send", while 0 or 12.3 gives
            // "receive".
            if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                bundle3.putString("source", "send");
            } else {
                bundle3.putString("source", "receive");
            }
            getAnalytics().track("push_transaction_open_app", bundle3);
        } else {
            // Reached only when type_id matches none of the three push types, which includes an
            // intent with no extras.
            String stringExtra = intent.getStringExtra("wallet_name");
            if (stringExtra != null) {
                Intrinsics.checkNotNullExpressionValue(stringExtra, "walletName");
                // Uri.encode escapes the name for the query, so "My Wallet" becomes
                // wallet=My%20Wallet.
                intent.setData(Uri.parse("dordeza://widget/wallet?link_id=" + UUID.randomUUID() + "&wallet=" + Uri.encode(stringExtra)));
            }
        }
    }

    @Override
    public void navigateToPinForImport() {
        cacheScreenshotForLock();
        WalletState walletState = WalletState.Pending.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(walletState, "mode");
        Intent intent = new Intent(this, LockActivity.class);
        intent.putExtra("lock_mode", walletState);
        // The result arrives as request 333, and RESULT_OK opens the mnemonic screen next.
        startActivityForResult(intent, 333);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        ArrayList<String> arrayList;
        // 222: PIN set for a new wallet, 333: PIN set before import, 666: mnemonic entered
        if (i == 222 && i2 == -1) {
            LoginPresenter loginPresenter = this.presenter;
            if (loginPresenter != null) {
                // Both buttons are disabled before seed generation, so a second tap cannot start
                // another creation.
                loginPresenter.view.disableButtons(true);
                OnboardingDependencies onboardingDependencies = loginPresenter.dbCreateProfile;
                if (onboardingDependencies != null) {
                    // Builds the seed from DefaultSeedCallable and hands it to SeedFunction along
                    // with the onboarding dependencies. Nothing runs until subscribe below.
                    Completable createSource = Single.fromCallable(DefaultSeedCallable.INSTANCE).flatMapCompletable(new SeedFunction<>(onboardingDependencies));
                    Intrinsics.checkNotNullExpressionValue(createSource, "Single.fromCallable { De…          }\n            }");
                    Disposable disposable = createSource.compose(ResultMapperOne.INSTANCE).subscribe(new CreateWalletCompleteAction(loginPresenter), new CreateErrorConsumer<>(loginPresenter));
                    Intrinsics.checkNotNullExpressionValue(disposable, "dbCreateProfile()\n      …t.message)\n            })");
                    // Adding the subscription to the presenter's composite ties its lifetime to
                    // the presenter's disposables.
                    AppExtensionsKt.addToComposite(disposable, loginPresenter.disposables);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dbCreateProfile");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else if (i == 333 && i2 == -1) {
            LoginPresenter loginPresenter2 = this.presenter;
            if (loginPresenter2 != null) {
                loginPresenter2.view.disableButtons(true);
                // Goes straight on to EnterMnemonicActivity, whose result comes back as request
                // 666.
                loginPresenter2.view.navigateToMnemonicCheck();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else if (i == 666) {
            LoginPresenter loginPresenter3 = this.presenter;
            if (loginPresenter3 != null) {
                if (intent != null) {
                    arrayList = intent.getStringArrayListExtra("mnemonic");
                } else {
                    arrayList = null;
                }
                if (arrayList != null) {
                    WalletGateways importMnemonicUseCase = loginPresenter3.importMnemonicUseCase;
                    if (importMnemonicUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("importMnemonicUseCase");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(arrayList, "mnemonic");
                    // The word list is used twice: the callable derives seed bytes from it, and
                    // SeedMapper passes it again with the import use case.
                    SeedBytesCallable seedBytesCallable = new SeedBytesCallable<>(arrayList);
                    Completable importSource = Single.fromCallable(seedBytesCallable).flatMapCompletable(new SeedMapper<>(importMnemonicUseCase, arrayList));
                    Intrinsics.checkNotNullExpressionValue(importSource, "Single.fromCallable { Mn…e(false) })\n            }");
                    Disposable importDisposable = importSource.compose(ResultMapperTwo.INSTANCE).subscribe(new ImportWalletCompleteAction(loginPresenter3), new ImportErrorConsumer<>(loginPresenter3));
                    Intrinsics.checkNotNullExpressionValue(importDisposable, "importMnemonicUseCase(mn…ssage)\n                })");
                    AppExtensionsKt.addToComposite(importDisposable, loginPresenter3.disposables);
                    return;
                }
                // With no mnemonic, such as when the screen returns without data, the buttons are
                // enabled again so the user can choose again.
                loginPresenter3.view.disableButtons(false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            // Other request codes, and 222 or 333 without RESULT_OK, go to the superclass and
            // leave the buttons as they are.
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Rewrites the new intent's extras first, so the Uri forwarded below already carries any
        // push or widget link.
        processIntent(intent);
        PrefsHolder prefsHolder = this.localStorage;
        if (prefsHolder != null) {
            // Redirects like onSetupContent but checks the PIN before the token, and reads the Uri
            // from the new intent rather than getIntent(). An empty PIN or a missing token returns
            // and leaves this screen in place.
            if (!(prefsHolder.prefs.getPin().length() == 0)) {
                AccountDependencies accountDependencies = this.appStorage;
                if (accountDependencies != null) {
                    if (accountDependencies.getAuthToken() != null) {
                        SetAuthorizedUseCase setAuthorizedUseCase = this.lockStore;
                        if (setAuthorizedUseCase != null) {
                            Uri data = intent.getData();
                            setAuthorizedUseCase.setAuthorized(Intrinsics.areEqual(data != null ? data.getHost() : null, "wallet"));
                            Intent intent2 = new Intent(this, MainActivity.class);
                            intent2.setData(intent.getData());
                            // FLAG_ACTIVITY_CLEAR_TOP
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent2);
                            finish();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("setAuthorizedUseCase");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPref");
        throw null;
    }

    @Override
    public void disableButtons(boolean z) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.button_create_wallet);
        Intrinsics.checkNotNullExpressionValue(textView, "button_create_wallet");
        // Passing true disables both buttons, and passing false enables them.
        textView.setEnabled(!z);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.button_import_wallet);
        Intrinsics.checkNotNullExpressionValue(textView2, "button_import_wallet");
        textView2.setEnabled(!z);
    }

    @Override
    public void showErrorImportWallet(String str) {
        // A null message falls back to the generic import error string, while any other text, even
        // an empty one, is shown as it is.
        if (str == null) {
            str = getString(R.string.import_eos_activity_error);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.import_eos_activity_error)");
        }
        showToastText(str);
    }

    @Override
    public void showErrorCreateWallet(String str) {
        // A null message falls back to the generic wallet error string.
        if (str == null) {
            str = getString(R.string.activity_main_wallet_error);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.activity_main_wallet_error)");
        }
        showToastText(str);
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A missing id caches null, which reads back as a miss, so findViewById is tried again on
        // every later call for that id.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
