/*
 * Handles the three buttons of the send-success screen: each click fetches the activity's
 * presenter, drives its viewState as a SendView and logs an analytics event. Kind 0 closes the
 * view, kind 1 opens a new send for the same wallet, and kind 2 shares the sent transaction
 * through a share call chosen by wallet type. For EthToken and XdcWallet no share call is made
 * here: a wallet is fetched asynchronously, observed on the main thread and handed to a resend
 * consumer, with the subscription kept by the presenter.
 */
package com.dordeza.android.presentation.screens.send.success;

import android.os.Bundle;
import android.view.View;

import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import app.wallet.eth.WalletSyncFetcher;
import app.transfer.validation.XdcWalletStreamProvider;
import app.send.success.ErrorLogConsumer;
import app.send.success.EthWalletResendConsumer;
import app.send.success.OtherWalletResendConsumer;
import app.send.success.SendView;
import app.send.success.TxInfoPresenter;
import app.analytics.AppExtensionsKt;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleObserveOn;

import kotlin.jvm.internal.Intrinsics;

// Button handler of the success screen: kind 0 is "done", 1 is "send more", 2 is "share".
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object and cast to SendSuccessActivity on every click; getPresenter throws if the
     * activity's presenter was never assigned.
     */
    public final Object activity;

    public ButtonClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            TxInfoPresenter presenter = ((SendSuccessActivity) this.activity).getPresenter();
            ((SendView) presenter.viewState).closeSendView();
            Bundle bundle = new Bundle();
            // Each of the three events carries the wallet's short name under the key "coin".
            bundle.putString("coin", presenter.wallet.getShortName());
            presenter.getAnalytics().logEvent("send_success_ok", bundle);
        } else if (i == 1) {
            TxInfoPresenter presenter2 = ((SendSuccessActivity) this.activity).getPresenter();
            ((SendView) presenter2.viewState).showSendView(presenter2.wallet);
            Bundle bundle2 = new Bundle();
            bundle2.putString("coin", presenter2.wallet.getShortName());
            presenter2.getAnalytics().logEvent("send_success_share", bundle2);
        } else if (i == 2) {
            TxInfoPresenter presenter3 = ((SendSuccessActivity) this.activity).getPresenter();
            // The presenter's amount, addressTo and hash feed every direct share call; EosWallet,
            // ElbeVik and BnbWallet also get its memo.
            Coin coin = presenter3.wallet;
            // The instanceof chain is tested in order and the first match wins; a wallet matching
            // none is not shared, yet the share event below is still logged.
            if (coin instanceof BtcWallet) {
                ((SendView) presenter3.viewState).shareBtcTransaction(presenter3.amount, presenter3.addressTo, presenter3.hash, (BtcWallet) coin);
            } else if (coin instanceof BtcvWallet) {
                ((SendView) presenter3.viewState).shareBtcvTransaction(presenter3.amount, presenter3.addressTo, presenter3.hash, (BtcvWallet) coin);
            } else if (coin instanceof DogeWallet) {
                ((SendView) presenter3.viewState).shareDogeTransaction(presenter3.amount, presenter3.addressTo, presenter3.hash, (DogeWallet) coin);
            } else if (coin instanceof BchWallet) {
                ((SendView) presenter3.viewState).shareBchTransaction(presenter3.amount, presenter3.addressTo, presenter3.hash, (BchWallet) coin);
            } else if (coin instanceof EthWallet) {
                ((SendView) presenter3.viewState).shareEthTransaction(presenter3.amount, presenter3.addressTo, presenter3.hash, (EthWallet) coin);
            } else if (coin instanceof EosWallet) {
                ((SendView) presenter3.viewState).shareEosTransaction(presenter3.amount, presenter3.addressTo, presenter3.hash, (EosWallet) coin, presenter3.memo);
            } else if (coin instanceof ElbeVik) {
                ((SendView) presenter3.viewState).shareElbeVikTransaction(presenter3.amount, presenter3.addressTo, presenter3.hash, (ElbeVik) coin, presenter3.memo);
            } else if (coin instanceof BnbWallet) {
                ((SendView) presenter3.viewState).shareBnbTransaction(presenter3.amount, presenter3.addressTo, presenter3.hash, (BnbWallet) coin, presenter3.memo);
            } else if (coin instanceof TonWallet) {
                ((SendView) presenter3.viewState).shareTonTransaction(presenter3.amount, presenter3.addressTo, presenter3.hash, (TonWallet) coin);
            } else if (coin instanceof EthToken) {
                // When getEthWalletUseCase is unassigned, the else branch throws
                // UninitializedPropertyAccessException naming it.
                WalletSyncFetcher walletSyncFetcher = presenter3.getEthWalletUseCase;
                if (walletSyncFetcher != null) {
                    // Syncs the account at the token's accountIndex and keeps only the first
                    // emission; firstOrError fails the Single if the stream completes empty, and
                    // that error goes to ErrorLogConsumer.
                    Single syncWalletAt = walletSyncFetcher.syncWalletAt(((EthToken) coin).accountIndex).firstOrError();
                    // With observeOn the main thread, the resend consumer runs there rather than
                    // on the thread the sync emits on.
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    Disposable disposable = new SingleObserveOn<>(syncWalletAt, scheduler).subscribe(new EthWalletResendConsumer<>(presenter3), ErrorLogConsumer.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(disposable, "getEthWalletUseCase(wall\u2026) }\n                    }");
                    // The presenter keeps the disposable via addDisposable; the XdcWallet branch
                    // does the same through addToComposite on presenter.disposables.
                    presenter3.addDisposable(disposable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("getEthWalletUseCase");
                    throw null;
                }
            } else if (coin instanceof XdcWallet) {
                XdcWalletStreamProvider xdcWalletStreamProvider = presenter3.txHelper;
                if (xdcWalletStreamProvider != null) {
                    // Takes the first wallet list the stream emits; OtherWalletResendConsumer
                    // receives it on the main thread, while an error or an empty stream goes to
                    // ErrorLogConsumer.
                    Single wallets = xdcWalletStreamProvider.observeWallets().firstOrError();
                    Scheduler scheduler2 = AndroidSchedulers.mainThread();
                    Disposable disposable2 = new SingleObserveOn<>(wallets, scheduler2).subscribe(new OtherWalletResendConsumer<>(presenter3), ErrorLogConsumer.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(disposable2, "getXdcWalletUseCase()\n  \u2026()\n                    })");
                    AppExtensionsKt.addToComposite(disposable2, presenter3.disposables);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("getXdcWalletUseCase");
                    throw null;
                }
            }
            // Logged right after the branch, so in the two asynchronous branches the event is
            // logged before the resend consumer runs.
            Bundle bundle3 = new Bundle();
            bundle3.putString("coin", presenter3.wallet.getShortName());
            presenter3.getAnalytics().logEvent("send_success_share", bundle3);
        } else {
            // Any kind other than 0, 1 or 2 throws a NullPointerException via throw null.
            throw null;
        }
    }
}
