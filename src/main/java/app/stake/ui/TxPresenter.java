/*
 * Drives the transaction-detail screen for one transaction of any supported chain. The instance
 * initializer builds a gateway holder per chain from the application component, and the
 * constructor stores the starting transaction. a() renders the stored transaction right away; d()
 * picks a chain by runtime type and subscribes to that chain's gateway for fresh data. Results
 * come back on the Android main thread through small consumer classes, which call showTransaction
 * and so renderTransaction; that method stores the current transaction, calls the matching view
 * method and then starts the explorer-name lookup.
 */
package app.stake.ui;

import com.dordeza.android.App;

import app.base.mvp.BasePresenter;
import app.bch.transaction.BchAddressGatewayHolder;
import app.bitcoin.send.TransactionSyncer;
import app.bitcoin.send.TransactionExtractor;
import app.bnb.send.BnbTransactionValueMapper;
import app.di.AppComponent;
import app.doge.history.TransactionPreparer;
import app.doge.history.WalletTransactionExtractor;
import app.eos.wallet.usecase.EosAccountHolder;
import app.eos.wallet.usecase.EosTransactionHolder;
import app.prefs.PrefsHolder;
import app.transactiondetails.TransactionView;
import app.transfer.AssetExplorerLinks;
import app.transfer.SupportEmailIntentUseCase;
import app.transfer.TransactionExplorerNameCallable;
import app.analytics.AppExtensionsKt;
import app.wallet.eth.GatewayHolder;
import app.wallet.eth.token.TokenGatewayHolder;
import app.wallet.model2.BchTransaction;
import app.wallet.model2.BtcTransaction;
import app.wallet.model2.BtcvTransaction;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.EosTransaction;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.Transaction;
import app.wallet.model2.XdcTransaction;

import java.util.Objects;

public final class TxPresenter extends BasePresenter<TransactionView> {

    /**
     * Current transaction; renderTransaction overwrites it on every render, null included, and d()
     * reads it to choose the refresh branch.
     */
    public Transaction transaction;
    public GatewayHolder ethWalletTransactionUseCase;
    public TokenGatewayHolder ethTokenTransactionUseCase;
    public EosTransactionHolder eosTransactionUseCase;
    /**
     * Serves the ElbeVik branch as well: both the EOS and ElbeVik fee lookups go through its
     * eosGateway.getAccount.
     */
    public EosAccountHolder eosTransactionFeeUseCase;
    public app.bnb.send.BnbBalanceHolder bnbTransactionUseCase;
    public app.ton.briverix.GatewayHolder tonTransactionUseCase;
    public app.transfer.validation.XdcGatewayHolder xdcTransactionUseCase;
    public app.bitcoin.send.SendDependencies btcTransactionUseCase;
    public BchAddressGatewayHolder bchTransactionUseCase;
    public app.doge.history.SendDependencies dogeTransactionUseCase;
    public elbevik.transfer.GetElbeVikHolder elbeVikTransactionUseCase;
    public AssetExplorerLinks blockExplorer;
    public SupportEmailIntentUseCase transactionRepository;

    {
        // Runs before the constructor body, so App.getAppComponent must already return a component
        // when a TxPresenter is built; every holder is created here from component providers.
        AppComponent component = (AppComponent) App.getAppComponent();

        PrefsHolder prefsHolder = component.prefsProvider.get();
        analytics = component.analyticsTrackerProvider.get();

        // eosTransactionFeeUseCase and eosTransactionUseCase each wrap a value taken from the same
        // accountRepository provider.
        eosTransactionFeeUseCase = new EosAccountHolder(component.accountRepository.get());
        blockExplorer = new AssetExplorerLinks();
        transactionRepository = component.provideSupportEmailIntentUseCase();
        btcTransactionUseCase = new app.bitcoin.send.SendDependencies(
                component.networkExecutorProvider.get(),
                component.bitcoinGateway.get(),
                component.provideKeyUseCase()
        );
        bchTransactionUseCase = new BchAddressGatewayHolder(component.bchGateway.get());
        ethWalletTransactionUseCase = new GatewayHolder(component.ethereumGateway.get());
        ethTokenTransactionUseCase = new TokenGatewayHolder(component.ethTokenGateway.get());
        elbeVikTransactionUseCase = new elbevik.transfer.GetElbeVikHolder(component.eosTokensGateway.get());
        eosTransactionUseCase = new EosTransactionHolder(component.accountRepository.get());
        bnbTransactionUseCase = new app.bnb.send.BnbBalanceHolder(component.bnbGateway.get());
        xdcTransactionUseCase = new app.transfer.validation.XdcGatewayHolder(component.xdcGateway.get());
        tonTransactionUseCase = new app.ton.briverix.GatewayHolder(component.tonGateway.get());
        dogeTransactionUseCase = new app.doge.history.SendDependencies(
                component.keyChain.get(),
                component.dogeGateway.get(),
                component.provideSignatureUseCase()
        );
    }

