/*
 * Drives the BTCV send-amount screen. It keeps the amount in crypto and in fiat, the selected fee
 * rate and the computed fee, and pushes each change to a FeeView. The constructor takes its
 * services from the app component. onFirstViewAttach fills the fields from the initial send data
 * or the passed value info, then loads the fee list and picks the first level-1 entry. Amount
 * edits and sync events recompute the fee through updateFee, and calculateMaxAmount fills in the
 * largest amount with its fee. sendClick passes cryptoValue, feeAmount and the address to the send
 * use case.
 */
package app.brilenor.amount;

import app.brilenor.tx.build.BtcvFeeCalculator;
import app.brilenor.tx.build.BtcvSendErrors;
import app.brilenor.tx.build.BtcvSendUseCase;
import app.brilenor.tx.build.GatewayErrorMapper;
import app.brilenor.tx.build.VaultFetcher;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.fee.btcv.BtcvFee;
import app.base.mvp.BasePresenter;
import app.prefs.PrefsHolder;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.BtcvWallet;

import com.dordeza.android.App;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.arellomobile.mvp.MvpView;

public final class BtcvAmountPresenter extends BasePresenter {
    /**
     * The amount in the wallet's coin. It starts at zero and is the value that updateFee,
     * calculateMaxAmount, sendClick and ConfirmSendAction read.
     */
    public BigDecimal cryptoValue;
    /**
     * The last fee written by updateFee or calculateMaxAmount; sendClick sends it together with
     * cryptoValue.
     */
    public BigDecimal feeAmount;
    /**
     * The amount in the wallet's fiat currency. It is derived as cryptoValue times the fiat price,
     * except after a fiat edit, where it holds the typed value.
     */
    public BigDecimal fiatValue;
    /**
     * Set to true only by calculateMaxAmount and cleared by every typed edit; attachView passes it
     * to showFee when the view reattaches.
     */
    public boolean feeLoaded;
    /**
     * The fee level picked from the loaded list. It is null until the list loads, and while it is
     * null no fee is computed and calculateMaxAmount does nothing.
     */
    public BtcvFee selectedFee;
    public BtcvSendUseCase transactionUseCase;
    public VaultFetcher getWalletUseCase;
    public BtcvFeeCalculator calculateFeeUseCase;
    public WalletSyncManager syncManager;
    /**
     * Holds the gateway that loadFeeList asks for the fee list.
     */
    public BtcvSendErrors feeListUseCase;
    /**
     * The prefilled amount and address. It may be null, and then the starting amount comes from
     * valueInfo.
     */
    public final InitialSendData initialData;

    /**
     * WalletUpdateConsumer replaces this when a newer copy arrives, so the fiat price can change
     * while the screen is open.
     */
    public BtcvWallet wallet;
    /** The schedulers and the price store that the constructor keeps. */
    public app.ui.SchedulerProvider scheduler;
    public app.price.repository.WalletRepository rates;
    /**
     * Records which field the user last edited and its value; it is passed to the view with every
     * field update.
     */
    public FieldValueInfo valueInfo;

    /**
     * Takes every service from the app component and starts all three amounts at zero.
     */
    public BtcvAmountPresenter(BtcvWallet wallet, FieldValueInfo valueInfo, InitialSendData initialData) {
        super();
        this.wallet = wallet;
        this.valueInfo = valueInfo;
        this.initialData = initialData;
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolder.get();
        this.scheduler = component.schedulerProvider.get();
        this.resources = component.resourceProvider();
        this.storage = component.storage.get();
        this.rates = component.priceGatewayProvider.get();
        this.getWalletUseCase = component.provideAddressUseCase();
        component.provideSettingsUseCase();
        // feeListUseCase is built here around the component's contactRepository instead of being
        // taken ready-made from the component.
        this.feeListUseCase = new BtcvSendErrors(component.contactRepository.get());
        this.calculateFeeUseCase = component.provideBtcvFeeCalculator();
        this.transactionUseCase = component.provideBtcvSendUseCase();
        this.syncManager = component.syncManager.get();
        BigDecimal zero = BigDecimal.ZERO;
        this.fiatValue = zero;
        this.cryptoValue = zero;
        this.feeAmount = zero;
    }

