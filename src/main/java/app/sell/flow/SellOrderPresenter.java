/*
 * Drives the sell confirmation screen for one withdraw. It holds a WithdrawTransactionInfo, keeps
 * it updated from the wallet and the stored sell order, and pushes it to a FeeView by wallet type:
 * BTC, ETH or ETH token. On first attach observeTransactionInfo starts, and each update replaces
 * transactionInfo and redraws. After the view's send validation passes, loadSellOrderInfo fetches
 * the sell order, signs it for the wallet and reports a hash or an error back to the view. Each
 * subscription is registered with addDisposable.
 */
package app.sell.flow;

import app.base.mvp.BasePresenter;
import app.bitcoin.send.BitcoinAmountCalculator;
import app.bitcoin.send.SendValidator;
import app.bitcoin.send.TransactionPusher;
import app.di.AppComponent;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.domain.usecase.WalletSyncManager;
import app.portfolio.fiat.BtcConverter;
import app.wallet.model.WithdrawTransactionInfo;
import app.sell.usecase.SellOrderUseCase2;
import app.sell.usecase.GetSellOrderUseCase;
import app.sell.usecase.SellErrorMapper;
import app.sell.usecase.SellOrderUseCase;
import app.sell.usecase.SubmitSellTransactionsUseCase;
import app.wallet.session.SessionProvider;
import app.transfer.BtcTransferUseCase;
import app.wallet.eth.EthTransactionSender;
import app.wallet.eth.token.EthTokenTransferPreparer;
import app.wallet.eth.token.TokenTransferUseCase;
import app.wallet.usecase.WalletObserver;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.util.Objects;

public final class SellOrderPresenter extends BasePresenter {
    /**
     * Dependency fields are filled only by the constructor; each use site checks for null and ends
     * with throw null, so an unset field raises NullPointerException at first use.
     */
    public SellOrderUseCase confirmSellPaymentUseCase;
    public BtcConverter btcConverter;
    public BtcTransferUseCase btcTransferUseCase;
    public TransactionPusher getBalanceUseCase;
    public EthTokenTransferPreparer getTokenUseCase;
    public EthTransactionSender getWalletUseCase;
    public GetSellOrderUseCase getSellTransactionUseCase;
    public SellOrderUseCase2 getSellOrderInfoUseCase;
    public BitcoinAmountCalculator bitcoinAmountCalculator;
    public WalletSyncManager syncManager;
    public WalletObserver observeWalletUseCase;
    public SubmitSellTransactionsUseCase saveSellTransactionsUseCase;
    /**
     * The one piece of state that changes: the constructor sets it, observeTransactionInfo
     * replaces it on each non-empty update, and the confirm, load and display code reads it at
     * call time.
     */
    public WithdrawTransactionInfo transactionInfo;
    public SendValidator validateBtcTxDataUseCase;
    public app.wallet.eth.SendValidator validateEthTxDataUseCase;
    public TokenTransferUseCase validateEthTokenTxDataUseCase;

    /**
     * Resolves every collaborator from the application-wide AppComponent. The three sell-API use
     * cases are built here, each with its own sellApiProvider.get(); the rest come ready-made from
     * the component. prefsHolder, resourceManager and analytics are not declared in this class, so
     * they are inherited from BasePresenter.
     */
    public SellOrderPresenter(WithdrawTransactionInfo transactionInfo) {
        super();
        r0.s.c.j.e(transactionInfo, "transactionInfo");
        this.transactionInfo = transactionInfo;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        SessionProvider sessionManager = appComponent.sessionManagerProvider.get();
        prefsHolder = appComponent.prefsHolderProvider.get();
        getUserIdUseCase = appComponent.getUserIdUseCase();
        resourceManager = appComponent.resourceManagerProvider.get();
        analytics = appComponent.analyticsProvider.get();
        // SellOrderUseCase and SellOrderUseCase2 each call appComponent.getUserIdUseCase() again
        // instead of reusing the getUserIdUseCase field assigned above.
        confirmSellPaymentUseCase = new SellOrderUseCase(appComponent.sellApiProvider.get(), appComponent.getUserIdUseCase());
        getSellTransactionUseCase = appComponent.getSellTransactionUseCase();
        getSellOrderInfoUseCase = new SellOrderUseCase2(appComponent.sellApiProvider.get(), appComponent.getUserIdUseCase());
        btcConverter = appComponent.btcConverter();
        observeWalletUseCase = appComponent.observeWalletUseCase();
        saveSellTransactionsUseCase = new SubmitSellTransactionsUseCase(appComponent.sellApiProvider.get());
        getBalanceUseCase = appComponent.getBalanceUseCase();
        btcTransferUseCase = appComponent.btcTransferUseCase();
        bitcoinAmountCalculator = appComponent.bitcoinAmountCalculator();
        getTokenUseCase = appComponent.getTokenUseCase();
        getWalletUseCase = appComponent.getWalletUseCase();
        validateBtcTxDataUseCase = appComponent.validateBtcTxDataUseCase();
        validateEthTxDataUseCase = appComponent.validateEthTxDataUseCase();
        validateEthTokenTxDataUseCase = appComponent.validateEthTokenTxDataUseCase();
        syncManager = appComponent.syncManagerProvider.get();
    }

