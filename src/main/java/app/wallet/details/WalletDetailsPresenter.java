/*
 * Presenter for one wallet's detail screen, built around a single Coin, with its use cases taken
 * from the application component. When a view attaches, it picks one balance stream by the coin's
 * runtime type, debounces it and delivers results on the main thread to a consumer that calls back
 * into this presenter. Every attach also subscribes to the sync manager's progress. The wallet
 * field holds the current coin: showWallet replaces it, and the rename, buy and TON activation
 * actions read it.
 */
package app.wallet.details;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.base.mvp.BasePresenter;
import app.bch.transaction.BchWalletUpdates;
import app.bitcoin.send.GetBtcWalletUseCase;
import app.bnb.send.BnbWalletStream;
import app.brilenor.tx.build.VaultFetcher;
import app.di.AppComponent;
import app.doge.history.GetDogeWalletUseCase;
import app.domain.usecase.WalletSyncManager;
import app.eos.wallet.usecase.GetEosWalletUseCase;
import app.prefs.PrefsHolder;
import app.ton.briverix.StakeRepository;
import app.ton.transfer.WalletsObserver;
import app.transfer.validation.XdcWalletStreamProvider;
import app.wallet.eth.NetworkIdFetcher;
import app.wallet.eth.TokenRenameHolder;
import app.wallet.eth.WalletSyncFetcher;
import app.wallet.eth.token.GetEthTokenUseCase;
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
import app.wallet.usecase.BtcGatewayHolder;
import app.wallet.usecase.MultipleWalletsPredicate;
import com.dordeza.android.App;
import elbevik.transfer.GetElbeVikUseCase;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.concurrent.TimeUnit;

public final class WalletDetailsPresenter extends BasePresenter<WalletDetailsView> {
    /**
     * Use cases are filled once in the constructor; attachView reads only those that match the
     * coin's type.
     */
    public GetBtcWalletUseCase getBtcWalletUseCase;
    public BchWalletUpdates getBchWalletUseCase;
    public GetDogeWalletUseCase getDogeWalletUseCase;
    public GetElbeVikUseCase getElbeVikUseCase;
    public GetEosWalletUseCase getEosWalletUseCase;
    public GetEthTokenUseCase getEthTokenUseCase;
    public NetworkIdFetcher getEthWalletCountUseCase;
    public WalletSyncFetcher getEthWalletUseCase;
    public TokenRenameHolder walletListUseCase;
    /**
     * Coin currently shown. It is set by the constructor and replaced by showWallet, so buyWallet,
     * doneEditEthAccount and activateTon act on the latest value.
     */
    public Coin wallet;
    public VaultFetcher getBtcvWalletUseCase;
    public BnbWalletStream getBnbWalletUseCase;
    public BtcGatewayHolder needToShowBitcoinDescriptionsUseCase;
    public WalletSyncManager syncManager;
    public WalletsObserver getTonWalletUseCase;
    public StakeRepository getAllInvestsUseCase;
    public XdcWalletStreamProvider getXdcWalletUseCase;

    /**
     * The coin is stored first; every dependency is then read once from the application component
     * and kept for the presenter's lifetime.
     */
    public WalletDetailsPresenter(Coin wallet) {
        this.wallet = wallet;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolder.get();
        this.mnemonicStream = appComponent.appStorage.get();
        this.localStorageUseCase = appComponent.provideLocalStorageUseCase();
        this.resourceGateway = appComponent.resourceGateway.get();
        this.isAuthorizedUseCase = appComponent.isAuthorized.get();
        this.getBtcWalletUseCase = appComponent.provideKeyUseCase();
        this.getBchWalletUseCase = appComponent.provideNetworkUseCase();
        this.getEthWalletUseCase = appComponent.provideWalletUseCase();
        this.getEthTokenUseCase = appComponent.provideDappUseCase();
        this.getEosWalletUseCase = appComponent.provideSwapUseCase();
        this.getElbeVikUseCase = appComponent.provideBalanceUseCase();
        this.getDogeWalletUseCase = appComponent.provideSignatureUseCase();
        this.getBtcvWalletUseCase = appComponent.provideAddressUseCase();
        this.getBnbWalletUseCase = appComponent.provideStorageUseCase();
        // These two are built here around repositories from the component instead of coming from a
        // provider method.
        this.needToShowBitcoinDescriptionsUseCase = new BtcGatewayHolder(appComponent.transactionRepository.get());
        this.getEthWalletCountUseCase = new NetworkIdFetcher(appComponent.walletRepository.get());
        this.walletListUseCase = appComponent.provideWalletListUseCase();
        this.syncManager = appComponent.walletSyncManager.get();
        this.getTonWalletUseCase = appComponent.provideAnalyticsUseCase();
        this.getAllInvestsUseCase = appComponent.provideNonceUseCase();
        this.getXdcWalletUseCase = appComponent.provideStakingUseCase();
    }

