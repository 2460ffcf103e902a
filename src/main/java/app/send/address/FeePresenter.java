/*
 * Drives the amount, fee and address fields of a send screen for one DOGE wallet, keeping the
 * amounts and fee in its fields and pushing every change to a SendAddressView. The constructor
 * takes its services from the app component. onFirstViewAttach fills the amounts from initialData
 * or valueInfo and then calls loadFeeList, whose result sets selectedFee and starts calculateFee.
 * Typed amounts, wallet syncs and the max-amount click recompute feeAmount through the fee
 * calculator, and sendClick hands cryptoValue and feeAmount to the send use case. Each
 * subscription is added to the presenter's disposables.
 */
package app.send.address;

import io.reactivex.Single;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.doge.history.DogeFeeCalculator;
import app.doge.history.DogeService;
import app.doge.history.GetDogeWalletUseCase;
import app.doge.history.SendDogeUseCase;
import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.fee.doge.DogeFee;
import app.prefs.PrefsHolder;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.DogeWallet;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import r0.s.c.j;
import com.arellomobile.mvp.MvpView;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class FeePresenter extends BasePresenter {
    /**
     * Replaced by WalletChangeObserver on each wallet update; its fiat price converts between the
     * crypto and fiat amounts.
     */
    public DogeWallet wallet;
    /**
     * Records which field was typed in (isCrypto) and the typed value; rebuilt on every amount
     * change and after the max-amount calculation.
     */
    public FieldValueInfo valueInfo;
    /**
     * Null unless the screen opens with a preset address and amount; it picks the first-attach
     * branch and enables the fee re-show in attachView.
     */
    public final InitialSendData initialData;
    /**
     * The DOGE amount that fees are computed for and that sendClick sends.
     */
    public BigDecimal cryptoValue;
    public BigDecimal fiatValue;
    /**
     * Last fee delivered by the calculator; a later result overwrites an earlier one.
     */
    public BigDecimal feeAmount;
    /**
     * Null until loadFeeList finds a level-1 fee; while null, no fee is computed anywhere in the
     * presenter.
     */
    public DogeFee selectedFee;
    public GetDogeWalletUseCase getDogeWalletUseCase;
    public DogeService getDogeFeeListUseCase;
    public DogeFeeCalculator calculateDogeFee;
    public SendDogeUseCase dogeSendUseCase;
    /**
     * True after the max-amount calculation, false again after any typed amount; attachView passes
     * it to showFee.
     */
    public boolean useCustomFee;
    /**
     * Tells onSendClick whether the wallet is syncing and feeds SyncObserver; if it is null,
     * onFirstViewAttach and onSendClick end in an exception.
     */
    public WalletSyncManager syncManager;

    public FeePresenter(DogeWallet dogeWallet, FieldValueInfo fieldValueInfo, InitialSendData initialSendData) {
        j.e(dogeWallet, "wallet");
        j.e(fieldValueInfo, "valueInfo");
        this.wallet = dogeWallet;
        this.valueInfo = fieldValueInfo;
        this.initialData = initialSendData;
        // All dependencies come from the app component, so the presenter is built from the three
        // screen arguments alone.
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();

        this.dogeRepository = appComponent.dogeGateway.get();
        this.walletRepository = appComponent.walletRepositoryProvider.get();
        this.getDogeWalletUseCase = appComponent.provideSignatureUseCase();
        appComponent.provideSettingsUseCase();

        // The fee-list service is built here around the gateway rather than taken from the
        // component; loadFeeList reads the list through its gateway.
        this.getDogeFeeListUseCase = new DogeService(appComponent.dogeGateway.get());
        this.calculateDogeFee = appComponent.provideDogeFeeCalculator();
        this.dogeSendUseCase = appComponent.provideSendDogeUseCase();

        this.syncManager = appComponent.walletSyncManagerProvider.get();

        // Amounts start at zero, so the multiplications and fee calls have a value before the
        // first input arrives.
        this.cryptoValue = BigDecimal.ZERO;
        this.fiatValue = BigDecimal.ZERO;
        this.feeAmount = BigDecimal.ZERO;
    }

    // Called when a view attaches: follows wallet updates and restores the shown fee.
    @Override
    public void attachView(MvpView mvpView) {
        // The view is cast to SendAddressView here and in every later call, so this presenter only
        // works with that view type.
        super.attachView((SendAddressView) mvpView);
        ((SendAddressView) this.view).showAddressHint(this.wallet.getShortName());
        GetDogeWalletUseCase getDogeWalletUseCase = this.getDogeWalletUseCase;
        if (getDogeWalletUseCase == null) {
            j.k("getDogeWalletUseCase");
            throw null;
        }
        // Every wallet emission goes to WalletChangeObserver on the main thread; RequestMax asks
        // the stream for all items at once.
        Disposable disposable = getDogeWalletUseCase.getWallet().observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletChangeObserver(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        j.d(disposable, "getDogeWalletUseCase()\n \u2026          }\n            }");
        AppExtensionsKt.addToComposite((Disposable) disposable, this.disposables);
        // The fee is shown again only when the screen has initial data and a fee level is already
        // chosen; useCustomFee carries over the flag from the max-amount calculation.
        if (this.initialData != null && this.selectedFee != null) {
            SendAddressView sendAddressView = (SendAddressView) this.view;
            BigDecimal bigDecimal = this.feeAmount;
            j.d(bigDecimal, "mFeeAmount");
            BigDecimal bigDecimal2 = this.cryptoValue;
            j.d(bigDecimal2, "mCryptoValue");
            sendAddressView.showFee(bigDecimal, bigDecimal2, this.useCustomFee);
        }
    }

    // Called on the first attach: fills in the amounts and starts loading the fee list.
    @Override
    public void onFirstViewAttach() {
        WalletSyncManager walletSyncManager = this.syncManager;
        if (walletSyncManager != null) {
            // Sync-state changes recompute the fee through SyncObserver; errors only print a stack
            // trace.
            Disposable disposable = walletSyncManager.observeSyncState().observeOn(AndroidSchedulers.mainThread()).subscribe(new SyncObserver(this), StackTracePrinter.INSTANCE, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
            j.d(disposable, "syncManager.observeSyncP\u2026ackTrace()\n            })");
            addDisposable(disposable);
            SendAddressView sendAddressView = (SendAddressView) this.view;
            sendAddressView.showTotalBalance(this.wallet);
            sendAddressView.showCurrencyNames(this.wallet.getShortName(), this.wallet.getFiatName());
            InitialSendData initialSendData = this.initialData;
            // Preset data takes priority over valueInfo: its amount becomes a crypto-typed
            // valueInfo and its address is filled in.
            if (initialSendData != null) {
                this.cryptoValue = initialSendData.amount;
                // Example: an amount of 2 at a fiat price of 0.5 gives a fiat value of 1.0.
                this.fiatValue = this.cryptoValue.multiply(this.wallet.getFiatPrice());
                BigDecimal bigDecimal = this.cryptoValue;
                j.d(bigDecimal, "mCryptoValue");
                this.valueInfo = new FieldValueInfo(bigDecimal, true);
                sendAddressView.showAddress(initialSendData.address);
                bigDecimal = this.cryptoValue;
                j.d(bigDecimal, "mCryptoValue");
                sendAddressView.showCryptoValue(bigDecimal, this.valueInfo);
                bigDecimal = this.fiatValue;
                j.d(bigDecimal, "mFiatValue");
                sendAddressView.showFiatValue(bigDecimal, false, this.valueInfo);
            } else if (this.valueInfo.isCrypto) {
                this.cryptoValue = this.valueInfo.value;
                this.fiatValue = this.cryptoValue.multiply(this.wallet.getFiatPrice());
                BigDecimal bigDecimal2 = this.cryptoValue;
                j.d(bigDecimal2, "mCryptoValue");
                sendAddressView.showCryptoValue(bigDecimal2, this.valueInfo);
                bigDecimal2 = this.fiatValue;
                j.d(bigDecimal2, "mFiatValue");
                sendAddressView.showFiatValue(bigDecimal2, false, this.valueInfo);
            } else {
                this.fiatValue = this.valueInfo.value;
                // A fiat-typed value is divided by the price to 8 decimals with rounding mode 3
                // (ROUND_FLOOR), so 10 at price 3 gives 3.33333333. A price of zero or less gives
                // zero instead of a division error. This branch shows the fiat field first and
                // passes true.
                this.cryptoValue = this.wallet.getFiatPrice().compareTo(BigDecimal.ZERO) > 0 ? this.fiatValue.divide(this.wallet.getFiatPrice(), 8, 3) : BigDecimal.ZERO;
                BigDecimal bigDecimal3 = this.fiatValue;
                j.d(bigDecimal3, "mFiatValue");
                sendAddressView.showFiatValue(bigDecimal3, true, this.valueInfo);
                bigDecimal3 = this.cryptoValue;
                j.d(bigDecimal3, "mCryptoValue");
                sendAddressView.showCryptoValue(bigDecimal3, this.valueInfo);
            }
            // The fee list is loaded after the amounts are set, so the first calculateFee uses the
            // amount just derived.
            loadFeeList();
            return;
        }
        // Reached only when syncManager is null.
        j.k("syncManager");
        throw null;
    }

    /**
     * Shows a loading state and fetches the fee levels. On success it selects one and computes its
     * fee; on failure it shows a fee error with a retry that calls this method again. Each call
     * adds another subscription.
     */
    public final void loadFeeList() {
        ((SendAddressView) this.view).showLoadingFee();
        DogeService dogeService = this.getDogeFeeListUseCase;
        if (dogeService != null) {
            Disposable disposable = dogeService.gateway.getBalanceHistory().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    List feeList = (List) obj;
                    j.d(feeList, "feeList");
                    // The fee of type 1 becomes the selected one
                    DogeFee defaultFee = null;
                    // If no item has level 1, selectedFee becomes null, replacing any earlier
                    // choice, and no fee is computed.
                    for (Object item : feeList) {
                        if (((DogeFee) item).level == 1) {
                            defaultFee = (DogeFee) item;
                            break;
                        }
                    }
                    FeePresenter.this.selectedFee = defaultFee;
                    ((SendAddressView) FeePresenter.this.view).initFee(feeList);
                    DogeFee dogeFee = FeePresenter.this.selectedFee;
                    if (dogeFee != null) {
                        BigDecimal bigDecimal = FeePresenter.this.cryptoValue;
                        j.d(bigDecimal, "mCryptoValue");
                        // Uses the current cryptoValue, which onFirstViewAttach has already set.
                        calculateFee(bigDecimal, dogeFee.feePerByte);
                    }
                }
            }, new Consumer() {
                // Every fetch error is handled the same way: the fee is marked as failed, and
                // FeeInitAction gives the view a retry.
                @Override
                public void accept(Object obj) {
                    Throwable throwable = (Throwable) obj;
                    ((SendAddressView) FeePresenter.this.view).showErrorFee();
                    ((SendAddressView) FeePresenter.this.view).showNetworkError(new FeeInitAction(FeePresenter.this));
                }
            });
            j.d(disposable, "getDogeFeeListUseCase()\n\u2026nitFee() }\n            })");
            addDisposable(disposable);
            return;
        }
        j.k("getDogeFeeListUseCase");
        throw null;
    }

    // Fills in the largest amount the wallet can send with the selected fee.
    public final void onSendClick() {
        // While the sync manager still holds this wallet, the user gets an error instead of a
        // max-amount calculation.
        WalletSyncManager walletSyncManager = this.syncManager;
        if (walletSyncManager != null) {
            if (walletSyncManager.containsWallet(this.wallet)) {
                ((SendAddressView) this.view).showErrorWalletSyncInProgress();
                return;
            }

            // Without a selected fee level the click does nothing.
            DogeFee dogeFee = this.selectedFee;
            if (dogeFee != null) {
                // The rate is read once here, so a later change to selectedFee does not affect
                // this calculation.
                final long feePerByte = dogeFee.feePerByte;
                // Set before the result arrives; typing an amount later resets it to false.
                this.useCustomFee = true;

                // The calculation runs only when subscribed. It returns the spendable amount first
                // and its fee second.
                Single singleWithCallable = Single.fromCallable(new Callable() {
                    @Override
                    public Object call() {
                        DogeFeeCalculator calculateDogeFee = FeePresenter.this.calculateDogeFee;
                        if (calculateDogeFee != null) {
                            return calculateDogeFee.maxSpendableAndFee(feePerByte, FeePresenter.this.wallet);
                        }
                        j.k("calculateDogeFee");
                        throw null;

                    }
                });

                // The Pair result needs the untyped SingleSchedulerTransformer rather than the
                // BigDecimal one.
                Disposable subscribe = singleWithCallable.compose(SingleSchedulerTransformer.INSTANCE).subscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        Pair pair = (Pair) obj;

                        // The crypto amount is assigned first, and the fiat amount is derived from
                        // it in the same statement.
                        FeePresenter.this.fiatValue = (FeePresenter.this.cryptoValue = (BigDecimal) pair.getFirst()).multiply(FeePresenter.this.wallet.getFiatPrice());
                        FeePresenter.this.feeAmount = (BigDecimal) pair.getSecond();
                        FeePresenter.this.valueInfo = new FieldValueInfo(null, false, 3);
                        SendAddressView sendAddressView = (SendAddressView) FeePresenter.this.view;

                        BigDecimal bigDecimal = FeePresenter.this.cryptoValue;
                        j.d(bigDecimal, "mCryptoValue");
                        sendAddressView.showCryptoValue(bigDecimal, FeePresenter.this.valueInfo);
                        BigDecimal bigDecimal2 = FeePresenter.this.fiatValue;
                        j.d(bigDecimal2, "mFiatValue");
                        sendAddressView.showFiatValue(bigDecimal2, false, FeePresenter.this.valueInfo);
                        BigDecimal bigDecimal3 = FeePresenter.this.feeAmount;
                        j.d(bigDecimal3, "mFeeAmount");
                        BigDecimal bigDecimal4 = FeePresenter.this.cryptoValue;
                        j.d(bigDecimal4, "mCryptoValue");
                        // showFee gets true here, matching useCustomFee, whereas calculateFee
                        // passes false.
                        sendAddressView.showFee(bigDecimal3, bigDecimal4, true);
                    }
                }, Functions.ON_ERROR_MISSING);
                j.d(subscribe, "Single.fromCallable { ca\u2026, true)\n                }");
                addDisposable(subscribe);
            }

        } else {
            j.k("syncManager");
            throw null;
        }
    }

    /**
     * Handles a typed crypto amount: the fee is recomputed if a level is chosen, and only the fiat
     * field is redrawn.
     */
    public final void onAmountChanged(String str) {
        j.e(str, "value");
        this.useCustomFee = false;
        BigDecimal bigDecimal;
        // Text that does not parse, such as an empty string or "1.2.3", is treated as zero.
        try {
            bigDecimal = new BigDecimal(str);
        } catch (NumberFormatException unused) {
            bigDecimal = BigDecimal.ZERO;
        }
        final DogeFee dogeFee = this.selectedFee;
        if (dogeFee != null) {
            final long feePerByte = dogeFee.feePerByte;
            j.d(bigDecimal, "cryptoValue");
            // calculateFee gets the new amount directly, so updating cryptoValue only after this
            // call is harmless.
            calculateFee(bigDecimal, feePerByte);
        }
        j.d(bigDecimal, "cryptoValue");
        this.valueInfo = new FieldValueInfo(bigDecimal, true);
        this.cryptoValue = bigDecimal;
        this.fiatValue = bigDecimal.multiply(this.wallet.getFiatPrice());
        BigDecimal bigDecimal2 = this.fiatValue;
        j.d(bigDecimal2, "mFiatValue");
        ((SendAddressView) this.view).showFiatValue(bigDecimal2, false, this.valueInfo);
    }

    /**
     * Computes the fee for the given amount and rate with the current wallet when the Single is
     * subscribed, stores it in feeAmount and shows it next to the amount passed in, not the
     * current cryptoValue.
     */
    public final void calculateFee(final BigDecimal bigDecimal, final long feePerByte) {
        Single singleWithCallable = Single.fromCallable(new Callable() {
            @Override
            public Object call() {
                DogeFeeCalculator calculateDogeFee = FeePresenter.this.calculateDogeFee;
                if (calculateDogeFee != null) {
                    return calculateDogeFee.calculateFee(bigDecimal, feePerByte, FeePresenter.this.wallet);
                }
                j.k("calculateDogeFee");
                throw null;
            }
        });
        // Each call subscribes separately, so whichever result is delivered last sets feeAmount.
        Disposable subscribe = singleWithCallable.compose(BigDecimalSchedulerTransformer.INSTANCE).subscribe(new Consumer() {
            @Override
            public void accept(Object o1) {
                BigDecimal fee = (BigDecimal) o1;
                FeePresenter.this.feeAmount = fee;
                j.d(fee, "fee");
                ((SendAddressView) FeePresenter.this.view).showFee(fee, bigDecimal, false);
            }
        }, Functions.ON_ERROR_MISSING);
        j.d(subscribe, "Single.fromCallable {\n  \u2026lue, false)\n            }");
        addDisposable(subscribe);
    }

    /** The DOGE store and the price store that the constructor keeps. */
    public app.doge.wallet.repository.HistoryDataSource dogeRepository;
    public app.price.repository.WalletRepository walletRepository;

    /** The send: the DOGE send checks on the amount, fee and address, then the confirmation, or the check's message. */
    public final void sendClick(String address) {
        // Sends the amount and fee held at the moment of the call; completion goes to SendAction
        // and failures go to SendErrorHandler.
        addDisposable(dogeSendUseCase.send(cryptoValue, feeAmount, address)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SendAction(this, address), new SendErrorHandler<>(this)));
    }

    /** A typed fiat amount: the crypto amount at the wallet's price (8 decimals, rounded down), and its fee. */
    public final void onFiatAmountChanged(String value) {
        // Example: 7 at a fiat price of 2 gives a crypto amount of 3.50000000; text that does not
        // parse becomes zero.
        this.useCustomFee = false;
        BigDecimal amount;
        try {
            amount = new BigDecimal(value);
        } catch (NumberFormatException unused) {
            amount = BigDecimal.ZERO;
        }
        this.valueInfo = new FieldValueInfo(amount, false);
        this.fiatValue = amount;
        this.cryptoValue = this.wallet.getFiatPrice().compareTo(BigDecimal.ZERO) > 0 ? amount.divide(this.wallet.getFiatPrice(), 8, BigDecimal.ROUND_FLOOR) : BigDecimal.ZERO;
        // The fee uses the derived crypto amount; only the crypto field is redrawn.
        if (this.selectedFee != null) {
            calculateFee(this.cryptoValue, this.selectedFee.feePerByte);
        }
        ((SendAddressView) this.view).showCryptoValue(this.cryptoValue, this.valueInfo);
    }

    /** The address field's clear button shows while it holds text. */
    public final void onAddressChanged(String address) {
        ((SendAddressView) this.view).showClearAddressButton(address.length() > 0);
    }

    /**
     * Pastes from the clipboard, hides the paste hint and records a send_paste_button event with
     * the coin's short name.
     */
    public final void onPasteAddress() {
        ((SendAddressView) this.view).pasteAddressFromClipboard();
        ((SendAddressView) this.view).hideClipboardMessage();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("coin", this.wallet.getShortName());
        this.analytics.track("send_paste_button", bundle);
    }

    /** The paste hint shows while the address field has the focus. */
    public final void onAddressFocusChanged(boolean hasFocus) {
        // Gaining focus also records a send_address_edit event with the coin name; losing focus
        // only hides the hint.
        if (hasFocus) {
            ((SendAddressView) this.view).showClipboardMessage();
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("coin", this.wallet.getShortName());
            this.analytics.track("send_address_edit", bundle);
        } else {
            ((SendAddressView) this.view).hideClipboardMessage();
        }
    }
}