    /**
     * Builds the Completable that confirms a sell payment but does not subscribe to it. It
     * resolves the user id, then flatMapCompletable gives SellOrderMapper the order's
     * digitalAmount, its id and the hash; any error is rerouted through SellErrorMapper by
     * onErrorResumeNext. Amount and id are read into locals now, so a later transactionInfo
     * refresh does not change a Completable already built.
     */
    public static final io.reactivex.Completable confirmSellPayment(SellOrderPresenter presenter, String hash) {
        SellOrderUseCase sellOrderUseCase = presenter.confirmSellPaymentUseCase;
        if (sellOrderUseCase == null) {
            r0.s.c.j.k("confirmSellPaymentUseCase");
            throw null;
        }
        WithdrawTransactionInfo withdrawTransactionInfo = presenter.transactionInfo;
        BigDecimal digitalAmount = withdrawTransactionInfo.digitalAmount;
        String orderId = withdrawTransactionInfo.id;
        r0.s.c.j.e(digitalAmount, "digitalAmount");
        r0.s.c.j.e(orderId, "orderId");
        r0.s.c.j.e(hash, "hash");
        io.reactivex.Completable completable = sellOrderUseCase.getUserIdUseCase.invoke().flatMapCompletable(new app.sell.usecase.SellOrderMapper<>(sellOrderUseCase, digitalAmount, orderId, hash)).onErrorResumeNext(SellErrorMapper.INSTANCE);
        r0.s.c.j.d(completable, "getUserIdUseCase()\n     \u2026)\n            }\n        }");
        return completable;
    }

    /**
     * Runs after the view's send validation succeeds. For the wallet type in transactionInfo it
     * calls showLoading, fetches the sell order by transactionInfo.id and flatMaps it through a
     * signer for that wallet. The three branches differ only in signer, scheduler transformer and
     * callbacks. In the token branch the emitted hash goes to showSuccessView and then
     * hideLoading; an error goes to hideLoading and then handleLoadError.
     */
    public static final void loadSellOrderInfo(SellOrderPresenter presenter) {
        Coin wallet = presenter.transactionInfo.wallet;
        if (wallet instanceof BtcWallet) {
            BtcWallet btcWallet = (BtcWallet) wallet;
            ((FeeView) presenter.view).showLoading();
            SellOrderUseCase2 getSellOrderInfo = presenter.getSellOrderInfoUseCase;
            if (getSellOrderInfo == null) {
                r0.s.c.j.k("getSellOrderInfoUseCase");
                throw null;
            }
            io.reactivex.disposables.Disposable disposable = getSellOrderInfo.sellOrder(presenter.transactionInfo.id).flatMap(new SellOrderMapper<>(presenter, btcWallet)).compose(SchedulerTransformer.INSTANCE).subscribe(new HashStoreConsumer<>(presenter), new ErrorConsumer<>(presenter));
            r0.s.c.j.d(disposable, "getSellOrderInfoUseCase(\u2026ror(error)\n            })");
            // Registered with addDisposable, like every subscription in this presenter, so the
            // presenter keeps hold of it.
            presenter.addDisposable(disposable);
        } else if (wallet instanceof EthWallet) {
            EthWallet ethWallet = (EthWallet) wallet;
            ((FeeView) presenter.view).showLoading();
            SellOrderUseCase2 getSellOrderInfo = presenter.getSellOrderInfoUseCase;
            if (getSellOrderInfo == null) {
                r0.s.c.j.k("getSellOrderInfoUseCase");
                throw null;
            }
            io.reactivex.disposables.Disposable disposable = getSellOrderInfo.sellOrder(presenter.transactionInfo.id).flatMap(new SignSellMapper<>(presenter, ethWallet)).compose(SingleSchedulerTransformer.INSTANCE).subscribe(new HashSuccessConsumer<>(presenter), new ErrorHandlerConsumer<>(presenter));
            r0.s.c.j.d(disposable, "getSellOrderInfoUseCase(\u2026ror(error)\n            })");
            presenter.addDisposable(disposable);
        } else {
            // An unknown wallet type throws here synchronously, outside any stream, before
            // showLoading is called, so no error callback runs and the view is untouched.
            if (!(wallet instanceof EthToken)) {
                throw new IllegalStateException("Unsupported wallet");
            }
            EthToken ethToken = (EthToken) wallet;
            ((FeeView) presenter.view).showLoading();
            SellOrderUseCase2 getSellOrderInfo = presenter.getSellOrderInfoUseCase;
            if (getSellOrderInfo == null) {
                r0.s.c.j.k("getSellOrderInfoUseCase");
                throw null;
            }
            // flatMap turns the fetched order into a String hash Single; SchedulersTransformer
            // then routes it through observeOnMainSingle before the two consumers.
            io.reactivex.disposables.Disposable disposable = getSellOrderInfo.sellOrder(presenter.transactionInfo.id).flatMap(new SellTransactionSigner<>(presenter, ethToken)).compose(SchedulersTransformer.INSTANCE).subscribe(new HashResultConsumer<>(presenter), new OrderErrorHandler<>(presenter));
            r0.s.c.j.d(disposable, "getSellOrderInfoUseCase(\u2026ror(error)\n            })");
            presenter.addDisposable(disposable);
        }
    }

