/*
 * Drives the send-amount screen. On attach it zips the wallet list with two description flags into
 * a WalletsState, which WalletsStateConsumer turns into tabs and the selected wallet's fragment.
 * confirm stores the entered data as pendingConfirmation and runs the send-limit check.
 * AvailabilityConsumer or ErrorConsumer then read the result back from this presenter. initialData
 * reaches the view only once and is then dropped.
 */
package app.send.amount;

import com.arellomobile.mvp.MvpView;
import app.analytics.AnalyticsTracker;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.send.model.ConfirmData;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.eth.NetworkIdFetcher;
import app.wallet.model3.Coin;
import app.wallet.usecase.BtcGatewayHolder;
import app.wallet.usecase.WalletsUseCase;
import io.reactivex.android.schedulers.AndroidSchedulers;
import sell.limit.SendLimitComponent;

import com.dordeza.android.App;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.internal.functions.Functions;

import r0.s.c.j;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class SendAmountPresenter extends BasePresenter<SendAmountView> {
    public Coin wallet;
    public WalletsUseCase getAllWalletsUseCase;
    public BtcGatewayHolder needToShowBitcoinDescriptionsUseCase;
    public NetworkIdFetcher getEthWalletCountUseCase;
    public SendLimitComponent amountUseCase;
    public InitialSendData initialData;
    /**
     * Set by AvailabilityConsumer when the limit check returns false; nothing in this file resets
     * it.
     */
    public boolean notAvailable;
    public ConfirmData pendingConfirmation;
    public FieldValueInfo initialState;

    public SendAmountPresenter(Coin wallet, InitialSendData initialData) {
        j.e(wallet, "wallet");
        this.wallet = wallet;
        this.initialData = initialData;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.router = appComponent.routerProvider.get();
        this.resourceManager = appComponent.provideResourceManager();
        this.schedulers = appComponent.schedulersProvider.get();
        this.analytics = appComponent.analyticsProvider.get();
        this.getAllWalletsUseCase = appComponent.provideWalletsUseCase();
        this.amountUseCase = new SendLimitComponent(appComponent.limitsGatewayProvider.get(), appComponent.providePriceUseCase(), appComponent.provideResourceManager(), appComponent.ratesGatewayProvider.get());
        this.needToShowBitcoinDescriptionsUseCase = new BtcGatewayHolder(appComponent.transactionRepository.get());
        this.getEthWalletCountUseCase = new NetworkIdFetcher(appComponent.walletRepository.get());
        this.initialState = new FieldValueInfo(null, false, 3);
    }

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
        WalletsUseCase getAllWalletsUseCase = this.getAllWalletsUseCase;
        // Each use-case field is checked before use. When one is null, j.k receives its name and
        // throw null raises a NullPointerException.
        if (getAllWalletsUseCase == null) {
            j.k("getAllWalletsUseCase");
            throw null;
        }
        Flowable allWallets = WalletsUseCase.getWallets$default(getAllWalletsUseCase, false, false, 1);
        BtcGatewayHolder btcGatewayHolder = needToShowBitcoinDescriptionsUseCase;
        if (btcGatewayHolder == null) {
            j.k("needToShowBitcoinDescriptionsUseCase");
            throw null;
        }
        // The bitcoin description flag uses the MultipleWalletsPredicate from app.wallet.usecase,
        // not the class of that name in this package.
        Flowable showBitcoinDescription = btcGatewayHolder.bitcoinGateway.observeAllWallets().map(app.wallet.usecase.MultipleWalletsPredicate.INSTANCE);
        j.d(showBitcoinDescription, "bitcoinGateway.getBitcoi\u2026     .map { it.size > 1 }");
        NetworkIdFetcher getEthWalletCountUseCase = this.getEthWalletCountUseCase;
        if (getEthWalletCountUseCase == null) {
            j.k("getEthWalletCountUseCase");
            throw null;
        }
        // The eth description flag comes from the fetchNetworkId value, mapped by this package's
        // MultipleWalletsPredicate.
        Flowable showEthDescription = getEthWalletCountUseCase.fetchNetworkId().map(MultipleWalletsPredicate.instance);
        StateCombiner stateCombiner = StateCombiner.instance;
        // zipArray hands its sources' items over as an Object array, so StateCombiner is adapted
        // to an array function.
        io.reactivex.functions.Function function3 = Functions.toFunction(stateCombiner);
        int bufferSize = Flowable.bufferSize();
        org.reactivestreams.Publisher[] sources = {allWallets, showBitcoinDescription, showEthDescription};
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Zip emits only when every source has a new item and pairs them by position, so a fresh
        // wallet list waits for both flags. Debounce keeps only the last state within 50 ms. The
        // consumer updates the view, so it runs on the main thread. ON_ERROR_MISSING passes stream
        // errors to RxJava's global error handling, and RequestMax requests without limit.
        Disposable r = Flowable.zipArray(function3, false, bufferSize, sources).debounce(50L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletsStateConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        j.d(r, "Flowable.zip(\n          \u2026let(wallet)\n            }");
        addDisposable(r);
    }

    @Override
    public void onFirstViewAttach() {
        // Moxy calls this only on the first attach, so the screen-opening event is logged once per
        // presenter rather than on each reattach.
        showWallet(wallet);
        app.analytics.AppExtensionsKt.logEvent(getAnalytics(), "opened_send_screen", null);
    }

    public final void showWallet(Coin coin) {
        ((SendAmountView) this.view).showWalletFragment(coin, initialState, initialData);
        // Cleared so initialData reaches the view only with the first showWallet. Later calls,
        // including each one from WalletsStateConsumer, pass null.
        initialData = null;
    }

    /**
     * The amount screen's send to confirm: shown at once within the daily send limit, after the
     * PIN (confirmSendWithPin) over it.
     */
    public final void confirm(ConfirmData data) {
        // Stored before the asynchronous check so AvailabilityConsumer can read it. A second
        // confirm before the first completes overwrites it.
        pendingConfirmation = data;
        ((SendAmountView) this.view).showLoading();
        // The user id stream is flat-mapped into the limit check for this wallet and amount. The
        // work runs on the io scheduler and results return on the main thread, where both
        // consumers touch the view.
        addDisposable(amountUseCase.getUserIdUseCase.observeUserId()
                .flatMap(new sell.limit.SendLimitUseCase<>(amountUseCase, data.wallet, data.amount))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AvailabilityConsumer<>(this), new ErrorConsumer<>(this)));
    }

    /**
     * Holds one zipped emission built by StateCombiner: the wallets for the tabs plus the two
     * description flags.
     */
    public static final class WalletsState {
        public final List<Coin> wallets;
        public final boolean btcDescriptionShown;
        public final boolean ethDescriptionShown;

        public WalletsState(List<? extends Coin> wallets, boolean btcDescriptionShown, boolean ethDescriptionShown) {
            j.e(wallets, "wallets");
            this.wallets = (List<Coin>) wallets;
            this.btcDescriptionShown = btcDescriptionShown;
            this.ethDescriptionShown = ethDescriptionShown;
        }
    }
}
