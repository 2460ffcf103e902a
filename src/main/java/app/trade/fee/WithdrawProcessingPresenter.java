/*
 * Drives the withdrawal-processing screen for one sell order id. It loads the order, submits it
 * back as a sell transaction, finds the wallet for the order's currency, and lets
 * WalletTransactionMapper compute fees; it then shows a confirmation or an error.
 * WalletTransactionMapper and BtcFeeConverter read its public use-case fields, so those fields
 * must be set before a load starts, which the constructor does. Loading starts when the first view
 * attaches, and handleError maps each failure type to one view message.
 */
package app.trade.fee;

import app.analytics.AppExtensionsKt;
import app.base.BasePresenter;
import app.bitcoin.send.BitcoinAmountCalculator;
import app.di.AppComponent;
import app.portfolio.fiat.BtcConverter;
import app.portfolio.fiat.EthConverter;
import app.prefs.PrefsHolder;
import app.sell.usecase.GetSellOrderUseCase;
import app.sell.usecase.SellOrderUseCase2;
import app.sell.usecase.SubmitSellTransactionsUseCase;
import app.wallet.sell2.SellOrder;
import app.wallet.usecase.WalletNameFinder;
import app.wallet.usecase.WalletsUseCase;
import app.wallet.usecase.WalletsUseCaseHolder;

import com.dordeza.android.App;

import java.math.BigDecimal;

import r0.s.c.j;

public final class WithdrawProcessingPresenter extends BasePresenter<PaymentView> {
    /**
     * Keys both the order-info lookup here and the sell-transaction lookup in
     * WalletTransactionMapper.
     */
    public final String orderId;

    public SellOrderUseCase2 getSellOrderInfoUseCase;
    public GetSellOrderUseCase getSellTransactionUseCase;
    public SubmitSellTransactionsUseCase saveSellTransactionsUseCase;
    public WalletsUseCaseHolder getWalletByNameUseCase;
    public BtcConverter convertBtcToFiatUseCase;
    public EthConverter calculateFeeUseCase;
    public BitcoinAmountCalculator calculateBtcFee;

    public WithdrawProcessingPresenter(String orderId) {
        super();
        j.e(orderId, "orderId");
        this.orderId = orderId;
        // Every dependency comes from the application-wide component, including the inherited
        // storage, userIdUseCase, gateway and lockStore fields.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        storage = appComponent.storageProvider.get();
        userIdUseCase = appComponent.provideUserIdUseCase();
        gateway = appComponent.gatewayProvider.get();
        lockStore = appComponent.lockStoreProvider.get();
        getSellOrderInfoUseCase = new SellOrderUseCase2(appComponent.sellGatewayProvider.get(), appComponent.provideUserIdUseCase());
        getSellTransactionUseCase = appComponent.provideGetSellOrderUseCase();
        saveSellTransactionsUseCase = new SubmitSellTransactionsUseCase(appComponent.sellGatewayProvider.get());
        getWalletByNameUseCase = new WalletsUseCaseHolder(appComponent.provideRefreshUseCase());
        convertBtcToFiatUseCase = appComponent.provideBtcConverter();
        calculateFeeUseCase = appComponent.provideEthConverter();
        calculateBtcFee = appComponent.provideBitcoinAmountCalculator();
    }

    @Override
    public void onFirstViewAttach() {
        loadSellOrderInfo();
    }

    public final void loadSellOrderInfo() {
        // Loading is shown before subscribing and hidden in both the success and the error
        // callback, so every finished chain clears it.
        view.showLoading();
        io.reactivex.disposables.Disposable disposable = getSellOrderInfoUseCase.sellOrder(orderId)
                .flatMap(orderInfo -> {
                    j.e(orderInfo, "orderInfo");
                    // The order is submitted as a one-element list. andThen subscribes to the
                    // wallet lookup only after that submission completes, so a failed submission
                    // skips the lookup and reaches handleError. firstOrError keeps the first
                    // wallet list emitted, and an empty stream fails with NoSuchElementException.
                    return saveSellTransactionsUseCase.submitTransactions(AppExtensionsKt.singletonListOf(new SellOrder(
                            orderInfo.paymentId,
                            orderInfo.digitalCurrency,
                            orderInfo.digitalAmount,
                            orderInfo.fiatCurrency,
                            orderInfo.fiatAmount,
                            orderInfo.refundAddress,
                            orderInfo.mode,
                            orderInfo.status,
                            orderInfo.createdAt,
                            orderInfo.createdAt,
                            orderInfo.payAddress,
                            orderInfo.digitalAmount,
                            "",
                            BigDecimal.ZERO,
                            orderInfo.id
                    // all wallets, loaded with the use case's default arguments, filtered by the order's currency
                    ))).andThen(WalletsUseCase.getWallets$default(getWalletByNameUseCase.getAllWalletsUseCase, false, false, 3)
                            .firstOrError()
                            .map(new WalletNameFinder<>(orderInfo.digitalCurrency))
                            .flatMap(new WalletTransactionMapper<>(this, orderInfo)));
                })
                .compose(WithdrawInfoTransformer.INSTANCE)
                .subscribe(info -> {
                    view.hideLoading();
                    view.showConfirmationView((app.wallet.model.WithdrawTransactionInfo) info);
                }, error -> {
                    view.hideLoading();
                    WithdrawProcessingPresenter presenter = this;
                    j.d(error, "error");
                    presenter.handleError((Throwable) error);
                });

        j.d(disposable, "getSellOrderInfoUseCase(…ror(error)\n            })");
        addDisposable(disposable);
    }

    /**
     * Maps each failure to one view message: SellOrderException to already paid,
     * TransactionException to unknown error, and the two wallet exceptions to their wallet
     * messages. Anything else, including stream errors such as NoSuchElementException, shows a
     * generic error that carries a ReloadAction bound to this presenter.
     */
    private void handleError(Throwable error) {
        error.printStackTrace();
        if (error instanceof SellOrderUseCase2.SellOrderException) {
            view.showErrorAlreadyPaid();
        } else if (error instanceof TransactionException) {
            view.showUnknownError();
        } else if (error instanceof MissingWalletException) {
            view.showErrorWalletNotAdded();
        } else if (error instanceof UnsupportedWalletException) {
            view.showErrorUnsupportedWallet();
        } else {
            view.showError(new ReloadAction(this));
        }
    }

    /**
     * Extends Throwable directly, so it is a checked type. WalletTransactionMapper throws it
     * through rethrow when no wallet matches the order's currency.
     */
    public static final class MissingWalletException extends Throwable {
    }

    /**
     * Raised by WalletTransactionMapper for a wallet that is neither a BtcWallet, an EthWallet nor
     * an EthToken.
     */
    public static final class UnsupportedWalletException extends Throwable {
    }

    /**
     * handleError maps it to the unknown-error message.
     */
    public static final class TransactionException extends Throwable {
    }
}