    /**
     * Reports a failed sell flow. After the stack trace is printed, AmountMoneyException selects
     * the not-enough-money message, and any other throwable goes to showError with its message.
     * That message can be null, and the fragment then shows a generic error string. Loading state
     * is not touched here; OrderErrorHandler calls hideLoading before this.
     */
    public static final void handleLoadError(SellOrderPresenter presenter, Throwable error) {
        // Throws NullPointerException on a null presenter before the view is touched.
        Objects.requireNonNull(presenter);
        error.printStackTrace();
        if (error instanceof AmountMoneyException) {
            ((FeeView) presenter.view).showErrorNotEnoughMoney();
        } else {
            ((FeeView) presenter.view).showError(error.getMessage());
        }
    }

    /**
     * On every attach it shows the fee spinner if syncManager contains the transaction's wallet,
     * and the fee text otherwise. It then renders the current transactionInfo. A null syncManager
     * throws, but only after super.attachView has already run.
     */
    @Override
    public void attachView(com.arellomobile.mvp.MvpView attachedView) {
        super.attachView((FeeView) attachedView);
        WalletSyncManager walletSyncManager = this.syncManager;
        if (walletSyncManager != null) {
            if (walletSyncManager.containsWallet(this.transactionInfo.wallet)) {
                ((FeeView) this.view).showLoadingFee();
            } else {
                ((FeeView) this.view).hideLoadingFee();
            }
            showTransactionByWallet(this.transactionInfo);
            return;
        }
        r0.s.c.j.k("syncManager");
        throw null;
    }


