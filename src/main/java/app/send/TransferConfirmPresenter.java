/*
 * Holds one pending transfer (coin, amount, recipient, fee, memo) and renders its confirmation
 * preview on a TxView, choosing the view method by the coin's runtime type. The constructor copies
 * the arguments and pulls its services from the app component, then stores the senders again under
 * a second set of names. The first attach calls d(), which previews the wallet given to the
 * constructor; attachView subscribes to a wallet stream for that coin type and re-renders the
 * preview with each non-null update. For TON, dispatchSend shows a zero fee at once, then starts a
 * fee calculation that redraws the preview.
 */
package app.send;

import app.transfer.BtcTransferUseCase;
import app.eos.torvafen.TransferRepository;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import sell.limit.SendLimitCheckUseCase;
import app.fee.eth2.EthFee;
import app.fee.gas2.GasFee;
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
import app.bch.transaction.BchTransactionBroadcaster;
import app.bch.transaction.BchTransactionFactory;
import app.bch.transaction.BchWalletUpdates;
import app.bnb.send.BnbTransferSender;
import app.bnb.send.BnbWalletStream;
import app.bitcoin.send.GetBtcWalletUseCase;
import app.bitcoin.send.TransactionPusher;
import app.brilenor.tx.build.BtcvTxBroadcaster;
import app.brilenor.tx.build.BtcvTxFactory;
import app.brilenor.tx.build.VaultFetcher;
import app.doge.history.DogeBroadcastService;
import app.doge.history.DogeTransactionFactory;
import app.eos.wallet.usecase.GetEosWalletUseCase;
import elbevik.transfer.GetElbeVikUseCase;
import app.wallet.eth.EthTransactionSender;
import app.wallet.eth.WalletSyncFetcher;
import app.wallet.eth.token.EthTokenTransferPreparer;
import app.wallet.eth.token.GetEthTokenUseCase;
import app.ton.transfer.CalculateTonFeeUseCase;
import app.ton.transfer.TonTransferService;
import app.ton.transfer.WalletsObserver;
import app.transfer.validation.XdcTransferSender;
import app.transfer.validation.XdcWalletStreamProvider;
import app.base.mvp.BasePresenter;
import app.prefs.PrefsHolder;
import app.analytics.AppExtensionsKt;
import com.dordeza.android.App;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import com.arellomobile.mvp.MvpView;

import java.math.BigDecimal;

