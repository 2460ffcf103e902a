/*
 * Click handler for the two login buttons: index 0 opens the lock setup for creating a wallet and
 * index 1 for importing one, through the presenter's view, and each then logs its analytics event.
 */
package com.dordeza.android.presentation.screens.login;

import app.main.core.extensions.ui.ViewUtils;
import app.main.core.presentation.screens.login.LoginPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletButtonAction
extends Lambda
implements Function0<Unit> {
    /**
     * 0 selects create and 1 selects import, as passed by MainActivity.setupUi.
     */
    public final int index;
    public final Object obj;

    public WalletButtonAction(int index, Object object) {
        super(0);
        this.index = index;
        this.obj = object;
    }

    @Override
    public final Unit invoke() {
        int which = this.index;
        if (which != 0) {
            if (which != 1) throw null;
            // obj is cast to MainActivity, so the constructor must receive one; its presenter is
            // read at click time, not when the action is built.
            LoginPresenter presenter = ((MainActivity)this.obj).presenter;
            presenter.view.openLockToImport();
            ViewUtils.logEvent$default(presenter.getScreenName(), "import_wallet", null, 2, null);
            return Unit.INSTANCE;
        }
        LoginPresenter presenter = ((MainActivity)this.obj).presenter;
        presenter.view.openLockToCreate();
        ViewUtils.logEvent$default(presenter.getScreenName(), "create_new_wallet", null, 2, null);
        return Unit.INSTANCE;
    }
}
