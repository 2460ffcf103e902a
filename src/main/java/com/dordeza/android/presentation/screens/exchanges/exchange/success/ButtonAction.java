/*
 * Routes the three buttons of the exchange success screen through one zero-argument callback type
 * whose index picks the branch: 0 closes the screen, 1 shares the finished transaction, 2 opens
 * the exchange amount screen. Each branch casts the stored activity, asks it for its presenter and
 * acts on the presenter's view or state. The share branch picks a view method by the runtime type
 * of the presenter's wallet and reads the matching exchange record and txHash from the presenter.
 * Token wallets instead start an asynchronous load of the parent wallet whose result reaches an
 * ExchangeSuccessObserver built on the presenter.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.success;

import app.core.main.domain.model.wallet.BinanceWallet;
import app.core.main.domain.model.wallet.BitcoinCashWallet;
import app.core.main.domain.model.wallet.BitcoinVaultWallet;
import app.core.main.domain.model.wallet.BitcoinWallet;
import app.core.main.domain.model.wallet.CurrencyModel;
import app.core.main.domain.model.wallet.DogecoinWallet;
import app.core.main.domain.model.wallet.EthereumWallet;
import app.core.main.domain.model.wallet.MemoTokenWallet;
import app.core.main.domain.model.wallet.MemoWallet;
import app.core.main.domain.model.wallet.TokenWallet;
import app.core.main.domain.usecase.wallet.GetEthWalletUseCase;
import app.core.main.presentation.screens.exchange.result.model.BinanceExchange;
import app.core.main.presentation.screens.exchange.result.model.BitcoinCashExchange;
import app.core.main.presentation.screens.exchange.result.model.BitcoinExchange;
import app.core.main.presentation.screens.exchange.result.model.BitcoinVaultExchange;
import app.core.main.presentation.screens.exchange.result.model.DogecoinExchange;
import app.core.main.presentation.screens.exchange.result.model.EthereumExchange;
import app.core.main.presentation.screens.exchange.result.model.MemoExchange;
import app.core.main.presentation.screens.exchange.result.mvp.ExchangeSuccessObserver;
import app.core.main.presentation.screens.exchange.result.mvp.ExchangeSuccessPresenter;
import app.core.main.presentation.screens.exchange.result.mvp.ExchangeSuccessView;
import app.core.main.util.common.ViewUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m0.b.u;
import m0.b.x;

public final class ButtonAction extends Lambda implements Function0<Unit> {
    /**
     * Selects the branch in invoke; ExchangeSuccessActivity.setupViews creates instances with 0, 1
     * and 2 only.
     */
    public final int index;
    /**
     * Kept as Object and cast to ExchangeSuccessActivity in every branch, so any other type fails
     * with ClassCastException on click.
     */
    public final Object activity;

    public ButtonAction(int i, Object obj) {
        // Arity 0 matches the zero parameters of Function0.
        super(0);
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final Unit invoke() {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    // Any index other than 0, 1 or 2 ends here, and throwing null raises a
                    // NullPointerException.
                    throw null;
                } else {
                    ((ExchangeSuccessActivity) this.activity).getPresenter().view.openExchangeAmount();
                    return Unit.INSTANCE;
                }
            } else {
                // Index 1, the share button; getPresenter throws if the activity's presenter was
                // never assigned.
                ExchangeSuccessPresenter presenter = ((ExchangeSuccessActivity) this.activity).getPresenter();
                // The chain stops at the first instanceof match, so a wallet that is an instance
                // of several of these types takes the earliest branch, and TokenWallet is tested
                // last; a wallet matching none shares nothing and still returns Unit.
                CurrencyModel wallet = presenter.wallet;
                if (wallet instanceof BitcoinWallet) {
                    ExchangeSuccessView view = presenter.view;
                    BitcoinExchange bitcoinExchange = presenter.bitcoinExchange;
                    // Throws if the presenter holds no exchange record for this wallet type; the
                    // same rule holds in each branch below.
                    Intrinsics.checkNotNull(bitcoinExchange);
                    view.shareBitcoinTransaction(bitcoinExchange.amount, presenter.bitcoinExchange.address, presenter.txHash, (BitcoinWallet) presenter.wallet);
                } else if (wallet instanceof BitcoinCashWallet) {
                    ExchangeSuccessView view = presenter.view;
                    BitcoinCashExchange bitcoinCashExchange = presenter.bitcoinCashExchange;
                    Intrinsics.checkNotNull(bitcoinCashExchange);
                    view.shareBitcoinCashTransaction(bitcoinCashExchange.amount, presenter.bitcoinCashExchange.address, presenter.txHash, (BitcoinCashWallet) presenter.wallet);
                } else if (wallet instanceof BitcoinVaultWallet) {
                    ExchangeSuccessView view = presenter.view;
                    BitcoinVaultExchange bitcoinVaultExchange = presenter.bitcoinVaultExchange;
                    Intrinsics.checkNotNull(bitcoinVaultExchange);
                    view.shareBitcoinVaultTransaction(bitcoinVaultExchange.amount, presenter.bitcoinVaultExchange.address, presenter.txHash, (BitcoinVaultWallet) presenter.wallet);
                } else if (wallet instanceof DogecoinWallet) {
                    ExchangeSuccessView view = presenter.view;
                    DogecoinExchange dogecoinExchange = presenter.dogecoinExchange;
                    Intrinsics.checkNotNull(dogecoinExchange);
                    view.shareDogecoinTransaction(dogecoinExchange.amount, presenter.dogecoinExchange.address, presenter.txHash, (DogecoinWallet) presenter.wallet);
                } else if (wallet instanceof EthereumWallet) {
                    ExchangeSuccessView view = presenter.view;
                    EthereumExchange ethereumExchange = presenter.ethereumExchange;
                    Intrinsics.checkNotNull(ethereumExchange);
                    view.shareEthereumTransaction(ethereumExchange.amount, presenter.ethereumExchange.address, presenter.txHash, (EthereumWallet) presenter.wallet);
                } else if (wallet instanceof MemoWallet) {
                    ExchangeSuccessView view = presenter.view;
                    MemoExchange memoExchange = presenter.memoExchange;
                    Intrinsics.checkNotNull(memoExchange);
                    // Both memo branches and the Binance branch always pass an empty memo string.
                    view.shareMemoWalletTransaction(memoExchange.amount, presenter.memoExchange.address, presenter.txHash, (MemoWallet) presenter.wallet, "");
                } else if (wallet instanceof MemoTokenWallet) {
                    ExchangeSuccessView view = presenter.view;
                    MemoExchange memoExchange = presenter.memoExchange;
                    Intrinsics.checkNotNull(memoExchange);
                    view.shareMemoTokenTransaction(memoExchange.amount, presenter.memoExchange.address, presenter.txHash, (MemoTokenWallet) presenter.wallet, "");
                } else if (wallet instanceof BinanceWallet) {
                    ExchangeSuccessView view = presenter.view;
                    BinanceExchange binanceExchange = presenter.binanceExchange;
                    Intrinsics.checkNotNull(binanceExchange);
                    view.shareBinanceTransaction(binanceExchange.amount, presenter.binanceExchange.address, presenter.txHash, (BinanceWallet) presenter.wallet, "");
                } else if (wallet instanceof TokenWallet) {
                    GetEthWalletUseCase getEthWalletUseCase = presenter.getEthWalletUseCase;
                    // The use case field must be set on the presenter; otherwise the else branch
                    // throws an uninitialized-property exception naming it.
                    if (getEthWalletUseCase != null) {
                        // Loads the parent ETH wallet, observes it on the main thread and hands it to the presenter
                        x ethWalletSource = getEthWalletUseCase.invoke(((TokenWallet) wallet).parentAddress).n();
                        u scheduler = m0.b.z.a.a_2.a();
                        ExchangeSuccessObserver successConsumer = new ExchangeSuccessObserver<>(presenter);
                        m0.b.c0.d errorConsumer = m0.b.d0.b.a_2.e;
                        m0.b.d0.d.f observer = new m0.b.d0.d.f<>(successConsumer, errorConsumer);
                        Objects.requireNonNull(observer, "observer is null");
                        // A NullPointerException from subscribing is rethrown unchanged; any other
                        // Throwable first goes through ViewUtils.throwIfFatal and is then wrapped
                        // as the cause of a new NullPointerException, so callers only see that
                        // type.
                        try {
                            ethWalletSource.b(new m0.b.d0.e.f.o.a_2<>(observer, scheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable th) {
                            ViewUtils.throwIfFatal(th);
                            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                            nullPointerException.initCause(th);
                            throw nullPointerException;
                        }
                        // The message is only diagnostic text; observer was created above and is
                        // never null here.
                        Intrinsics.checkNotNullExpressionValue(observer, "getEthWalletUseCase(wall\u2026  }\n                    }");
                        // Hands the observer to the presenter after the subscription has started.
                        presenter.subscribe(observer);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("getEthWalletUseCase");
                        throw null;
                    }
                }
                // Reached by every share branch, including the asynchronous token path, before any
                // result arrives.
                return Unit.INSTANCE;
            }
        } else {
            ((ExchangeSuccessActivity) this.activity).getPresenter().view.closeScreen();
            return Unit.INSTANCE;
        }
    }
}