/*
* Presenter which shows tx preview for different coins
*
* */
public final class TransferConfirmPresenter
extends BasePresenter<TxView> {

    /**
     * The coin being confirmed; its runtime type selects both the preview branch in dispatchSend
     * and the wallet stream in attachView.
     */
    public final Coin wallet;
    /**
     * Not final; LimitCheckMapper reads it when its apply runs, so the checked amount is whatever
     * the field holds at that moment.
     */
    public BigDecimal amount;
    public final String addressTo;
    /**
     * Fee shown in the BTC, BCH, Doge and BTCV previews.
     */
    public final BigDecimal fee;
    /**
     * Its getFeeInEth is the fee in the ETH and token previews; when this is null those previews
     * get a null fee.
     */
    public final EthFee amountSource;
    /**
     * Shown in the EOS, ElbeVik, BNB and TON previews, with null replaced by an empty string.
     */
    public final String memo;
    /**
     * ETH wallet shown beside a token preview; WalletPairConsumer overwrites it with each paired
     * update before redrawing.
     */
    public EthWallet ethWallet;
    public final boolean isMax;
    /**
     * A null value is shown as zero in the BNB preview.
     */
    public BigDecimal bnbFee;
    /**
     * The XDC preview takes its fee from getFeeInEth on this object.
     */
    public GasFee feeProvider;

    /**
     * Filled by the constructor; read these by their types, not their names: ethAccountUseCase
     * holds a BchTransactionBroadcaster and tonTokenUseCase an XdcTransferSender, for example.
     */
    public TransactionPusher walletSettings;
    public BchTransactionBroadcaster ethAccountUseCase;
    public DogeBroadcastService tokenBalanceUseCase;
    public BtcvTxBroadcaster tokenAllowanceUseCase;
    public TonTransferService tonAccountUseCase;
    public XdcTransferSender tonTokenUseCase;
    public BtcTransferUseCase appSettingsUseCase;
    public BchTransactionFactory bchTransactionFactory;
    public DogeTransactionFactory eosSettingsUseCase;
    public BtcvTxFactory eosTransferUseCase;
    public EthTransactionSender bcCoinUseCase;
    public EthTokenTransferPreparer tokenMetaUseCase;
    public TransferRepository tokenPriceUseCase;
    public BnbTransferSender gasUseCase;
    /**
     * The wallet streams that attachView subscribes to start here, one per coin type, down to
     * xdcWalletUseCase.
     */
    public GetBtcWalletUseCase btcWalletUseCase;
    public BchWalletUpdates bchWalletUseCase;
    public VaultFetcher btcvWalletUseCase;
    public WalletSyncFetcher ethWalletUseCase;
    public GetEthTokenUseCase ethTokenUseCase;
    public GetEosWalletUseCase eosWalletUseCase;
    public GetElbeVikUseCase elbeVikUseCase;
    public BnbWalletStream bnbWalletUseCase;
    public WalletsObserver tonWalletUseCase;
    public XdcWalletStreamProvider xdcWalletUseCase;
    /**
     * Exposed through getUpdateLimitSpentAmountUseCase for LimitCheckMapper's checkSendLimit call.
     */
    public SendLimitCheckUseCase updateLimitSpentAmountUseCase;
    /**
     * Used by the TON branch of dispatchSend.
     */
    public CalculateTonFeeUseCase calculateTonFeeUseCase;
    public WalletSyncManager syncManager;

    /** The senders above under the names that SendConfirmActivity reads (set with them in the constructor). */
    public BtcTransferUseCase prepareBtcTransaction;
    /**
     * Each alias refers to the same instance as its counterpart above; reassigning one field
     * afterwards leaves the other pointing at the old object.
     */
    public EthTransactionSender signEthTransactionUseCase;
    public EthTokenTransferPreparer signErc20TokenTransactionUseCase;
    public BchTransactionFactory prepareBchTransaction;
    public DogeTransactionFactory prepareDogeTransaction;
    public BtcvTxFactory prepareBtcvTransaction;
    public BnbTransferSender sendBnbUseCase;
    public TonTransferService sendTonUseCase;
    public XdcTransferSender sendXdcUseCase;
    /** The EOS and EOS token sender (TransferRepository), under the name that SendConfirmActivity reads. */
    public TransferRepository sendEos;
    /**
     * These two are broadcasters the constructor builds itself with new, from the Doge and BTCV
     * API services.
     */
    public DogeBroadcastService sendDogeUseCase;
    public BtcvTxBroadcaster sendBtcvUseCase;
    /** What the constructor keeps from the component beside the base presenter's objects. */
    public app.ui.SchedulerProvider scheduler;
    public com.google.gson.Gson gson;
    public app.analytics.AnalyticsTracker analyticsTracker;

    public BigDecimal totalSpent;

    /**
     * Stores the transfer details first, then resolves the services through App.getAppComponent,
     * so the application component must be set up before a presenter is created; if it is not an
     * AppComponent the cast throws ClassCastException.
     */
    public TransferConfirmPresenter(Coin wallet, BigDecimal amount, String addressTo, BigDecimal fee, EthFee amountSource, String memo, EthWallet ethWallet, boolean isMax, BigDecimal bnbFee, GasFee feeProvider) {
        this.wallet = wallet;
        this.amount = amount;
        this.addressTo = addressTo;
        this.fee = fee;
        this.amountSource = amountSource;
        this.memo = memo;
        this.ethWallet = ethWallet;
        this.isMax = isMax;
        this.bnbFee = bnbFee;
        this.feeProvider = feeProvider;

        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.scheduler = appComponent.schedulerProvider.get();
        // errorHandler is inherited from BasePresenter and is set here, not declared in this
        // class.
        this.errorHandler = appComponent.provideErrorHandler();
        this.gson = appComponent.gsonProvider.get();
        this.analyticsTracker = appComponent.analyticsTrackerProvider.get();

        this.walletSettings = appComponent.provideWalletSettings();
        // These three broadcasters are created here from their API services instead of being
        // provided by the component.
        this.ethAccountUseCase = new BchTransactionBroadcaster(appComponent.bchApiServiceProvider.get());
        this.tokenBalanceUseCase = new DogeBroadcastService(appComponent.dogeApiServiceProvider.get());
        this.tokenAllowanceUseCase = new BtcvTxBroadcaster(appComponent.btcvApiServiceProvider.get());
        this.tonAccountUseCase = appComponent.provideTonAccount();
        this.tonTokenUseCase = appComponent.provideTonToken();
        this.appSettingsUseCase = appComponent.provideAppSettings();
        this.bchTransactionFactory = appComponent.provideBchTransactionFactory();
        this.eosSettingsUseCase = appComponent.provideEosSettings();
        this.eosTransferUseCase = appComponent.provideEosTransfer();
        this.bcCoinUseCase = appComponent.provideBcCoin();
        this.tokenMetaUseCase = appComponent.provideTokenMeta();
        this.tokenPriceUseCase = appComponent.provideTokenPrice();
        this.gasUseCase = appComponent.provideGas();
        this.btcWalletUseCase = appComponent.provideKeyUseCase();
        this.bchWalletUseCase = appComponent.provideNetworkUseCase();
        this.btcvWalletUseCase = appComponent.provideAddressUseCase();
        this.ethWalletUseCase = appComponent.provideWalletUseCase();
        this.ethTokenUseCase = appComponent.provideDappUseCase();
        this.eosWalletUseCase = appComponent.provideSwapUseCase();
        this.elbeVikUseCase = appComponent.provideBalanceUseCase();
        this.bnbWalletUseCase = appComponent.provideStorageUseCase();
        this.tonWalletUseCase = appComponent.provideAnalyticsUseCase();
        this.xdcWalletUseCase = appComponent.provideStakingUseCase();
        // The limit checker is built here from the limit store, the wallet limit, a separate error
        // handler from the component and the price use case.
        this.updateLimitSpentAmountUseCase = new SendLimitCheckUseCase(appComponent.limitStoreProvider.get(), appComponent.walletLimitProvider.get(), appComponent.provideErrorHandler(), appComponent.providePriceUseCase());
        this.calculateTonFeeUseCase = appComponent.provideCalculateTonFee();
        this.syncManager = appComponent.walletSyncManagerProvider.get();

        this.totalSpent = BigDecimal.ZERO;

        // The aliases are copied only after the fields above are filled; moved before them, every
        // alias would hold null.
        this.prepareBtcTransaction = appSettingsUseCase;
        this.signEthTransactionUseCase = bcCoinUseCase;
        this.signErc20TokenTransactionUseCase = tokenMetaUseCase;
        this.prepareBchTransaction = bchTransactionFactory;
        this.prepareDogeTransaction = eosSettingsUseCase;
        this.prepareBtcvTransaction = eosTransferUseCase;
        this.sendBnbUseCase = gasUseCase;
        this.sendTonUseCase = tonAccountUseCase;
        this.sendXdcUseCase = tonTokenUseCase;
        this.sendEos = tokenPriceUseCase;
        this.sendDogeUseCase = tokenBalanceUseCase;
        this.sendBtcvUseCase = tokenAllowanceUseCase;
    }

    /**
     * Runs the base attach, then subscribes to the wallet stream for the coin type; each emission
     * whose value is non-null is rendered on the main thread through dispatchSend. A DogeWallet,
     * or any type without a branch here, subscribes to nothing and keeps the preview from d().
     * Each attach adds new subscriptions to the base presenter's disposables.
     */
    @Override
    public void attachView(MvpView view) {
        super.attachView(view);

        if (wallet instanceof BtcWallet) {
            // The BTC stream is keyed by the wallet's address type.
            BtcWallet.AddressType addressType = ((BtcWallet) wallet).getAddressType();
            Disposable d = btcWalletUseCase.execute(addressType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it.value != null) dispatchSend(it.value);
                    });
            addDisposable(d);
        } else if (wallet instanceof EthWallet) {
            int accountIndex = ((EthWallet) wallet).accountIndex;
            // The ETH stream is keyed by account index; the token branch below makes the same
            // call.
            Disposable d = ethWalletUseCase.syncWalletAt(accountIndex)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it.value != null) dispatchSend(it.value);
                    });
            addDisposable(d);
        } else if (wallet instanceof EthToken) {
            String contractAddress = ((EthToken) wallet).contractAddress;
            int accountIndex = ((EthToken) wallet).accountIndex;
            // combineLatest emits nothing until both the token balance and the ETH wallet streams
            // have emitted once, then pairs the latest of each on every new emission;
            // WalletPairConsumer unpacks the pair.
            Disposable d = Flowable.combineLatest(
                    ethTokenUseCase.getTokenBalance(contractAddress, accountIndex),
                    ethWalletUseCase.syncWalletAt(accountIndex),
                    (s, optionalEthWallet) -> new Pair(s, optionalEthWallet)
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WalletPairConsumer<>(this));
            addDisposable(d);
        } else if (wallet instanceof EosWallet) {
            String accountName = ((EosWallet) wallet).accountName;
            // EOS uses the account name alone; the ElbeVik branch adds the token contract.
            Disposable d = eosWalletUseCase.getEosWallet(accountName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it.value != null) dispatchSend(it.value);
                    });
            addDisposable(d);
        } else if (wallet instanceof ElbeVik) {
            String accountName = ((ElbeVik) wallet).accountName;
            String contract = ((ElbeVik) wallet).contract;
            Disposable d = elbeVikUseCase.getElbeVik(accountName, contract)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it.value != null) dispatchSend(it.value);
                    });
            addDisposable(d);
        } else if (wallet instanceof BtcvWallet) {
            BtcvWallet.AddressType addressType = ((BtcvWallet) wallet).getAddressType();
            // BTCV vaults are fetched by address type, as in the BTC branch.
            Disposable d = btcvWalletUseCase.fetchVaults(addressType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it.value != null) dispatchSend(it.value);
                    });
            addDisposable(d);
        } else if (wallet instanceof BchWallet) {
            // The BCH, BNB, TON and XDC streams take no key; whatever wallet they emit is rendered
            // when its value is non-null.
            Disposable d = bchWalletUseCase.observeWallet()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it.value != null) dispatchSend(it.value);
                    });
            addDisposable(d);
        } else if (wallet instanceof BnbWallet) {
            Disposable d = bnbWalletUseCase.observeWallets()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it.value != null) dispatchSend(it.value);
                    });
            addDisposable(d);
        } else if (wallet instanceof TonWallet) {
            Disposable d = tonWalletUseCase.observeWallets()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it.value != null) dispatchSend(it.value);
                    });
            addDisposable(d);
        } else if (wallet instanceof XdcWallet) {
            Disposable d = xdcWalletUseCase.observeWallets()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (it.value != null) dispatchSend(it.value);
                    });
            addDisposable(d);
        }
    }

    /** Moxy's first attach (onFirstViewAttach): the preview from the wallet that the screen was opened with. */
    @Override
    public void d() {
        send();
    }

    /**
     * Previews the wallet passed to the constructor, as opposed to the refreshed wallets that
     * attachView's streams pass to dispatchSend.
     */
    public void send() {
        dispatchSend(wallet);
    }

    /**
     * The parameter shadows the wallet field, so the branch depends on the argument's runtime
     * type; the first matching instanceof wins, and a null or unmatched argument renders nothing.
     * Every branch casts the base view to TxView and shows the amount and addressTo fields.
     */
    public final void dispatchSend(Coin wallet) {
        // For BNB with a null memo and a null bnbFee, the preview gets an empty memo and a zero
        // fee; for ETH with a null amountSource, the fee argument is null.
        if (wallet instanceof BtcWallet) {
            ((TxView) view).showBtcTxInfo((BtcWallet) wallet, amount, addressTo, fee);
        } else if (wallet instanceof EthWallet) {
            ((TxView) view).showEthTxInfo((EthWallet) wallet, amount, addressTo, amountSource != null ? amountSource.getFeeInEth() : null);
        } else if (wallet instanceof EthToken) {
            ((TxView) view).showEthTokenTxInfo((EthToken) wallet, ethWallet, amount,
                    addressTo, amountSource != null ? amountSource.getFeeInEth() : null);
        } else if (wallet instanceof EosWallet) {
            ((TxView) view).showEosTxInfo((EosWallet) wallet, amount, addressTo, memo != null ? memo : "");
        } else if (wallet instanceof ElbeVik) {
            ((TxView) view).showElbeVikTxInfo((ElbeVik) wallet, amount, addressTo, memo != null ? memo : "");
        } else if (wallet instanceof BchWallet) {
            ((TxView) view).showBchTxInfo((BchWallet) wallet, amount, addressTo, fee);
        } else if (wallet instanceof DogeWallet) {
            ((TxView) view).showDogeTxInfo((DogeWallet) wallet, amount, addressTo, fee);
        } else if (wallet instanceof BtcvWallet) {
            ((TxView) view).showBtcvTxInfo((BtcvWallet) wallet, amount, addressTo, fee);
        } else if (wallet instanceof BnbWallet) {
            ((TxView) view).showBnbTxInfo((BnbWallet) wallet, amount, addressTo, memo != null ? memo : "", bnbFee != null ? bnbFee : BigDecimal.ZERO);
        } else if (wallet instanceof TonWallet) {
            TonWallet tonWallet = (TonWallet) wallet;
            // The values are copied into locals so the fee callback redraws with exactly what the
            // zero-fee preview showed, even if the amount field changes before the fee arrives.
            // For an amount of 2.5 and a null memo, both calls get 2.5 and an empty memo; only the
            // fee goes from zero to value.fee.
            BigDecimal amount = this.amount;
            String addressTo = this.addressTo;
            String memo = this.memo != null ? this.memo : "";
            // shown with a zero fee first, then again once the fee is calculated
            ((TxView) view).showTonTxInfo(tonWallet, amount, addressTo, memo, BigDecimal.ZERO);

            // Every TON dispatch, including each stream update from attachView, starts its own fee
            // calculation; an error goes to ErrorLogger and the preview is not redrawn.
            Disposable d = calculateTonFeeUseCase.calculateTonFee(amount, tonWallet, "")
                    .compose(new ResponseThreadTransformer<>())
                    .subscribe(value -> {
                        ((TxView) view).showTonTxInfo(tonWallet, amount, addressTo, memo, value.fee);
                    }, new ErrorLogger());
            // Registered through addToComposite with the base presenter's disposables, whereas
            // attachView uses addDisposable.
            AppExtensionsKt.addToComposite(d, disposables);
        } else if (wallet instanceof XdcWallet) {
            ((TxView) view).showXdcTxInfo((XdcWallet) wallet, amount, addressTo, feeProvider.getFeeInEth());
        }
    }

    /**
     * LimitCheckMapper reaches the limit checker through this getter.
     */
    public final SendLimitCheckUseCase getUpdateLimitSpentAmountUseCase() {
        return this.updateLimitSpentAmountUseCase;
    }

    public final WalletSyncManager getSyncManager() {
        return this.syncManager;
    }

    /** The view state, as the send result handlers read it. */
    public final TxView getView() {
        return view;
    }

    public final app.analytics.AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final String getAddressTo() {
        return addressTo;
    }
}