    public TxPresenter(final Transaction transaction) {
        // Only sets the field; nothing is rendered until a() runs or a consumer calls
        // showTransaction.
        this.transaction = transaction;
    }

    // Entry point with the default cpu info: the given cpuInfo is always replaced by null.
    public static void showTransaction(TxPresenter presenter, Transaction transaction, CpuInfo cpuInfo, int mask) {
        presenter.renderTransaction(transaction, null);
    }

    @Override
    public void a(final com.arellomobile.mvp.MvpView view) {
        // super.a runs first, then the stored transaction is rendered; with a null transaction
        // nothing is drawn.
        super.a((TransactionView) view);
        renderTransaction(transaction, null);
    }

    @Override
    public void d() {
        // A null transaction skips every branch, so nothing is loaded and no preloader appears.
        Transaction tx = transaction;

        if (tx != null) {
            // RequestMax requests Long.MAX_VALUE on subscription, giving unbounded demand for the
            // four-argument Flowable subscribe calls below.
            io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax requestMax = io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE;
            // The instanceof checks run in order and the first matching type wins; a transaction
            // matching none of them is left as rendered.
            if (tx instanceof BtcTransaction) {
                BtcTransaction transaction = (BtcTransaction) tx;
                ((TransactionView) C).showPreloader();

                app.bitcoin.send.SendDependencies useCase = btcTransactionUseCase;
                // firstOrError keeps only the first emission and fails with NoSuchElementException
                // if the stream completes empty; the extractor maps that value, then flatMap hands
                // it to a TransactionSyncer built with the same use case.
                io.reactivex.Single single = useCase.btcGateway.observeTransactions(transaction.hash, transaction.addressType)
                        .firstOrError()
                        .map(TransactionExtractor.INSTANCE)
                        .flatMap(new TransactionSyncer<>(useCase));
                // Delivery moves to the main thread before the consumers touch the view; success
                // hides the preloader and renders, failure hides it and prints the trace.
                io.reactivex.disposables.Disposable disposable = single
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new BtcTransactionConsumer<>(this), new DogeErrorConsumer<>(this));

                AppExtensionsKt.addTo(disposable, compositeDisposable);
            } else if (tx instanceof BchTransaction) {
                BchTransaction transaction = (BchTransaction) tx;

                // No preloader is shown for BCH; each emitted Optional is unwrapped and rendered
                // by TransactionEventConsumer, so every update re-renders, and an error still
                // calls hidePreloader.
                io.reactivex.disposables.Disposable disposable = bchTransactionUseCase.bchGateway.observeTransactionsForAddress(transaction.getHash())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new TransactionEventConsumer<>(this), new DogeErrorConsumer<>(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addDisposable(disposable);
            } else if (tx instanceof EthTransaction) {
                EthTransaction transaction = (EthTransaction) tx;

                // The ETH, XDC and token branches share one shape: a gateway Flowable keyed by
                // hash and account index, observed on the main thread, with DogeErrorConsumer for
                // failures.
                io.reactivex.disposables.Disposable disposable = ethWalletTransactionUseCase.ethereumGateway.observeTokens(transaction.hash, transaction.accountIndex)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new StakeRetryConsumer<>(this), new DogeErrorConsumer<>(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addDisposable(disposable);
            } else if (tx instanceof XdcTransaction) {
                XdcTransaction transaction = (XdcTransaction) tx;

                io.reactivex.disposables.Disposable disposable = xdcTransactionUseCase.gateway.getTransactions(transaction.hash, transaction.accountIndex)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new StakeUpdateConsumer<>(this), new DogeErrorConsumer<>(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addDisposable(disposable);
            } else if (tx instanceof EthTokenTransaction) {
                EthTokenTransaction transaction = (EthTokenTransaction) tx;

                io.reactivex.disposables.Disposable disposable = ethTokenTransactionUseCase.ethereumTokenGateway.observeTokenById(transaction.hash, transaction.accountIndex)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new StakeReloadConsumer<>(this), new DogeErrorConsumer<>(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addDisposable(disposable);
            } else if (tx instanceof EosTransaction) {
                EosTransaction transaction = (EosTransaction) tx;
                ((TransactionView) C).showLoadingFee();

                // The transaction stream is keyed by hash plus globalActionSeq, and the account
                // lookup by the same hash.
                io.reactivex.Flowable eos = eosTransactionUseCase.eosGateway.observeTransaction(transaction.getHash(),
                        transaction.globalActionSeq);
                io.reactivex.Single fee = eosTransactionFeeUseCase.eosGateway.getAccount(transaction.getHash());
                // Throws NullPointerException here, before anything is subscribed, if the gateway
                // returned no Single.
                Objects.requireNonNull(fee);

                // The fee Single is turned into a Flowable before combining
                io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.combineLatest(
                        eos,
                        fee.toFlowable(),
                        TxWithResourcesPair.INSTANCE)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new StakeStatusConsumer<>(this),
                                new StakeErrorConsumer<>(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addDisposable(disposable);
            } else if (tx instanceof ElbeVikTransaction) {
                ElbeVikTransaction transaction = (ElbeVikTransaction) tx;
                ((TransactionView) C).showLoadingFee();

                // Same combine as the EOS branch, but the stream comes from the ElbeVik gateway
                // and the pair is built by TxWithResourcesZip; the fee still comes from
                // eosTransactionFeeUseCase.
                io.reactivex.Flowable elbeVik = elbeVikTransactionUseCase.elbeVikGateway.observeTransactionsByAction(transaction.getHash(),
                        transaction.globalActionSeq);
                io.reactivex.Single fee = eosTransactionFeeUseCase.eosGateway.getAccount(transaction.getHash());
                Objects.requireNonNull(fee);

                io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.combineLatest(
                        elbeVik,
                        fee.toFlowable(),
                        TxWithResourcesZip.INSTANCE)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new TxResultConsumer<>(this),
                                new ErrorHideConsumer<>(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addDisposable(disposable);
            } else if (tx instanceof DogeTransaction) {
                DogeTransaction transaction = (DogeTransaction) tx;
                ((TransactionView) C).showPreloader();

                app.doge.history.SendDependencies useCase = dogeTransactionUseCase;
                // Mirrors the Bitcoin chain: first emission only, mapped by
                // WalletTransactionExtractor, then continued by a TransactionPreparer built with
                // the Doge use case.
                io.reactivex.Single single = useCase.dogeGateway.observeTransactions(transaction.hash, transaction.addressType)
                        .firstOrError()
                        .map(WalletTransactionExtractor.INSTANCE)
                        .flatMap(new TransactionPreparer<>(useCase));
                // On success DogeTransactionConsumer hides the preloader, then stores and renders
                // the transaction.
                io.reactivex.disposables.Disposable disposable = single
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new DogeTransactionConsumer<>(this), new ErrorResetConsumer<>(this));

                addDisposable(disposable);
            } else if (tx instanceof app.wallet.model2.BnbTransaction) {
                app.wallet.model2.BnbTransaction transaction = (app.wallet.model2.BnbTransaction) tx;
                ((TransactionView) C).showPreloader();

                // Each emission is mapped by BnbTransactionValueMapper; BnbTransactionConsumer
                // casts the result to BnbTransaction, hides the preloader, stores and renders it.
                io.reactivex.Flowable single = bnbTransactionUseCase.bnbGateway.getWalletBalance(transaction.getHash())
                        .map(BnbTransactionValueMapper.INSTANCE);
                // Unlike the Bitcoin and Doge branches this stays a Flowable, so every later
                // emission re-renders.
                io.reactivex.disposables.Disposable disposable = single
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                new BnbTransactionConsumer<>(this),
                                new BnbErrorConsumer<>(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                // The BNB, Bitcoin and TON branches register through addTo on compositeDisposable;
                // the others use addDisposable.
                AppExtensionsKt.addTo(disposable, compositeDisposable);
            } else if (tx instanceof app.wallet.model2.TonTransaction) {
                app.wallet.model2.TonTransaction transaction = (app.wallet.model2.TonTransaction) tx;
                ((TransactionView) C).showPreloader();

                // TON data is requested with the transaction hash alone, unlike the
                // account-indexed ETH-family branches.
                io.reactivex.disposables.Disposable disposable = tonTransactionUseCase.gateway.getPoolInfo(transaction.hash)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new StakeTransactionSuccessConsumer<>(this),
                                new StakeDismissConsumer<>(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                AppExtensionsKt.addTo(disposable, compositeDisposable);
            }
        }
    }

    /**
     * Stores the transaction, dispatches it to the view method for its runtime type, then starts
     * an explorer-name lookup. cpuInfo reaches only the EOS and ElbeVik view methods. With null
     * the field is cleared and nothing else happens.
     */
    public final void renderTransaction(final Transaction transaction, final CpuInfo cpuInfo) {
        this.transaction = transaction;

        if (transaction != null) {
            // The first matching instanceof wins; a type that matches none still gets the explorer
            // lookup below.
            if (transaction instanceof BtcTransaction) {
                ((TransactionView) C).showBtcTransaction((BtcTransaction) transaction);
            } else if (transaction instanceof BchTransaction) {
                ((TransactionView) C).showBchTransaction((BchTransaction) transaction);
            } else if (transaction instanceof EthTransaction) {
                ((TransactionView) C).showEthTransaction((EthTransaction) transaction);
            } else if (transaction instanceof XdcTransaction) {
                ((TransactionView) C).showXdcTransaction((XdcTransaction) transaction);
            } else if (transaction instanceof EthTokenTransaction) {
                ((TransactionView) C).showEthTokenTransaction((EthTokenTransaction) transaction);
            } else if (transaction instanceof EosTransaction) {
                ((TransactionView) C).showEosTransaction((EosTransaction) transaction, cpuInfo);
            } else if (transaction instanceof ElbeVikTransaction) {
                ((TransactionView) C).showElbeVikTransaction((ElbeVikTransaction) transaction, cpuInfo);
            } else if (transaction instanceof DogeTransaction) {
                ((TransactionView) C).showDogeTransaction((DogeTransaction) transaction);
            } else if (transaction instanceof BtcvTransaction) {
                ((TransactionView) C).showBtcvTransaction((BtcvTransaction) transaction);
            } else if (transaction instanceof app.wallet.model2.BnbTransaction) {
                ((TransactionView) C).showBnbTransaction((app.wallet.model2.BnbTransaction) transaction);
            } else if (transaction instanceof app.wallet.model2.TonTransaction) {
                ((TransactionView) C).showTonTransaction((app.wallet.model2.TonTransaction) transaction);
            }

            // Reads back the field just assigned, so tx equals the argument and is non-null here.
            Transaction tx = this.transaction;

            if (tx != null) {
                TransactionExplorerNameCallable callable = new TransactionExplorerNameCallable<>(tx);
                // No scheduler is set, so fromCallable runs the callable synchronously on the
                // calling thread during subscribe; on the consumers' path that is the main thread.
                io.reactivex.Single single = io.reactivex.Single.fromCallable(callable);
                io.reactivex.disposables.Disposable disposable = single
                        .subscribe(new StakeNameUpdateConsumer<>(this), ThrowableTracer.INSTANCE);

                // Every render registers one more disposable with addDisposable.
                addDisposable(disposable);
            }
        }
    }
}
