/*
 * Builds the click handler for the inactive-wallet screen's create button, which
 * InactiveWalletActivity.setCreateButtonState installs with action type 0 or 1. Type 0 asks the
 * presenter's C field to open account creation, passing the presenter's promoEnabled flag. Type 1
 * runs an Rx chain on the presenter's eosAccountUseCase and hands the resulting subscription to
 * the presenter.
 */
package com.dordeza.android.presentation.screens.main.inactiveWallet;

import android.view.View;

import app.eos.account.EmptyAction;
import app.eos.account.EosAccountPresenter;
import app.eos.account.StackTraceConsumer;
import app.eos.wallet.usecase.CreateEosWalletMapper;
import app.eos.wallet.usecase.EosWalletDeps;
import app.eos.wallet.usecase.SendConfigAfterWalletAction;

import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import r0.n.g;
import r0.s.c.j;

/**
 * One class serves both button modes; the int chosen at construction decides the branch on every
 * click.
 */
public final class ActionClickListener implements View.OnClickListener {
    // 0 opens account creation, 1 enables the existing account
    public final int actionType;
    /**
     * Typed as Object but cast to InactiveWalletActivity on every click, so any other owner fails
     * with ClassCastException when the button is tapped.
     */
    public final Object owner;

    public ActionClickListener(int actionType, Object owner) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        // Only 0 and 1 are handled; any other actionType reaches the bare throw null below and
        // raises NullPointerException.
        if (i != 0) {
            if (i == 1) {
                EosAccountPresenter presenter = ((InactiveWalletActivity) this.owner).getPresenter();
                EosWalletDeps enableEosAccount = presenter.eosAccountUseCase;
                if (enableEosAccount == null) {
                    j.k("enableEosAccount");
                    throw null;
                }
                String account = g.j(presenter.accountNames);
                j.e(account, "account");
                Single privateKey = enableEosAccount.eosGateway.getSelectedFiat();
                CreateEosWalletMapper mapper = new CreateEosWalletMapper<>(enableEosAccount, account);
                // Fails fast with NullPointerException if getSelectedFiat returned null, before
                // anything is subscribed.
                Objects.requireNonNull(privateKey);
                // doOnComplete runs SendConfigAfterWalletAction only when the mapper's completable
                // finishes normally; an error skips it.
                Completable completable = privateKey.flatMapCompletable(mapper).doOnComplete(new SendConfigAfterWalletAction(enableEosAccount));
                j.d(completable, "eosGateway.getPrivateKey\u2026e { sendConfigUseCase() }");
                Scheduler mainThread = AndroidSchedulers.mainThread();
                // observeOn moves the completion and error callbacks onto the Android main thread,
                // where EmptyAction.INSTANCE and StackTraceConsumer.INSTANCE receive them.
                Disposable disposable = completable.observeOn(mainThread).subscribe(EmptyAction.INSTANCE, StackTraceConsumer.INSTANCE);
                j.d(disposable, "enableEosAccount.execute\u2026tackTrace()\n            }");
                // The presenter, not this short-lived listener, keeps the Disposable, so the
                // subscription's lifetime is tied to the presenter.
                presenter.addDisposable(disposable);
                return;
            }
            throw null;
        }
        // Action type 0 performs no Rx work and only forwards the presenter's promoEnabled value.
        EosAccountPresenter presenter = ((InactiveWalletActivity) this.owner).getPresenter();
        presenter.C.showEosCreateAccountView(presenter.promoEnabled);
    }
}
