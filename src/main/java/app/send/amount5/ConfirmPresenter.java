/*
 * Drives the send-amount screen by holding the amount in crypto and fiat, the fee and the memo,
 * and pushing them to a SendView. onFirstViewAttach seeds the values from initial data or the
 * incoming valueInfo and starts a first fee estimate, while attachView follows wallet updates.
 * memoChanged, applyMaxAmount and onCryptoValueChanged then rewrite the same fields. Callback
 * classes in this package (FeeConsumer, ValueUpdateHandler, WalletUpdateHandler,
 * ConfirmSendAction, ErrorMapper) read and write these public fields directly, so cryptoValue,
 * feeAmount, memo, wallet and isMaxAmount are state shared across them.
 */
package app.send.amount5;

import app.analytics.AppExtensionsKt;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.fee.simple.SimpleFee;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.ton.transfer.CalculateTonFeeUseCase;
import app.ton.transfer.TonTransferValidator;
import app.ton.transfer.WalletsObserver;
import app.wallet.model3.TonWallet;


import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import com.arellomobile.mvp.MvpView;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class ConfirmPresenter extends BasePresenter<SendView> {
    /**
     * Set by applyMaxAmount and cleared by every typed crypto change. While it is set, each memo
     * fee result reruns applyMaxAmount, and the flag is handed on to the confirm view.
     */
    public boolean isMaxAmount;
    public TonTransferValidator lockscreenUseCase;
    public CalculateTonFeeUseCase mCalculateTonFee;
    /**
     * Handle of the first fee estimate; any earlier one is disposed before it is replaced in
     * onFirstViewAttach.
     */
    public Disposable mFeeDisposable;
    public String memo;
    public WalletsObserver mTonWalletUseCase;
    public BigDecimal cryptoValue;
    /**
     * Stays zero until a fee result arrives through FeeConsumer or ValueUpdateHandler;
     * applyMaxAmount and sendClick use whatever value is current at the time.
     */
    public BigDecimal feeAmount;
    public BigDecimal fiatValue;

    public WalletSyncManager syncManager;
    public TonWallet wallet;
    public FieldValueInfo valueInfo;
    /**
     * Null unless the screen was opened with preset send data; when present it takes priority over
     * valueInfo in onFirstViewAttach.
     */
    public final InitialSendData initialData;
    public app.prefs.PrefsHolder prefStorage, settingsStorage;
    public app.analytics.AnalyticsTracker analyticsTracker, analyticsSender;

    public ConfirmPresenter(TonWallet tonWallet, FieldValueInfo fieldValueInfo, InitialSendData initialSendData) {
        this.wallet = tonWallet;
        this.valueInfo = fieldValueInfo;
        this.initialData = initialSendData;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        appComponent.configProvider.get();
        this.prefStorage = appComponent.prefStorageProvider.get();
        this.settingsStorage = appComponent.provideSettingsStorage();
        this.analyticsTracker = appComponent.analyticsTrackerProvider.get();
        this.analyticsSender = appComponent.analyticsSenderProvider.get();

        this.mTonWalletUseCase = appComponent.provideAnalyticsUseCase();
        appComponent.provideSettingsUseCase();
        this.lockscreenUseCase = appComponent.provideLockscreenUseCase();
        this.syncManager = appComponent.syncManagerProvider.get();
        this.mCalculateTonFee = appComponent.provideCalculateTonFee();
        // Amounts start at zero and the memo empty, so a max-amount or validation call before any
        // input works with zeros.
        BigDecimal bigDecimal = BigDecimal.ZERO;
        this.cryptoValue = bigDecimal;
        this.fiatValue = bigDecimal;
        this.feeAmount = bigDecimal;
        this.memo = "";
    }

    @Override
    public void attachView(MvpView view) {
        // Runs on each view attach, unlike onFirstViewAttach, so the wallet subscription is made
        // again for every attached view and registered in compositeDisposable.
        super.attachView((SendView) view);
        ((SendView) this.view).showAddressHint(this.wallet.shortName);

        // Wallet updates reach WalletUpdateHandler on the main thread, where it may change wallet,
        // fiatValue and valueInfo. Errors go to RxJava's missing-error handler and are routed to
        // RxJavaPlugins.
        Disposable disposable = this.mTonWalletUseCase.observeWallets()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletUpdateHandler<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        AppExtensionsKt.addToComposite(disposable, this.compositeDisposable);
    }

    @Override
    public void onFirstViewAttach() {
        WalletSyncManager walletSyncManager = this.syncManager;
        // Sync events only feed analytics through SyncEventHandler; stream errors are printed by
        // SyncErrorLogger.
        Disposable syncDisposable = walletSyncManager.observeSyncState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SyncEventHandler<>(this), SyncErrorLogger.INSTANCE, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        addDisposable(syncDisposable);

        ((SendView) this.view).showTotalBalance(this.wallet);
        ((SendView) this.view).showCurrencyNames(this.wallet.shortName, this.wallet.fiatName);
        // The amount is seeded in this order of priority: preset initial data, treated as crypto;
        // a crypto valueInfo; or a fiat valueInfo converted to crypto.
        InitialSendData initialSendData = this.initialData;
        if (initialSendData != null) {
            BigDecimal amount = initialSendData.amount;
            this.cryptoValue = amount;
            // Fiat is crypto times fiatPrice with no rounding; for example, amount 2 at price 1.5
            // gives 3.0.
            this.fiatValue = amount.multiply(this.wallet.fiatPrice);
            this.valueInfo = new FieldValueInfo(this.cryptoValue, true);
            ((SendView) this.view).showAddress(initialSendData.address);
            ((SendView) this.view).showCryptoValue(this.cryptoValue, this.valueInfo);
            ((SendView) this.view).showFiatValue(this.fiatValue, false, this.valueInfo);
        } else if (this.valueInfo.isCrypto) {
            BigDecimal value = this.valueInfo.value;
            this.cryptoValue = value;
            this.fiatValue = value.multiply(this.wallet.fiatPrice);
            ((SendView) this.view).showCryptoValue(this.cryptoValue, this.valueInfo);
            ((SendView) this.view).showFiatValue(this.fiatValue, false, this.valueInfo);
        } else {
            this.fiatValue = this.valueInfo.value;
            // Divides by fiatPrice to 9 decimals with rounding mode 3 (ROUND_FLOOR), so fiat 10 at
            // price 3 gives 3.333333333. A price of zero or below gives zero instead of dividing.
            this.cryptoValue = this.wallet.fiatPrice.compareTo(BigDecimal.ZERO) > 0 ? this.fiatValue.divide(this.wallet.fiatPrice, 9, 3) : BigDecimal.ZERO;
            ((SendView) this.view).showFiatValue(this.fiatValue, true, this.valueInfo);
            ((SendView) this.view).showCryptoValue(this.cryptoValue, this.valueInfo);
        }
        // Disposes any earlier estimate before its handle is overwritten.
        Disposable feeDisposable = this.mFeeDisposable;
        if (feeDisposable != null) {
            AppExtensionsKt.disposeIfNotDisposed(feeDisposable);
        }
        CalculateTonFeeUseCase calculateTonFee = this.mCalculateTonFee;
        BigDecimal one = BigDecimal.ONE;
        // The estimate uses a fixed amount of one together with the current memo. FeeConsumer
        // stores the fee, and FeeErrorLogger only prints a failure, which leaves feeAmount at
        // zero. The fee list shown next is a single fixed SimpleFee(1L, 1), independent of this
        // estimate.
        this.mFeeDisposable = calculateTonFee.calculateTonFee(one, this.wallet, this.memo).compose(IoToMainTransformer.INSTANCE).subscribe(new FeeConsumer<>(this), FeeErrorLogger.INSTANCE);
        ((SendView) this.view).initFee(AppExtensionsKt.singletonListOf(new SimpleFee(1L, 1)));
    }

    /**
     * Sets the amount to getMarketPrice() minus the current feeAmount, so 5 minus 0.01 gives 4.99
     * crypto, with fiat at that times fiatPrice. While syncManager contains this wallet, it shows
     * a sync-in-progress message instead. When getMarketPrice() is zero it does nothing at all.
     */
    public final void applyMaxAmount() {
        WalletSyncManager walletSyncManager = this.syncManager;
        if (walletSyncManager.containsWallet(this.wallet)) {
            ((SendView) this.view).showErrorWalletSyncInProgress();
        } else if (this.wallet.getMarketPrice().compareTo(BigDecimal.ZERO) != 0) {
            this.isMaxAmount = true;
            BigDecimal marketPrice = this.wallet.getMarketPrice();
            BigDecimal fee = this.feeAmount;
            BigDecimal subtract = marketPrice.subtract(fee);
            this.cryptoValue = subtract;
            this.fiatValue = subtract.multiply(this.wallet.fiatPrice);
            this.valueInfo = new FieldValueInfo(null, false, 3);
            ((SendView) this.view).showCryptoValue(this.cryptoValue, this.valueInfo);
            ((SendView) this.view).showFiatValue(this.fiatValue, false, this.valueInfo);
            ((SendView) this.view).showFee(this.feeAmount, this.cryptoValue, true);
        }
    }

    /**
     * Typing ends max-amount mode. Text that BigDecimal cannot parse, such as an empty field or
     * "1,5", counts as zero. Fiat follows as amount times fiatPrice, so "1.5" at price 2 gives
     * 3.0, and only the fiat field is refreshed.
     */
    public final void onCryptoValueChanged(String value) {
        this.isMaxAmount = false;
        BigDecimal parsedValue;
        try {
            parsedValue = new BigDecimal(value);
        } catch (NumberFormatException e) {
            parsedValue = BigDecimal.ZERO;
        }
        this.valueInfo = new FieldValueInfo(parsedValue, true);
        this.cryptoValue = parsedValue;
        BigDecimal newFiatValue = parsedValue.multiply(this.wallet.fiatPrice);
        this.fiatValue = newFiatValue;
        SendView sendView = (SendView) this.view;
        sendView.showFiatValue(newFiatValue, false, this.valueInfo);
    }

    /**
     * Read by SyncEventHandler to report activation events.
     */
    public app.analytics.AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    /** The next button: the typed amount, the fee and the address are checked, then the send goes to the host. */
    public final void sendClick(String address) {
        // lockscreenUseCase checks amount, fee, wallet and address. On success ConfirmSendAction
        // opens the confirm view with the presenter state current at that moment; on failure
        // ErrorMapper picks the message.
        addDisposable(lockscreenUseCase.validateTransfer(cryptoValue, feeAmount, wallet, address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmSendAction(this, address), new ErrorMapper<>(this)));
    }

    /** The memo field: the fee is worked out again for the new memo, which is kept with it. */
    public final void memoChanged(String memo) {
        // memo and feeAmount are stored together only when this estimate succeeds. On failure the
        // error is printed and the old memo and fee stay.
        addDisposable(mCalculateTonFee.calculateTonFee(BigDecimal.ONE, wallet, memo)
                .compose(MainThreadTransformer.INSTANCE).subscribe(new ValueUpdateHandler<>(this, memo), ErrorLogger.INSTANCE));
    }

    /** The activation dialog's button: the wallet's contract is deployed, then the wallet synced. */
    public final void activateTon() {
        // The callable's result is discarded: it only has to finish without error on the io
        // scheduler. The completion callback then requests a sync of this one wallet, still on the
        // io thread because no observeOn follows.
        addDisposable(io.reactivex.Completable.fromCallable(() -> App.getAppComponent().keyChain.get().getAccountName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder()
                        .setWallets(java.util.Collections.singletonList(wallet)).build()), ErrorLogger.INSTANCE));
    }
}