    /** What presenters of another version keep from the component; this screen does not read them. */
    public Object mnemonicStream, localStorageUseCase, resourceGateway, isAuthorizedUseCase;

    @Override
    public WalletDetailsView getViewState() {
        // Narrows the base class's view state to WalletDetailsView so callers can use its
        // screen-specific methods.
        return (WalletDetailsView) super.getViewState();
    }

    /** The balance consumers' name for showWallet. */
    public static void presentWallet(WalletDetailsPresenter presenter, Coin wallet, boolean hasMultipleWallets) {
        showWallet(presenter, wallet, hasMultipleWallets);
    }

    // Stores the wallet being shown and passes it on to the view.
    public static final void showWallet(WalletDetailsPresenter presenter, Coin wallet, boolean hasMultipleWallets) {
        // The field is updated before the view call, so later actions already see the new wallet.
        presenter.wallet = wallet;
        presenter.getViewState().showWallet(wallet, hasMultipleWallets);
    }

    @Override
    public void attachView(com.arellomobile.mvp.MvpView walletDetailsView) {
        // The base attach runs before the type switch, so an unsupported coin throws only after
        // the base attach has happened.
        super.attachView(walletDetailsView);
        // Unbounded request for every subscription below
        FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
        // The first matching instanceof check wins. Each attach subscribes again, so every
        // reattach builds a fresh set of subscriptions.
        Coin coin = this.wallet;
        if (coin instanceof BtcWallet) {
            BtcGatewayHolder btcGatewayHolder = this.needToShowBitcoinDescriptionsUseCase;
            // Maps the stream of all Bitcoin wallets through MultipleWalletsPredicate to a boolean
            // flag.
            Flowable<Boolean> hasMultipleWallets = btcGatewayHolder.bitcoinGateway.observeAllWallets().map(MultipleWalletsPredicate.INSTANCE);
            GetBtcWalletUseCase getBtcWalletUseCase = this.getBtcWalletUseCase;
            // combineLatest waits until both streams have emitted once, then emits again on each
            // new value from either, paired with the other's latest value. The 200 ms debounce
            // lets a value through only after 200 ms with no newer one: emissions at 0, 100 and
            // 150 ms give just the 150 ms value, at 350 ms. observeOn moves delivery to the main
            // thread, where the consumer touches the view. ON_ERROR_MISSING sends a stream error
            // to RxJavaPlugins.onError, because there is no handler here.
            Disposable disposable = Flowable.combineLatest(hasMultipleWallets, getBtcWalletUseCase.execute(((BtcWallet) coin).getAddressType()), DescriptionsWalletZipper.INSTANCE).debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new InvestStateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else if (coin instanceof EthWallet) {
            // The account index selects which Ethereum account's wallet is observed.
            int accountIndex = ((EthWallet) coin).accountIndex;
            WalletSyncFetcher fetcher = this.getEthWalletUseCase;
            Flowable observeWalletAt = fetcher.syncWalletAt(accountIndex);
            NetworkIdFetcher walletCountFetcher = this.getEthWalletCountUseCase;
            // Same combine-and-debounce pattern as the Bitcoin branch, pairing this account's
            // wallet with the network id stream.
            Disposable disposable = Flowable.combineLatest(observeWalletAt, walletCountFetcher.fetchNetworkId(), WalletEthCountZipper2.INSTANCE).debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletTokenBalanceConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else if (coin instanceof EthToken) {
            GetEthTokenUseCase getEthTokenUseCase = this.getEthTokenUseCase;
            // A token balance is keyed by its contract address together with the index of the
            // account that holds it.
            Flowable tokenBalance = getEthTokenUseCase.getTokenBalance(((EthToken) coin).contractAddress, ((EthToken) coin).accountIndex);
            NetworkIdFetcher walletCountFetcher = this.getEthWalletCountUseCase;
            Disposable disposable = Flowable.combineLatest(tokenBalance, walletCountFetcher.fetchNetworkId(), WalletEthCountZipper.INSTANCE).debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletEthBalanceConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else if (coin instanceof EosWallet) {
            GetEosWalletUseCase getEosWalletUseCase = this.getEosWalletUseCase;
            // From here on, each branch skips combineLatest: every update from its use case is
            // debounced and handed to its consumer on the main thread.
            Disposable disposable = getEosWalletUseCase.getEosWallet(((EosWallet) coin).accountName).debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletUpdateRetryConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else if (coin instanceof ElbeVik) {
            GetElbeVikUseCase getElbeVikUseCase = this.getElbeVikUseCase;
            Disposable disposable = getElbeVikUseCase.getElbeVik(((ElbeVik) coin).accountName, ((ElbeVik) coin).contract).debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletUpdateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else if (coin instanceof BchWallet) {
            BchWalletUpdates bchWalletUpdates = this.getBchWalletUseCase;
            Disposable disposable = bchWalletUpdates.observeWallet().debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletInfoConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else if (coin instanceof DogeWallet) {
            GetDogeWalletUseCase getDogeWalletUseCase = this.getDogeWalletUseCase;
            Disposable disposable = getDogeWalletUseCase.getWallet().debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new EthAccountConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else if (coin instanceof BtcvWallet) {
            VaultFetcher vaultFetcher = this.getBtcvWalletUseCase;
            Disposable disposable = vaultFetcher.fetchVaults(((BtcvWallet) coin).getAddressType()).debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetworkStateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else if (coin instanceof BnbWallet) {
            BnbWalletStream bnbWalletStream = this.getBnbWalletUseCase;
            Disposable disposable = bnbWalletStream.observeWallets().debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletTransactionsConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else if (coin instanceof TonWallet) {
            WalletsObserver walletsObserver = this.getTonWalletUseCase;
            Disposable disposable = walletsObserver.observeWallets().debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletRewardConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
            StakeRepository stakeRepository = this.getAllInvestsUseCase;
            // TON also watches stakes on a second subscription. The map sits after debounce and
            // before observeOn, so ActiveStakeFilter runs on the scheduler debounce emits on
            // (RxJava's computation scheduler by default), not on the main thread. Only this
            // stream has its own error handler, ErrorPrinter.
            Disposable investsDisposable = stakeRepository.loadStakes().debounce(200, TimeUnit.MILLISECONDS).map(new ActiveStakeFilter(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new StakeListConsumer(this), ErrorPrinter.INSTANCE, Functions.EMPTY_ACTION, requestMax);
            addDisposable(investsDisposable);
        } else if (coin instanceof XdcWallet) {
            XdcWalletStreamProvider xdcWalletStreamProvider = this.getXdcWalletUseCase;
            Disposable disposable = xdcWalletStreamProvider.observeWallets().debounce(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletLimitConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, requestMax);
            addDisposable(disposable);
        } else {
            // Any other Coin subtype is rejected. Nothing has been subscribed for it yet, but
            // super.attachView has already run.
            throw new IllegalArgumentException("Unsupported wallet");
        }
        WalletSyncManager walletSyncManager = this.syncManager;
        // Subscribed for every supported coin and not debounced, so progress updates reach the
        // view as they arrive. An error goes to ErrorConsumer, which hides the progress.
        Disposable disposable = walletSyncManager.observeSyncProgress().observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletEventConsumer(this), new ErrorConsumer(this), Functions.EMPTY_ACTION, requestMax);
        AppExtensionsKt.addToComposite(disposable, this.disposables);
    }

    @Override
    public void onFirstViewAttach() {
        // Runs on the first attach only: it lays out the views for the coin and shows it with
        // hasMultipleWallets false, before any stream has delivered data.
        getViewState().showWalletsViews(this.wallet);
        this.wallet = this.wallet;
        getViewState().showWallet(this.wallet, false);
        Bundle bundle = new Bundle();
        // The analytics bundle carries the coin's short name under the key coin; buyWallet logs a
        // bundle of the same shape.
        bundle.putString("coin", this.wallet.getShortName());
        getAnalytics().track("wallet_card_opened", bundle);
    }

    public final WalletSyncManager getSyncManager() {
        return this.syncManager;
    }

    /** The alias edit's done: renames the ETH account that the wallet or token belongs to, then closes the edit. */
    public final void doneEditEthAccount(String name) {
        // Precondition: wallet is an EthToken or an EthWallet, and for a token the holding account
        // is renamed. Any other Coin fails the cast with ClassCastException.
        int accountIndex = wallet instanceof EthToken ? ((EthToken) wallet).accountIndex : ((EthWallet) wallet).accountIndex;
        // Once the rename completes, edit mode is closed on the main thread. A failure is only
        // printed, so hideEditEthAccountMode is not called.
        addDisposable(walletListUseCase.renameEthAccount(accountIndex, name).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getViewState().hideEditEthAccountMode(), Throwable::printStackTrace));
    }

    /** After the TON activation dialog: the wallet's contract is deployed, then the wallet synced, whose state then shows it active. */
    public final void activateTon() {
        // Progress is shown before any work starts; this method never hides it itself.
        getViewState().showSyncProgress();
        // The callable reads the key chain's account name on the io scheduler and discards the
        // result. Only when that read succeeds is a sync requested, and only for the current
        // wallet. If the read throws, the exception is printed and no sync is requested.
        addDisposable(io.reactivex.Completable.fromCallable(() -> App.getAppComponent().keyChain.get().getAccountName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder()
                        .addWallets(java.util.Collections.singletonList(wallet)).build()), Throwable::printStackTrace));
    }

    public final void buyWallet() {
        // Opens the buy view for the current wallet, then logs the wallet_card_buy event.
        getViewState().showBuyView(this.wallet);
        Bundle bundle = new Bundle();
        bundle.putString("coin", this.wallet.getShortName());
        getAnalytics().track("wallet_card_buy", bundle);
    }
}