    /**
     * Each attach shows the address hint and subscribes to P2WPKH wallet updates, which go to
     * WalletUpdateConsumer; the subscription is added to compositeDisposable.
     */
    @Override
    public void attachView(MvpView attachedView) {
        super.attachView((FeeView) attachedView);
        ((FeeView) view).showAddressHint(this.wallet.getShortName());
        VaultFetcher addressUseCase = getWalletUseCase;
        if (addressUseCase != null) {
            Disposable disposable = addressUseCase.fetchVaults(BtcvWallet.AddressType.P2WPKH).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletUpdateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
            AppExtensionsKt.addToComposite(disposable, this.compositeDisposable);
            // When the view reattaches with prefilled data and a chosen fee, the last fee and the
            // feeLoaded flag are shown again.
            if (this.initialData != null && this.selectedFee != null) {
                ((FeeView) view).showFee(this.feeAmount, this.cryptoValue, this.feeLoaded);
            }
        } else {
            // Throws an UninitializedPropertyAccessException that names the field; the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("getBtcvWalletUseCase");
            throw null;
        }
    }

    /**
     * Runs once per presenter. It subscribes to sync state so that a finished BTCV sync recomputes
     * the fee, then fills the amount fields, then starts the fee load.
     */
    @Override
    public void onFirstViewAttach() {
        WalletSyncManager walletSyncManager = syncManager;
        if (walletSyncManager != null) {
            Disposable disposable = walletSyncManager.observeSyncState().observeOn(AndroidSchedulers.mainThread()).subscribe(new TxEventConsumer(this), StackTraceConsumer.INSTANCE, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
            addDisposable(disposable);
            ((FeeView) view).showTotalBalance(this.wallet);
            ((FeeView) view).showCurrencyNames(this.wallet.getShortName(), this.wallet.getFiatName());
            InitialSendData initialSendData = this.initialData;
            // Prefilled data takes priority over valueInfo: its amount becomes cryptoValue,
            // valueInfo is rebuilt as a crypto entry, and the address field is filled in.
            if (initialSendData != null) {
                BigDecimal bigDecimal = initialSendData.amount;
                this.cryptoValue = bigDecimal;
                // With an amount of 0.5 and a fiat price of 20000, fiatValue becomes 10000.0.
                this.fiatValue = bigDecimal.multiply(this.wallet.getFiatPrice());
                this.valueInfo = new FieldValueInfo(this.cryptoValue, true);
                ((FeeView) view).showAddress(initialSendData.address);
                ((FeeView) view).showCryptoValue(this.cryptoValue, this.valueInfo);
                ((FeeView) view).showFiatValue(this.fiatValue, false, this.valueInfo);
            } else {
                FieldValueInfo fieldValueInfo = this.valueInfo;
                // Without prefilled data, the field the user came from decides which amount is the
                // source and which one is derived.
                if (fieldValueInfo.isCrypto) {
                    BigDecimal bigDecimal2 = fieldValueInfo.value;
                    this.cryptoValue = bigDecimal2;
                    this.fiatValue = bigDecimal2.multiply(this.wallet.getFiatPrice());
                    ((FeeView) view).showCryptoValue(this.cryptoValue, this.valueInfo);
                    ((FeeView) view).showFiatValue(this.fiatValue, false, this.valueInfo);
                } else {
                    this.fiatValue = fieldValueInfo.value;
                    BigDecimal bigDecimal3 = this.wallet.getFiatPrice();
                    BigDecimal bigDecimal4 = BigDecimal.ZERO;
                    // Rounding mode 3 is ROUND_FLOOR. For example, fiat 100 at a price of 30000 is
                    // 0.003333…, which floors to 0.00333333. A zero or negative price gives zero
                    // crypto instead of dividing by zero.
                    this.cryptoValue = bigDecimal3.compareTo(bigDecimal4) > 0 ? this.fiatValue.divide(this.wallet.getFiatPrice(), 8, 3) : bigDecimal4;
                    ((FeeView) view).showFiatValue(this.fiatValue, true, this.valueInfo);
                    ((FeeView) view).showCryptoValue(this.cryptoValue, this.valueInfo);
                }
            }
            // Fees load only after the fields are set, so the first fee computation uses the
            // starting cryptoValue.
            loadFeeList();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("syncManager");
        throw null;
    }

    /**
     * Shows the loading state and fetches the fee list. On success it selects the first level-1
     * entry and computes that fee for cryptoValue. On failure it shows a fee error with a retry
     * action that calls this method again.
     */
    public final void loadFeeList() {
        ((FeeView) view).showLoadingFee();
        BtcvSendErrors sendErrors = feeListUseCase;
        if (sendErrors != null) {
            // Gateway errors pass through GatewayErrorMapper before the subscriber sees them.
            Single<List<BtcvFee>> feesSingle = sendErrors.btcvGateway.getExchangeRates().onErrorResumeNext(GatewayErrorMapper.INSTANCE);
            Disposable disposable = feesSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o1) {
                    List<BtcvFee> fees = (List<BtcvFee>)o1;
                    // the first fee of type 1 is preselected
                    BtcvFee defaultFee = null;
                    for (BtcvFee fee : fees) {
                        if (fee.level == 1) {
                            defaultFee = fee;
                            break;
                        }
                    }
                    // If no entry has level 1, selectedFee becomes null, so no fee is computed and
                    // calculateMaxAmount does nothing.
                    BtcvAmountPresenter.this.selectedFee = defaultFee;
                    ((FeeView) view).initFee(fees);
                    BtcvFee localSelectedFee = BtcvAmountPresenter.this.selectedFee;
                    if (localSelectedFee != null) {
                        updateFee(BtcvAmountPresenter.this.cryptoValue, localSelectedFee.feePerByte);
                    }
                }}, new Consumer() {
                @Override
                public void accept(Object o1) {
                    ((Throwable)o1).printStackTrace();
                    ((FeeView) view).showErrorFee();
                    ((FeeView) view).showNetworkError(new RetryFeeLoadAction(BtcvAmountPresenter.this));
                }});
            addDisposable(disposable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("getBtcvFeeListUseCase");
        throw null;
    }

    /**
     * Fills the field with the largest sendable amount. It is refused while this wallet is syncing
     * and does nothing when no fee is selected; otherwise calculateAmounts supplies the amount and
     * its fee.
     */
    public final void calculateMaxAmount() {
        WalletSyncManager walletSyncManager = syncManager;
        if (walletSyncManager != null) {
            if (walletSyncManager.containsWallet(this.wallet)) {
                ((FeeView) view).showErrorWalletSyncInProgress();
                return;
            }
            BtcvFee fee = this.selectedFee;
            if (fee != null) {
                long feePerByte = fee.feePerByte;
                // Marks the amount as a max amount; onCryptoValueChanged and onFiatValueChanged
                // clear the flag again.
                this.feeLoaded = true;
                Disposable disposable = new SingleFromCallable(new FeeCalculationCallable(feePerByte, this)).compose(IoSchedulerTransformer.INSTANCE).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The pair holds the amount first and the fee second. Fiat is derived
                        // again from the amount, and the fee is shown with loaded set to true.
                        Pair pair = (Pair)o;
                        BigDecimal bigDecimal = (BigDecimal)pair.getFirst();
                        BtcvAmountPresenter.this.cryptoValue = bigDecimal;
                        BtcvAmountPresenter.this.fiatValue = bigDecimal.multiply(BtcvAmountPresenter.this.wallet.getFiatPrice());
                        BtcvAmountPresenter.this.feeAmount = (BigDecimal)pair.getSecond();
                        // both constructor arguments take their default values
                        BtcvAmountPresenter.this.valueInfo = new FieldValueInfo(null, false, 3);
                        ((FeeView) view).showCryptoValue(BtcvAmountPresenter.this.cryptoValue, BtcvAmountPresenter.this.valueInfo);
                        ((FeeView) view).showFiatValue(BtcvAmountPresenter.this.fiatValue, false, BtcvAmountPresenter.this.valueInfo);
                        ((FeeView) view).showFee(BtcvAmountPresenter.this.feeAmount, BtcvAmountPresenter.this.cryptoValue, true);
                    }}, Functions.ON_ERROR_MISSING);
                addDisposable(disposable);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("syncManager");
        throw null;
    }

