package app.stake.ui;

import com.dordeza.android.App;

import app.base.mvp.BasePresenter;
import app.bch.transaction.BchAddressGatewayHolder;
import app.bitcoin.send.BtcTransactionFlatMapper;
import app.bitcoin.send.BtcTransactionMapper;
import app.bnb.send.BnbTransactionValueMapper;
import app.di.AppComponent;
import app.doge.history.DogeTransactionFlatMapper;
import app.doge.history.DogeTransactionMapper;
import app.eos.wallet.usecase.EosAccountHolder;
import app.eos.wallet.usecase.EosTransactionHolder;
import app.prefs.PrefsHolder;
import app.transactiondetails.TransactionDetailsView;
import app.transfer.AssetExplorerLinks;
import app.transfer.SupportEmailIntentUseCase;
import app.transfer.TransactionExplorerNameCallable;
import app.util.DisposableExtensions;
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

/**
 * Draws a wallet transaction in TransactionDetailsView, then reloads its details through the
 * gateway that matches its concrete type.
 */
public final class TxPresenter extends BasePresenter {

    public Transaction transaction;
    public GatewayHolder ethWalletTransactionUseCase;
    public TokenGatewayHolder ethTokenTransactionUseCase;
    public EosTransactionHolder eosTransactionUseCase;
    public EosAccountHolder eosTransactionFeeUseCase;
    public app.bnb.send.BnbBalanceHolder bnbTransactionUseCase;
    public app.ton.transfer.TonGatewayHolder tonTransactionUseCase;
    public app.transfer.validation.XdcGatewayHolder xdcTransactionUseCase;
    public app.bitcoin.send.SendDependencies btcTransactionUseCase;
    public BchAddressGatewayHolder bchTransactionUseCase;
    public app.doge.history.SendDependencies dogeTransactionUseCase;
    public elbevik.transfer.GetElbeVikHolder elbeVikTransactionUseCase;
    public AssetExplorerLinks blockExplorer;
    public SupportEmailIntentUseCase transactionRepository;

    {
        // This initializer runs before the constructor body, so every holder exists before
        // transaction is set. If App.c() is not an AppComponent, the cast fails.
        AppComponent component = (AppComponent) App.c();

        PrefsHolder prefsHolder = component.prefsProvider.get();
        analyticsTracker = component.analyticsTrackerProvider.get();

        feeStore = component.getFeeStoreProvider();
        walletStore = component.walletStoreProvider.get();
        ratesStore = component.ratesStoreProvider.get();

        // accountProvider is read twice, once for this fee holder and once for
        // eosTransactionUseCase.
        eosTransactionFeeUseCase = new EosAccountHolder(component.accountProvider.get());
        blockExplorer = new AssetExplorerLinks();
        transactionRepository = component.provideSupportEmailUseCase();
        // BTC and Doge share transactionProvider but differ in executor and in the key or
        // signature use case.
        btcTransactionUseCase = new app.bitcoin.send.SendDependencies(
                component.transactionProvider.get(),
                component.networkExecutorInterface.get(),
                component.provideKeyUseCase()
        );
        bchTransactionUseCase = new BchAddressGatewayHolder(component.bchAddressRepository.get());
        ethWalletTransactionUseCase = new GatewayHolder(component.walletProvider.get());
        ethTokenTransactionUseCase = new TokenGatewayHolder(component.cryptoRepositoryProvider.get());
        elbeVikTransactionUseCase = new elbevik.transfer.GetElbeVikHolder(component.tokenProvider.get());
        eosTransactionUseCase = new EosTransactionHolder(component.accountProvider.get());
        bnbTransactionUseCase = new app.bnb.send.BnbBalanceHolder(component.bnbTokenProvider.get());
        xdcTransactionUseCase = new app.transfer.validation.XdcGatewayHolder(component.xinFinProvider.get());
        tonTransactionUseCase = new app.ton.transfer.TonGatewayHolder(component.tonPriceProvider.get());
        dogeTransactionUseCase = new app.doge.history.SendDependencies(
                component.transactionProvider.get(),
                component.networkDogeExecutorProvider.get(),
                component.provideSignatureUseCase()
        );
    }

    public TxPresenter(final Transaction transaction) {
        this.transaction = transaction;
    }

    // Entry point with the default cpu info: the given cpuInfo is always replaced by null.
    public static void showTransaction(TxPresenter presenter, Transaction transaction, CpuInfo cpuInfo, int mask) {
        presenter.renderTransaction(transaction, null);
    }

    @Override
    public void a(final b.c.a.f view) {
        super.a((TransactionDetailsView) view);
        // Attaching a view redraws the stored transaction at once, with no cpuInfo.
        renderTransaction(transaction, null);
    }