    /**
     * Keeps transactionInfo in step with the wallet and the stored sell order. combineLatest emits
     * only once both sources have emitted, and after that on each emission from either source,
     * pairing the newest wallet with the newest order. BTC pairs need a Single per pair for the
     * fee. ETH and token pairs are mapped synchronously.
     */
    public void observeTransactionInfo() {
        io.reactivex.Flowable gVar;
        Coin wallet = this.transactionInfo.wallet;
        if (wallet instanceof BtcWallet) {
            WalletObserver walletFetcher = this.observeWalletUseCase;
            if (walletFetcher != null) {
                io.reactivex.Flowable flowableWallet = walletFetcher.observe(wallet);
                GetSellOrderUseCase getSellOrderUseCase = this.getSellTransactionUseCase;
                if (getSellOrderUseCase != null) {
                    // WalletTransactionZipper is the combiner that merges each wallet value with
                    // the latest value from getSellOrder for this transaction id.
                    io.reactivex.Flowable combined = io.reactivex.Flowable.combineLatest(flowableWallet, getSellOrderUseCase.getSellOrder(this.transactionInfo.id), WalletTransactionZipper.INSTANCE);
                    BtcFeeCalculator feeCalculator = new BtcFeeCalculator(this);
                    io.reactivex.internal.functions.ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                    // With unbounded concurrency, fee Singles for successive pairs can overlap and
                    // complete out of order, so an older pair's result may arrive after a newer
                    // one.
                    gVar = combined.flatMapSingle(feeCalculator, false, Integer.MAX_VALUE);
                    r0.s.c.j.d(gVar, "Flowable.combineLatest(o\u2026          }\n            }");
                } else {
                    r0.s.c.j.k("getSellTransactionUseCase");
                    throw null;
                }
            } else {
                r0.s.c.j.k("observeWalletUseCase");
                throw null;
            }
        } else if ((wallet instanceof EthWallet) || (wallet instanceof EthToken)) {
            WalletObserver walletFetcher2 = this.observeWalletUseCase;
            if (walletFetcher2 != null) {
                io.reactivex.Flowable flowableWallet2 = walletFetcher2.observe(wallet);
                GetSellOrderUseCase getSellOrderUseCase2 = this.getSellTransactionUseCase;
                if (getSellOrderUseCase2 != null) {
                    // ETH wallets and ETH tokens share this path: WalletTxPairer combines each
                    // pair and EthTransactionInfoMapper maps the result in place.
                    gVar = io.reactivex.Flowable.combineLatest(flowableWallet2, getSellOrderUseCase2.getSellOrder(this.transactionInfo.id), WalletTxPairer.INSTANCE).map(new EthTransactionInfoMapper(this));
                    r0.s.c.j.d(gVar, "Flowable.combineLatest(o\u2026          }\n            }");
                } else {
                    r0.s.c.j.k("getSellTransactionUseCase");
                    throw null;
                }
            } else {
                r0.s.c.j.k("observeWalletUseCase");
                throw null;
            }
        } else {
            IllegalStateException error = new IllegalStateException("Unsupported wallet");
            int bufferSize = io.reactivex.Flowable.bufferSize();
            java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(error);
            // A stream that only signals the IllegalStateException, so an unsupported wallet
            // reaches the shared subscribe below as an error, which StackTraceLogger only prints.
            gVar = new io.reactivex.internal.operators.flowable.FlowableError<>(errorSupplier);
            r0.s.c.j.d(gVar, "Flowable.error(IllegalSt\u2026on(\"Unsupported wallet\"))");
        }
        // Observed on the Android main thread because the consumer writes transactionInfo and
        // updates views. RequestMax requests Long.MAX_VALUE up front, so this subscription never
        // applies backpressure to upstream.
        io.reactivex.disposables.Disposable disposable = gVar.observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object item) {
                // An Optional with a null value is skipped, so the last shown info stays in place.
                // A present value replaces transactionInfo before it is redrawn, so later confirm
                // and load calls read it.
                WithdrawTransactionInfo info = (WithdrawTransactionInfo) ((Optional) item).value;
                if (info != null) {
                    SellOrderPresenter presenter = SellOrderPresenter.this;
                    presenter.transactionInfo = info;
                    presenter.showTransactionByWallet(info);
                }
            }
        }, StackTraceLogger.INSTANCE, Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        r0.s.c.j.d(disposable, "getTransactionInfo()\n   \u2026ackTrace()\n            })");
        addDisposable(disposable);
    }

    /**
     * Returns saveSellTransactionsUseCase, and throws NullPointerException through throw null if
     * it was never set.
     */
    public final SubmitSellTransactionsUseCase getSaveSellTransactionsUseCase() {
        SubmitSellTransactionsUseCase useCase = this.saveSellTransactionsUseCase;
        if (useCase == null) {
            r0.s.c.j.k("saveSellTransactionsUseCase");
            throw null;
        }
        return useCase;
    }

    /**
     * Routes the info to the view method for its wallet type. Any other type falls through
     * silently and nothing is redrawn. Called from attachView and from each update in
     * observeTransactionInfo.
     */
    public final void showTransactionByWallet(WithdrawTransactionInfo withdrawTransactionInfo) {
        Coin wallet = withdrawTransactionInfo.wallet;
        if (wallet instanceof BtcWallet) {
            ((FeeView) this.view).showBtcTransactionInfo(withdrawTransactionInfo);
        } else if (wallet instanceof EthWallet) {
            ((FeeView) this.view).showEthTransactionInfo(withdrawTransactionInfo);
        } else if (wallet instanceof EthToken) {
            ((FeeView) this.view).showEthTokenTransactionInfo(withdrawTransactionInfo);
        }
    }

    /** The user id use case the constructor keeps (the sell use cases take their own). */
    public app.credential.UserIdSource getUserIdUseCase;

    /** Moxy's first attach (onFirstViewAttach): the withdraw info follows the wallet and the stored sell from here. */
    @Override
    public void d() {
        observeTransactionInfo();
    }

    /**
     * Marker throwable with no state; handleLoadError recognises it only by type to show the
     * not-enough-money message instead of a message text.
     */
    public static final class AmountMoneyException extends Throwable {
    }
}