    /**
     * Handles a crypto edit. Text that does not parse as a number counts as zero. The fee is
     * recomputed for that amount, and only the fiat field is redrawn.
     */
    public final void onCryptoValueChanged(String str) {
        this.feeLoaded = false;
        BigDecimal zero;
        try {
            zero = new BigDecimal(str);
        } catch (NumberFormatException e) {
            zero = BigDecimal.ZERO;
        }
        BtcvFee fee = this.selectedFee;
        if (fee != null) {
            long feePerByte = fee.feePerByte;
            BigDecimal bigDecimal = zero;
            // Called with the new amount before cryptoValue is assigned; this works because
            // updateFee takes the amount as an argument.
            updateFee(bigDecimal, feePerByte);
        }
        this.valueInfo = new FieldValueInfo(zero, true);
        this.cryptoValue = zero;
        // For example, 2 coins at a price of 150 give a fiat value of 300.
        this.fiatValue = zero.multiply(this.wallet.getFiatPrice());
        ((FeeView) view).showFiatValue(this.fiatValue, false, this.valueInfo);
    }

    /**
     * Computes the fee for the given amount and rate in a Single built from a callable. On success
     * it stores the fee in feeAmount and shows it with loaded set to false; each result overwrites
     * feeAmount when it arrives.
     */
    public final void updateFee(BigDecimal amount, long feePerByte) {
        Callable feeCallable = new Callable() {
            @Override
            public Object call() {
                // The calculator is read when the Single runs, not when updateFee is called.
                BtcvFeeCalculator calculator = calculateFeeUseCase;
                if (calculator != null) {
                    return calculator.calculateFee(amount, feePerByte, wallet);
                }
                Intrinsics.throwUninitializedPropertyAccessException("calculateBtcvFee");
                throw null;
            }
        };

        Disposable disposable2 = new SingleFromCallable(feeCallable).compose(FeeSchedulerTransformer.INSTANCE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                BigDecimal bigDecimal2 = (BigDecimal)o;
                BtcvAmountPresenter.this.feeAmount = bigDecimal2;
                ((FeeView) view).showFee(bigDecimal2, amount, false);
            }
        }, Functions.ON_ERROR_MISSING);
        addDisposable(disposable2);
    }

    /** The send: the BTCV send checks on the amount, fee and address, then the confirmation, or the check's message. */
    public final void sendClick(String address) {
        // Errors go to SendErrorConsumer, which maps each exception from the send checks to an
        // error on a field.
        addDisposable(transactionUseCase.send(wallet.getAddressType(), cryptoValue, feeAmount, address)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfirmSendAction(this, address), new SendErrorConsumer<>(this)));
    }

    /** A typed fiat amount: the crypto amount at the wallet's price (8 decimals, rounded down), and its fee. */
    public final void onFiatValueChanged(String value) {
        // Every edit clears feeLoaded, so the amount no longer counts as a max amount.
        this.feeLoaded = false;
        BigDecimal amount;
        try {
            amount = new BigDecimal(value);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        this.valueInfo = new FieldValueInfo(amount, false);
        this.fiatValue = amount;
        // Uses the same floor division as onFirstViewAttach: fiat 50 at a price of 400 gives
        // 0.125, and a price that is not positive gives zero.
        this.cryptoValue = this.wallet.getFiatPrice().compareTo(BigDecimal.ZERO) > 0 ? amount.divide(this.wallet.getFiatPrice(), 8, BigDecimal.ROUND_FLOOR) : BigDecimal.ZERO;
        if (this.selectedFee != null) {
            updateFee(this.cryptoValue, this.selectedFee.feePerByte);
        }
        ((FeeView) view).showCryptoValue(this.cryptoValue, this.valueInfo);
    }

    /** The address field's clear button shows while it holds text. */
    public final void onAddressChanged(String address) {
        ((FeeView) view).showClearAddressButton(address.length() > 0);
    }

    /**
     * Pastes into the address field, hides the paste hint and records a paste event tagged with
     * the coin's short name.
     */
    public final void pasteAddress() {
        ((FeeView) view).pasteAddressFromClipboard();
        ((FeeView) view).hideClipboardMessage();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("coin", this.wallet.getShortName());
        this.analytics.track("send_paste_button", bundle);
    }

    /** The paste hint shows while the address field has the focus. */
    public final void onFocusAddressChanged(boolean hasFocus) {
        if (hasFocus) {
            ((FeeView) view).showClipboardMessage();
            // Gaining focus also records an address-edit event tagged with the coin.
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("coin", this.wallet.getShortName());
            this.analytics.track("send_address_edit", bundle);
        } else {
            ((FeeView) view).hideClipboardMessage();
        }
    }
}
