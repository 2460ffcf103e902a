/*
 * Drives the send-amount screen: it holds the crypto amount, its fiat equivalent, the selected fee
 * rate and the estimated fee, and pushes each change to the view. On first attach it seeds the
 * amounts from the initial send data or the passed amount info, then loads the fee list and
 * selects the first fee with level 2, which starts a fee estimate. Typed amounts, the max-send
 * action and wallet sync events all re-estimate through callables composed with a main-thread
 * transformer. Sending validates amount, fee and address, then opens the confirmation or shows the
 * matching error. Every subscription is added to the presenter's disposables.
 */
package app.fee.view;

import app.bitcoin.send.BitcoinAmountCalculator;
import app.bitcoin.send.BitcoinGatewayHolder;
import app.bitcoin.send.GetBtcWalletUseCase;
import app.bitcoin.send.SendErrorMapper;
import app.bitcoin.send.SendValidator;
import app.prefs.PrefsHolder;
import app.di.AppComponent;
import app.fee.btc.BtcFee;
import app.wallet.model3.BtcWallet;
import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.base.mvp.BasePresenter;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.Single;

import com.arellomobile.mvp.MvpView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class SendPresenter extends BasePresenter<FeeView> {
    public SendValidator transactionUseCase;
    public GetBtcWalletUseCase getBtcWalletUseCase;
    public BitcoinAmountCalculator calculateBtcFee;
    public BitcoinGatewayHolder getBtcFeeListUseCase;
    public WalletSyncManager syncManager;

    public BtcWallet wallet;
    /**
     * Null until the fee list loads with a level-2 entry; code paths that call updateFee check it
     * first.
     */
    public BtcFee selectedFee;
    /**
     * All three amounts start at zero in the constructor, so fiat and fee math never see null
     * before first attach.
     */
    public BigDecimal cryptoValue;
    public BigDecimal fiatValue;
    /**
     * Last estimated or max-send fee; sendClick validates with it and the confirmation shows it.
     */
    public BigDecimal feeAmount;
    public FieldValueInfo valueInfo;
    public final InitialSendData initialData;
    /**
     * Set by applySelectedFee, cleared by each typed amount; attachView passes it to showFee.
     */
    public boolean isMaxSend;

    public SendPresenter(BtcWallet btcWallet, FieldValueInfo valueInfo, InitialSendData initialData) {
        wallet = btcWallet;
        this.valueInfo = valueInfo;
        this.initialData = initialData;
        // Dependencies come from the application component, not from the constructor's arguments.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        getBtcWalletUseCase = appComponent.provideKeyUseCase();
        appComponent.provideSettingsUseCase();
        getBtcFeeListUseCase = new BitcoinGatewayHolder(appComponent.transactionRepository.get());
        calculateBtcFee = appComponent.provideBitcoinAmountCalculator();
        transactionUseCase = appComponent.validateBtcTxDataUseCase();
        syncManager = appComponent.syncManagerProvider.get();

        BigDecimal ZERO = BigDecimal.ZERO;
        cryptoValue = ZERO;
        fiatValue = ZERO;
        feeAmount = ZERO;
    }

    @Override
    public void attachView(MvpView view) {
        // Each attach subscribes to the wallet of this address type so balance and currency labels
        // follow wallet updates.
        super.attachView((FeeView) view);
        ((FeeView) view).showAddressHint(wallet.getShortName());

        // Subscribe fiat/crypto amount label update
        Consumer onNext = new WalletUpdateConsumer<>(this);
        Disposable txSub = getBtcWalletUseCase
                .execute(wallet.getAddressType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);

        AppExtensionsKt.addTo(txSub, compositeDisposable);
        // A view that attaches again after a fee was chosen for prefilled data gets the last fee
        // shown again; while selectedFee is null this is skipped.
        if (initialData != null && selectedFee != null) {
            ((FeeView) view).showFee(this.feeAmount,
                    this.cryptoValue,
                    this.isMaxSend);
        }
    }

    public final void loadFeeList() {
        ((FeeView) view).showLoadingFee();
        // Failures go through SendErrorMapper before reaching the error handler below.
        Single<List<BtcFee>> feeList = getBtcFeeListUseCase.gateway.getPriceHistory()
                .onErrorResumeNext(SendErrorMapper.INSTANCE);
        Disposable feeSubscription =
                feeList
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feesResponse -> {
                    List<BtcFee> feeList1 = feesResponse;
                    BtcFee mediumFee = null;
                    // Only the first level-2 entry is taken; with none, selectedFee becomes null
                    // and no estimate runs, although the view still gets the whole list.
                    for (BtcFee fee : feeList1) {
                        if (fee.level == 2) {
                            mediumFee = fee;
                            break;
                        }
                    }
                    selectedFee = mediumFee;
                    ((FeeView) view).initFee(feeList1);
                    if (selectedFee != null) {
                        // Uses the amount current at arrival, so an amount entered before the list
                        // loaded is priced here.
                        updateFee(cryptoValue, selectedFee.feePerByte);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        ((FeeView) view).showErrorFee();
                        // A GatewayException's own message is shown; any other failure gets the
                        // generic network error. Both retries call loadFeeList again, which adds a
                        // new subscription.
                        if (error instanceof BitcoinGatewayHolder.GatewayException) {
                            ((FeeView) view).showError(error.getMessage(), () -> { loadFeeList(); return kotlin.Unit.INSTANCE; });
                        } else {
                            ((FeeView) view).showNetworkError(() -> { loadFeeList(); return kotlin.Unit.INSTANCE; });
                        }
                    }
                });

        addDisposable(feeSubscription);
    }

    /**
     * Runs once per presenter. Amounts are seeded before loadFeeList, so the estimate that
     * loadFeeList starts uses them.
     */
    @Override
    public void onFirstViewAttach() {
        // Subscribe wallet sync observable
        Consumer onSyncEvent = new FeeRecalcConsumer<>(this);
        Consumer onError = StackTraceConsumer.INSTANCE;
        Disposable syncSub = syncManager.observeSyncProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSyncEvent, onError, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        addDisposable(syncSub);
        ((FeeView) view).showTotalBalance(wallet);
        ((FeeView) view).showCurrencyNames(wallet.getShortName(), wallet.getFiatName());
        // Set initial value
        InitialSendData initialData2 = initialData;
        // Initial data takes precedence over valueInfo: its amount is treated as crypto and
        // valueInfo is rebuilt from it.
        if (initialData2 != null) {
            cryptoValue = initialData2.amount;
            // Fiat keeps the product's full scale, e.g. 0.5 at price 30000 gives 15000.0.
            fiatValue = cryptoValue.multiply(wallet.getFiatPrice());
            valueInfo = new FieldValueInfo(cryptoValue, true);
            ((FeeView) view).showAddress(initialData2.address);
            ((FeeView) view).showCryptoValue(cryptoValue, valueInfo);
            ((FeeView) view).showFiatValue(fiatValue, false, valueInfo);
        } else if (valueInfo.isCrypto) {
            cryptoValue = valueInfo.value;
            fiatValue = cryptoValue.multiply(wallet.getFiatPrice());
            ((FeeView) view).showCryptoValue(cryptoValue, valueInfo);
            ((FeeView) view).showFiatValue(fiatValue, false, valueInfo);
        } else {
            // For a fiat entry, crypto is fiat divided by price at 8 decimals rounded down, e.g.
            // 100 at price 30000 gives 0.00333333.
            fiatValue = valueInfo.value;
            BigDecimal bigDecimal1;
            // Dividing by a zero price would throw, so any non-positive price sets crypto to zero.
            if (wallet.getFiatPrice().compareTo(BigDecimal.ZERO) > 0) {
                bigDecimal1 = fiatValue;
                cryptoValue = bigDecimal1.divide(wallet.getFiatPrice(), 8, BigDecimal.ROUND_FLOOR);
            } else {
                bigDecimal1 = BigDecimal.ZERO;
                cryptoValue = bigDecimal1;
            }
            ((FeeView) view).showFiatValue(fiatValue, true, valueInfo);
            ((FeeView) view).showCryptoValue(cryptoValue, valueInfo);
        }
        loadFeeList();
    }

    /**
     * Max-send: replaces the amount with the most the wallet can send at the selected rate. It
     * shows the sync error while the wallet is syncing and does nothing before a fee is selected.
     */
    public final void applySelectedFee() {
        if (syncManager.containsWallet(wallet)) {
            ((FeeView) view).showErrorWalletSyncInProgress();
        } else if (selectedFee != null) {
            isMaxSend = true;
            final Callable maxAmount = new AmountCallable<BigDecimal>(this.selectedFee.feePerByte, this);
            Disposable balanceSub =
                    Single.fromCallable(maxAmount)
                            .compose(ObservableSchedulerTransformer.INSTANCE)
                            .subscribe((pair) -> {
                                // The result is a Pair of the maximum amount and its fee.
                                Pair amounts = (Pair) pair;
                                cryptoValue = (BigDecimal) amounts.getFirst();
                                fiatValue = cryptoValue.multiply(wallet.getFiatPrice());
                                feeAmount = (BigDecimal) amounts.getSecond();
                                // Display crypto value
                                valueInfo = new FieldValueInfo(null, false, 3);
                                ((FeeView) view).showCryptoValue(cryptoValue, valueInfo);
                                // Display fiat value
                                ((FeeView) view).showFiatValue(fiatValue, false, valueInfo);
                                // Display fee
                                ((FeeView) view).showFee(feeAmount, cryptoValue, true);
                            }, Functions.ON_ERROR_MISSING);
            addDisposable(balanceSub);
        }
    }

    /**
     * Unparsable text, such as an empty field, counts as zero. Typing clears max-send and
     * refreshes only the fiat label, not the crypto field.
     */
    public final void onAmountInput(String value) {
        isMaxSend = false;
        BigDecimal cryptoValue;
        try {
            cryptoValue = new BigDecimal(value);
        } catch (NumberFormatException unused) {
            cryptoValue = BigDecimal.ZERO;
        }
        if (selectedFee != null) {
            int feePerByte = selectedFee.feePerByte;
            updateFee(cryptoValue, feePerByte);
        }
        valueInfo = new FieldValueInfo(cryptoValue, true);
        this.cryptoValue = cryptoValue;
        // E.g. "0.01" at price 30000 gives fiat 300.00.
        this.fiatValue = cryptoValue.multiply(wallet.getFiatPrice());
        ((FeeView) view).showFiatValue(fiatValue, false, valueInfo);
    }

    /**
     * Estimates the fee for the given amount and rate, reading the wallet when the callable runs.
     * It stores the estimate as feeAmount and shows it as a non-max send. It does not check
     * selectedFee.
     */
    public final void updateFee(BigDecimal cryptoValue, int feePerByte) {
        Callable feeCallable = new Callable() {
            @Override
            public Object call() {
                return calculateBtcFee.estimateFee(cryptoValue, feePerByte, wallet);
            }
        };
        Disposable disposable =
                Single.fromCallable(feeCallable)
                .compose(FeeSchedulerTransformer.INSTANCE)
                .subscribe((result) -> {
                    BigDecimal fee = (BigDecimal) result;
                    feeAmount = fee;
                    // Display fee
                    ((FeeView) view).showFee(fee, cryptoValue, false);
                }, Functions.ON_ERROR_MISSING);
        addDisposable(disposable);
    }

    /** The send: the BTC send checks on the amount, fee and address, then the confirmation, or the check's message. */
    public final void sendClick(String address) {
        // ShowConfirmRunnable reads amount and fee when validation completes, not when the click
        // happened.
        addDisposable(transactionUseCase.validate(wallet.getAddressType(), cryptoValue, feeAmount, address)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShowConfirmRunnable(this, address), new ErrorHandlerConsumer<>(this)));
    }
}