    @Override
    public void d() {
        // The field is read once so every branch works on one object, even though result consumers
        // reassign the field.
        Transaction tx = transaction;

        // A null transaction starts no request.
        if (tx != null) {
            o0.b.e0.e.b.v requestMax = o0.b.e0.e.b.v.INSTANCE;
            // The first matching instanceof wins, so a subtype must be tested before its parent.
            // Only the types below are reloaded; any other Transaction stays as drawn.
            if (tx instanceof BtcTransaction) {
                BtcTransaction transaction = (BtcTransaction) tx;
                ((TransactionDetailsView) C).showPreloader();

                app.bitcoin.send.SendDependencies useCase = btcTransactionUseCase;
                // The BTC reply passes through BtcTransactionMapper and then
                // BtcTransactionFlatMapper with the use case before delivery.
                o0.b.w single = useCase.btcGateway.getBtcTransaction(transaction.hash, transaction.walletIndex)
                        .n()
                        .j(BtcTransactionMapper.INSTANCE)
                        .g(new BtcTransactionFlatMapper<>(useCase));
                // On success the preloader is hidden and the result is redrawn. Failures go to
                // DogeErrorConsumer, which also hides the preloader.
                io.reactivex.disposables.Disposable disposable = single
                        .k(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .o(new BtcTransactionConsumer<>(this), new DogeErrorConsumer<>(this));

                // Every reload subscription ends up in compositeDisposable, whether it is added
                // with addTo or addToComposite.
                DisposableExtensions.addTo(disposable, compositeDisposable);
            } else if (tx instanceof BchTransaction) {
                BchTransaction transaction = (BchTransaction) tx;

                // No preloader is shown for this reload. The Optional result is unwrapped and
                // redrawn, and a null value leaves the stored transaction null.
                io.reactivex.disposables.Disposable disposable = bchTransactionUseCase.gateway.getBchTransaction(transaction.hash)
                        .q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .r(new TransactionEventConsumer<>(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addToComposite(disposable);
            } else if (tx instanceof EthTransaction) {
                EthTransaction transaction = (EthTransaction) tx;

                io.reactivex.disposables.Disposable disposable = ethWalletTransactionUseCase.gateway.getEthTransaction(transaction.hash, transaction.accountIndex)
                        .q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .r(new StakeRetryConsumer<>(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addToComposite(disposable);
            } else if (tx instanceof XdcTransaction) {
                XdcTransaction transaction = (XdcTransaction) tx;

                io.reactivex.disposables.Disposable disposable = xdcTransactionUseCase.gateway.getXdcTransaction(transaction.hash, transaction.accountIndex)
                        .q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .r(new StakeUpdateConsumer<>(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addToComposite(disposable);
            } else if (tx instanceof EthTokenTransaction) {
                EthTokenTransaction transaction = (EthTokenTransaction) tx;

                io.reactivex.disposables.Disposable disposable = ethTokenTransactionUseCase.gateway.getEthTokenTransaction(transaction.hash, transaction.accountIndex)
                        .q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .r(new StakeReloadConsumer<>(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addToComposite(disposable);
            } else if (tx instanceof EosTransaction) {
                // EOS shows the fee loading state instead of the preloader, because the fee is
                // fetched alongside the transaction.
                EosTransaction transaction = (EosTransaction) tx;
                ((TransactionDetailsView) C).showLoadingFee();

                o0.b.g eos = eosTransactionUseCase.gateway.getEosTransaction(transaction.hash,
                        transaction.globalActionSeq);
                // One fee request is made per transaction hash.
                o0.b.w fee = eosTransactionFeeUseCase.gateway.getTransactionFee(transaction.hash);
                // A null fee Single fails here with NullPointerException instead of failing later
                // inside the combine.
                Objects.requireNonNull(fee);

                // The fee Single is turned into a Flowable before combining
                io.reactivex.disposables.Disposable disposable = o0.b.g.f(
                        eos,
                        fee instanceof o0.b.e0.c.b_2 ? ((o0.b.e0.c.b_2) fee).c() : new o0.b.e0.e.f.u<>(fee),
                        TxWithResourcesPair.INSTANCE)
                        .q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .r(new StakeStatusConsumer<>(this),
                                new StakeErrorConsumer<>(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addToComposite(disposable);
            } else if (tx instanceof ElbeVikTransaction) {
                // This uses the same pairing as the EOS branch, with TxWithResourcesZip as the
                // combiner and its own result and error consumers.
                ElbeVikTransaction transaction = (ElbeVikTransaction) tx;
                ((TransactionDetailsView) C).showLoadingFee();

                o0.b.g elbeVik = elbeVikTransactionUseCase.gateway.getElbeVikTransaction(transaction.hash,
                        transaction.globalActionSeq);
                o0.b.w fee = eosTransactionFeeUseCase.gateway.getTransactionFee(transaction.hash);
                Objects.requireNonNull(fee);

                io.reactivex.disposables.Disposable disposable = o0.b.g.f(
                        elbeVik,
                        fee instanceof o0.b.e0.c.b_2 ? ((o0.b.e0.c.b_2) fee).c() : new o0.b.e0.e.f.u<>(fee),
                        TxWithResourcesZip.INSTANCE)
                        .q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .r(new TxResultConsumer<>(this),
                                new ErrorHideConsumer<>(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                addToComposite(disposable);
            } else if (tx instanceof DogeTransaction) {
                DogeTransaction transaction = (DogeTransaction) tx;
                ((TransactionDetailsView) C).showPreloader();

                app.doge.history.SendDependencies useCase = dogeTransactionUseCase;
                // This has the same shape as the BTC branch, but errors go to ErrorResetConsumer.
                o0.b.w single = useCase.dogeGateway.getDogeTransaction(transaction.hash, transaction.walletIndex)
                        .n()
                        .j(DogeTransactionMapper.INSTANCE)
                        .g(new DogeTransactionFlatMapper<>(useCase));
                io.reactivex.disposables.Disposable disposable = single
                        .k(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .o(new DogeTransactionConsumer<>(this), new ErrorResetConsumer<>(this));

                addToComposite(disposable);
            } else if (tx instanceof app.wallet.model2.BnbTransaction) {
                app.wallet.model2.BnbTransaction transaction = (app.wallet.model2.BnbTransaction) tx;
                ((TransactionDetailsView) C).showPreloader();

                // The BNB reply is mapped by BnbTransactionValueMapper. BnbTransactionConsumer
                // then hides the preloader and redraws.
                o0.b.g single = bnbTransactionUseCase.bnbGateway.getBnbTransaction(transaction.hash)
                        .p(BnbTransactionValueMapper.INSTANCE);
                io.reactivex.disposables.Disposable disposable = single
                        .q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .r(
                                new BnbTransactionConsumer<>(this),
                                new BnbErrorConsumer<>(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                DisposableExtensions.addTo(disposable, compositeDisposable);
            } else if (tx instanceof app.wallet.model2.TonTransaction) {
                app.wallet.model2.TonTransaction transaction = (app.wallet.model2.TonTransaction) tx;
                ((TransactionDetailsView) C).showPreloader();

                // TON also shows the preloader. Its outcome is handled by
                // StakeTransactionSuccessConsumer or StakeDismissConsumer.
                io.reactivex.disposables.Disposable disposable = tonTransactionUseCase.gateway.getTonTransaction(transaction.hash)
                        .q(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .r(new StakeTransactionSuccessConsumer<>(this),
                                new StakeDismissConsumer<>(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);

                DisposableExtensions.addTo(disposable, compositeDisposable);
            }
        }
    }

    public final void renderTransaction(final Transaction transaction, final CpuInfo cpuInfo) {
        // The field is overwritten even with null. A null transaction draws nothing and skips the
        // explorer name lookup.
        this.transaction = transaction;

        if (transaction != null) {
            // Only the EOS and EOS token views receive cpuInfo, and every caller shown here passes
            // null.
            if (transaction instanceof BtcTransaction) {
                ((TransactionDetailsView) C).showBtcTransaction((BtcTransaction) transaction);
            } else if (transaction instanceof BchTransaction) {
                ((TransactionDetailsView) C).showBchTransaction((BchTransaction) transaction);
            } else if (transaction instanceof EthTransaction) {
                ((TransactionDetailsView) C).showEthTransaction((EthTransaction) transaction);
            } else if (transaction instanceof XdcTransaction) {
                ((TransactionDetailsView) C).showXdcTransaction((XdcTransaction) transaction);
            } else if (transaction instanceof EthTokenTransaction) {
                ((TransactionDetailsView) C).showEthTokenTransaction((EthTokenTransaction) transaction);
            } else if (transaction instanceof EosTransaction) {
                ((TransactionDetailsView) C).showEosTransaction((EosTransaction) transaction, cpuInfo);
            } else if (transaction instanceof ElbeVikTransaction) {
                ((TransactionDetailsView) C).showElbeVikTransaction((ElbeVikTransaction) transaction, cpuInfo);
            } else if (transaction instanceof DogeTransaction) {
                ((TransactionDetailsView) C).showDogeTransaction((DogeTransaction) transaction);
            } else if (transaction instanceof BtcvTransaction) {
                ((TransactionDetailsView) C).showBtcvTransaction((BtcvTransaction) transaction);
            } else if (transaction instanceof app.wallet.model2.BnbTransaction) {
                ((TransactionDetailsView) C).showBnbTransaction((app.wallet.model2.BnbTransaction) transaction);
            } else if (transaction instanceof app.wallet.model2.TonTransaction) {
                ((TransactionDetailsView) C).showTonTransaction((app.wallet.model2.TonTransaction) transaction);
            }

            // The field is read again after the view calls above.
            Transaction tx = this.transaction;

            if (tx != null) {
                // The explorer name is looked up only after the view has the transaction. Lookup
                // errors go to ThrowableTracer.
                TransactionExplorerNameCallable callable = new TransactionExplorerNameCallable<>(tx);
                o0.b.w single = new o0.b.e0.e.f.i<>(callable);
                io.reactivex.disposables.Disposable disposable = single
                        .o(new StakeNameUpdateConsumer<>(this), ThrowableTracer.INSTANCE);

                addToComposite(disposable);
            }
        }
    }
}
