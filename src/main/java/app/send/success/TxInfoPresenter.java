/*
 * Presents the details of a sent transaction. The constructor stores the coin, amount, recipient,
 * hash and memo, and takes the wallet-loading use cases from the app component. attachView picks
 * one use case by the coin's concrete type, observes it on the Android main thread and registers
 * the subscription through addDisposable. The matching consumer unwraps the loaded wallet and
 * calls showTxInfo2, which sends it to the SendView together with the stored amount, recipient and
 * hash. d() shows the same details using the wallet given at construction.
 */
package app.send.success;

import app.base.mvp.BasePresenter;
import app.bitcoin.send.GetBtcWalletUseCase;
import app.di.AppComponent;
import app.eos.wallet.usecase.GetEosWalletUseCase;
import app.prefs.PrefsHolder;
import app.transfer.validation.XdcWalletStreamProvider;
import app.wallet.eth.WalletSyncFetcher;
import app.wallet.eth.token.GetEthTokenUseCase;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import com.dordeza.android.App;
import elbevik.transfer.GetElbeVikUseCase;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import r0.s.c.j;
import com.arellomobile.mvp.MvpView;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class TxInfoPresenter extends BasePresenter {
    /**
     * Coin passed at construction; its concrete subtype decides which use case attachView runs,
     * and d() shows it unchanged.
     */
    public final Coin wallet;
    public final BigDecimal amount;
    public final String addressTo;
    public final String memo;
    public final String hash;

    /**
     * The use-case fields are public and non-final; if the one attachView needs has been set to
     * null, attachView throws instead of subscribing.
     */
    public GetElbeVikUseCase getElbeVikUseCase;
    public WalletSyncFetcher getEthWalletUseCase;

    public XdcWalletStreamProvider txHelper;

    public GetEthTokenUseCase getEthTokenUseCase;

    public GetEosWalletUseCase getEosWalletUseCase;

    public GetBtcWalletUseCase getBtcWalletUseCase;

    /** What other versions' base presenter kept: analytics, the sync manager, the router. */
    public Object analyticsRecorder, analyticsManager, transactionHelper, navigator;

    // Loads the current state of the sending wallet and shows the transaction info for it.
    @Override
    public void attachView(MvpView view) {
        super.attachView((SendView) view);
        Coin wallet2 = this.wallet;
        // Passed as the onSubscribe callback, so each subscription requests Long.MAX_VALUE items
        // and is never limited by backpressure.
        RequestMax io = RequestMax.INSTANCE;
        // The type checks run in order and at most one branch subscribes; a coin of none of the
        // five types starts no subscription, leaving only d() to show it.
        if (wallet2 instanceof BtcWallet) {
            // For example, a BtcWallet is loaded through execute with its address type, and
            // BtcWalletConsumer receives the emitted Optional.
            BtcWallet.AddressType address = ((BtcWallet) wallet2).getAddressType();
            GetBtcWalletUseCase btcWalletUseCase = getBtcWalletUseCase;
            if (btcWalletUseCase == null) {
                j.k("getBtcWalletUseCase");
                // If the preceding call returns, throw null raises a NullPointerException, so
                // attachView stops before subscribing.
                throw null;
            }
            // observeOn moves emissions to the main thread before the consumer touches the view;
            // Functions.ON_ERROR_MISSING sends stream errors to RxJavaPlugins instead of handling
            // them here.
            Disposable disposable = btcWalletUseCase.execute(address).observeOn(AndroidSchedulers.mainThread()).subscribe(new BtcWalletConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io);
            j.d(disposable, "getBtcWalletUseCase(addr\u2026.let { showTxInfo(it) } }");
            // Every branch hands its subscription to addDisposable in the same way.
            addDisposable(disposable);
        } else if (wallet2 instanceof EthWallet) {
            // The Ethereum wallet is refreshed by its account index alone, through syncWalletAt.
            int accountIndex = ((EthWallet) wallet2).accountIndex;
            WalletSyncFetcher ethWalletUseCase = getEthWalletUseCase;
            if (ethWalletUseCase == null) {
                j.k("getEthWalletUseCase");
                throw null;
            }
            Disposable disposable = ethWalletUseCase.syncWalletAt(accountIndex).observeOn(AndroidSchedulers.mainThread()).subscribe(new EthWalletConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io);
            j.d(disposable, "getEthWalletUseCase(acco\u2026.let { showTxInfo(it) } }");
            addDisposable(disposable);
        } else if (wallet2 instanceof EthToken) {
            // For example, an EthToken with account index 1 calls getTokenBalance(contractAddress,
            // 1), and the emitted Optional goes to EthTokenConsumer.
            EthToken ethToken = (EthToken) wallet2;
            String contractAddress = ethToken.contractAddress;
            int accountIndex2 = ethToken.accountIndex;
            GetEthTokenUseCase ethTokenUseCase = getEthTokenUseCase;
            if (ethTokenUseCase == null) {
                j.k("getEthTokenUseCase");
                throw null;
            }
            Disposable disposable = ethTokenUseCase.getTokenBalance(contractAddress, accountIndex2).observeOn(AndroidSchedulers.mainThread()).subscribe(new EthTokenConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io);
            j.d(disposable, "getEthTokenUseCase.execu\u2026.let { showTxInfo(it) } }");
            addDisposable(disposable);
        } else if (wallet2 instanceof EosWallet) {
            // EOS wallets are looked up by account name only.
            String accountName = ((EosWallet) wallet2).accountName;
            GetEosWalletUseCase eosWalletUseCase = getEosWalletUseCase;
            if (eosWalletUseCase == null) {
                j.k("getEosWalletUseCase");
                throw null;
            }
            Disposable disposable = eosWalletUseCase.getEosWallet(accountName).observeOn(AndroidSchedulers.mainThread()).subscribe(new EosWalletConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io);
            j.d(disposable, "getEosWalletUseCase.exec\u2026.let { showTxInfo(it) } }");
            addDisposable(disposable);
        } else if (wallet2 instanceof ElbeVik) {
            // An ElbeVik needs both its account name and its contract to be loaded.
            ElbeVik elbeVik = (ElbeVik) wallet2;
            String accountName2 = elbeVik.accountName;
            String contract = elbeVik.contract;
            GetElbeVikUseCase elbeVikUseCase = getElbeVikUseCase;
            if (elbeVikUseCase == null) {
                j.k("getElbeVikUseCase");
                throw null;
            }
            Disposable disposable = elbeVikUseCase.getElbeVik(accountName2, contract).observeOn(AndroidSchedulers.mainThread()).subscribe(new ElbeVikConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io);
            j.d(disposable, "getElbeVikUseCase.execu\u2026.let { showTxInfo(it) } }");
            addDisposable(disposable);
        }
    }

    /**
     * Shows the details straight away with the wallet and values from construction, without
     * waiting for any use case.
     */
    @Override
    public void d() {
        Coin coin = this.wallet;
        SendView sendView = (SendView) this.view;
        BigDecimal txAmount = this.amount;
        String to = this.addressTo;
        String txHash = this.hash;
        sendView.showTxInfo(coin, txAmount, to, txHash);
    }

    /**
     * Dependencies are fetched from App.getAppComponent() inside the constructor, so every
     * use-case field is already set before attachView can run on this object.
     */
    public TxInfoPresenter(Coin wallet, BigDecimal amount, String addressTo, String hash, String memo) {
        super();
        j.e(wallet,"wallet");
        j.e(amount, "amount");
        j.e(addressTo,"addressTo");
        j.e(hash, "hash");
        j.e(memo,"memo");
        this.wallet = wallet;
        this.amount = amount;
        this.addressTo = addressTo;
        this.hash = hash;
        this.memo = memo;
        // The component returned must be an AppComponent, or this cast throws ClassCastException.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefs = appComponent.prefsHolderProvider.get();

        this.analyticsRecorder = appComponent.analyticsRecorderProvider.get();

        this.analyticsManager = appComponent.analyticsManager();

        this.transactionHelper = appComponent.transactionHelperProvider.get();

        this.navigator = appComponent.navigatorProvider.get();

        // The five wallet use cases are resolved once per presenter here and then reused by
        // attachView.
        GetBtcWalletUseCase btcWalletUseCase2 = appComponent.provideKeyUseCase();
        this.getBtcWalletUseCase = btcWalletUseCase2;

        WalletSyncFetcher ethWalletUseCase2 = appComponent.provideWalletUseCase();
        this.getEthWalletUseCase = ethWalletUseCase2;

        GetEthTokenUseCase ethTokenUseCase2 = appComponent.provideDappUseCase();
        this.getEthTokenUseCase = ethTokenUseCase2;

        GetEosWalletUseCase eosWalletUseCase2 = appComponent.provideSwapUseCase();
        this.getEosWalletUseCase = eosWalletUseCase2;

        GetElbeVikUseCase elbeVikUseCase2 = appComponent.provideBalanceUseCase();
        this.getElbeVikUseCase = elbeVikUseCase2;

        XdcWalletStreamProvider txHelper3 = appComponent.provideStakingUseCase();
        this.txHelper = txHelper3;
    }

    /**
     * Static entry point for the five load consumers: shows the freshly loaded wallet in place of
     * the stored one, keeps the amount, recipient and hash from construction, and needs
     * presenter.C to be a SendView.
     */
    public static final void showTxInfo2(TxInfoPresenter presenter, Coin wallet) {
        ((SendView) presenter.C).showTxInfo(wallet, presenter.amount, presenter.addressTo, presenter.hash);
    }
}
