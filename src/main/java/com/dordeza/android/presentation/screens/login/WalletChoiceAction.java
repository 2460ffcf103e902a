/*
 * Handles clicks on the login buttons: invoke casts owner to LoginActivity, reads its presenter,
 * asks the presenter's view to open the PIN screen for create or import, and then logs the
 * matching analytics event.
 */
package com.dordeza.android.presentation.screens.login;

import app.login.wizard.LoginPresenter;
import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WalletChoiceAction extends Lambda implements Function0 {
    public final int index;
    /**
     * Must be a LoginActivity, because invoke casts it without a check.
     */
    public final Object owner;

    public WalletChoiceAction(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        // 0: create a new wallet, 1: import an existing one
        if (i == 0) {
            LoginPresenter loginPresenter = ((LoginActivity) this.owner).presenter;
            if (loginPresenter != null) {
                loginPresenter.view.navigateToPinForCreate();
                AppExtensionsKt.logEvent(loginPresenter.getAnalytics(), "create_new_wallet");
                // Returns Unit because Function0 callers expect a value.
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else if (i == 1) {
            LoginPresenter loginPresenter2 = ((LoginActivity) this.owner).presenter;
            if (loginPresenter2 != null) {
                loginPresenter2.view.navigateToPinForImport();
                AppExtensionsKt.logEvent(loginPresenter2.getAnalytics(), "import_wallet");
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            throw null;
        }
    }
}
