/*
 * Runs the send-amount screen. It keeps the ETH and fiat amounts in step at the wallet's fiat
 * price, loads a gas price into a fee, and has the send validated before the confirmation shows.
 * onFirstViewAttach fills both fields from the initial data, or else from the saved field value,
 * and then starts the gas price load. Each attachView subscribes to wallet syncs, which
 * WalletSelectedListener handles. The listener and action classes in this package read and write
 * cryptoValue, fiatValue, valueInfo and wallet directly, and ValueUpdateAction is handed the
 * presenter's gasPrice or a fallback. View-bound subscriptions are cleared in detachView; the gas
 * price and send subscriptions last as long as the presenter.
 */
package app.send.amount2;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.error.AppException;
import app.fee.eth2.EthFee;
import app.prefs.PrefsHolder;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.eth.GasPriceFetcher;
import app.wallet.eth.SendValidator;
import app.wallet.eth.WalletSyncFetcher;
import app.wallet.model3.EthWallet;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.BigInteger;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import unnamed.DialogDismissAction;
import com.arellomobile.mvp.MvpView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class AmountPresenter extends BasePresenter {
    /**
     * Replaced by WalletSelectedListener on each sync that carries a wallet. Its fiatPrice is the
     * rate used for every crypto/fiat conversion here.
     */
    public EthWallet wallet;
    /**
     * The value and side (isCrypto) of the field the user last typed. onFirstViewAttach recomputes
     * the other side from it.
     */
    public FieldValueInfo valueInfo;
    public final InitialSendData initialData;
    /**
     * ETH amount handed to the validator and shown on confirmation. It starts at zero, like
     * fiatValue.
     */
    public BigDecimal cryptoValue;
    public BigDecimal fiatValue;
    /**
     * Null until the gas price fetch succeeds or feeSelected runs. While it is null, sendClick
     * uses EthFee.NO_FEE and subtractGasFee does nothing.
     */
    public EthFee gasPrice;
    public boolean gasEdited;
    public WalletSyncFetcher ethWalletUseCase;
    public GasPriceFetcher gasPriceUseCase;
    public SendValidator transferErrors;
    /** What other versions' base presenter kept: settings, the daily limit, prices. */
    public Object settings, priceUseCase, walletRepository;
    /** The address typed or pasted, checked with the amount on send. */
    public String address = "";
    /** Disposed when the view detaches (the wallet sync); the others go with the presenter. */
    public final io.reactivex.disposables.CompositeDisposable detachDisposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Use cases come from the app component, so that must exist before any presenter is built.
     * Both amounts start at zero, so a conversion before the first attach never meets null.
     */
    public AmountPresenter(EthWallet wallet, FieldValueInfo valueInfo, InitialSendData initialData) {
        super();
            r0.s.c.j.e(wallet, "wallet");
        r0.s.c.j.e(valueInfo, "valueInfo");
        this.wallet = wallet;
        this.valueInfo = valueInfo;
        this.initialData = initialData;
            AppComponent component = (AppComponent) App.getAppComponent();
            PrefsHolder prefs = component.prefsHolderProvider.get();
            settings = component.settingsProvider.get();
            priceUseCase = component.providePriceUseCase();
            analytics = component.analyticsProvider.get();
        walletRepository = component.walletRepositoryProvider.get();
            gasPriceUseCase = component.provideTokenListUseCase();
            ethWalletUseCase = component.provideWalletUseCase();
            WalletSyncManager syncManager = component.walletSyncManagerProvider.get();
            transferErrors = component.provideSendValidator();
        BigDecimal ZERO = BigDecimal.ZERO;
        fiatValue = ZERO;
        cryptoValue = ZERO;
    }

    /**
     * Runs on every attach. The sync subscription goes into detachDisposables, so it lives only
     * while a view is attached, and a reattach subscribes again.
     */
    @Override
    public void attachView(MvpView target) {
        super.attachView((SendView) target);
            ((SendView) view).showAddressHint(wallet.shortName);
            WalletSyncFetcher useCase = ethWalletUseCase;
            // Without a wallet use case the method throws instead of subscribing.
            if (useCase == null) {
                    r0.s.c.j.k("getEthWalletUseCase");
                throw null;
            } else {
                Disposable disposable = useCase.syncWalletAt(wallet.accountIndex)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WalletSelectedListener(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
                r0.s.c.j.d(disposable, "getEthWalletUseCase(wall\u2026          }\n            }");
                    unsubscribeOnDetach(disposable);
            }
    }

    /**
     * Runs once, for the first view. Initial data takes precedence over valueInfo, and whichever
     * field was typed is the source the other is derived from.
     */
    @Override
    public void onFirstViewAttach() {
        ((SendView) view).showTotalBalance(wallet);
            SendView sendView = (SendView) view;
        sendView.showCurrencyNames(wallet.shortName, wallet.fiatName);
        InitialSendData initial = initialData;
        BigDecimal scale;
            values: {
                // An initial amount is ETH. For example, 0.5 at a price of 2000 shows a fiat value
                // of 1000.0, and valueInfo is rebuilt as a crypto entry.
                if (initial != null) {
                    cryptoValue = initial.amount;
                    fiatValue = initial.amount.multiply(wallet.fiatPrice);
                    BigDecimal amount = this.cryptoValue;
                    r0.s.c.j.d(amount, "mCryptoValue");
                    this.valueInfo = new FieldValueInfo(amount, true);
                    ((SendView) view).showAddress(initial.address);
                    SendView cryptoView = (SendView) view;
                    BigDecimal amount2 = cryptoValue;
                    r0.s.c.j.d(amount2, "mCryptoValue");
                    cryptoView.showCryptoValue(amount2, valueInfo);
                    SendView fiatView = (SendView) view;
                    amount2 = fiatValue;
                    r0.s.c.j.d(amount2, "mFiatValue");
                    fiatView.showFiatValue(amount2, false, valueInfo);
                    break values;
                }
                if (valueInfo.isCrypto) {
                    cryptoValue = valueInfo.value;
                    fiatValue = cryptoValue.multiply(wallet.fiatPrice);
                    SendView v = (SendView) view;
                    BigDecimal amount = cryptoValue;
                    r0.s.c.j.d(amount, "mCryptoValue");
                    v.showCryptoValue(amount, valueInfo);
                    SendView v2 = (SendView) view;
                    amount = fiatValue;
                    r0.s.c.j.d(amount, "mFiatValue");
                    v2.showFiatValue(amount, false, valueInfo);
                    break values;
                }
                // Fiat was typed, so ETH is fiat divided by price to 18 places with rounding mode
                // 3 (BigDecimal's floor). For example, 100 at a price of 3 gives
                // 33.333333333333333333. At a price of zero or below, the ETH value stays zero
                // rather than dividing.
                fiatValue = valueInfo.value;
                scale = BigDecimal.ZERO;
                if (wallet.fiatPrice.compareTo(scale) > 0) {
                    scale = fiatValue.divide(wallet.fiatPrice, 18, 3);
                }
                cryptoValue = scale;
                SendView what = (SendView) view;
                BigDecimal amount2 = fiatValue;
                r0.s.c.j.d(amount2, "mFiatValue");
                what.showFiatValue(amount2, true, valueInfo);
                what = (SendView) view;
                amount2 = cryptoValue;
                r0.s.c.j.d(amount2, "mCryptoValue");
                what.showCryptoValue(amount2, valueInfo);
            }

        // The fee load starts only after both fields are drawn.
        loadGasPrice();
    }

    /**
     * Shows the loading state, then fetches the gas price and handles it on the main thread. The
     * disposable goes to the presenter-wide set, so a fetch still running when the view detaches
     * still completes.
     */
    public final void loadGasPrice() {
        ((SendView) view).showLoadingFee();
            GasPriceFetcher useCase = gasPriceUseCase;
        if (useCase == null) {
                    r0.s.c.j.k("getEthGasPriceUseCase");
                    throw null;
        } else {
            Disposable disposable = useCase.fetchGasPrice()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer() {
                                @Override
                                public void accept(Object result) {
                                    BigInteger gasPrice = (BigInteger) result;
                                                Object noFee = EthFee.NO_FEE;
                                                r0.s.c.j.d(gasPrice, "gasPrice");
                                                EthFee defaultFee = EthFee.NO_FEE;
                                                // The fee pairs the fetched gas price with
                                                // EthFee.MIN_GAS_LIMIT. It is stored before initFee
                                                // so that sendClick and subtractGasFee see it.
                                                EthFee fee = new EthFee(gasPrice, EthFee.MIN_GAS_LIMIT, 0);
                                                AmountPresenter.this.gasPrice = fee;
                                            ((SendView)AmountPresenter.this.view).initFee(fee);
                                }
                            }, new AmountActionHandler((SendView) view) {
                                @Override
                                public void accept(Object error) {
                                    Throwable throwable = (Throwable) error;
                                                ((SendView) view).showErrorFee();
                                                // An AppException gets the "Bad response" dialog;
                                                // any other error gets the network error dialog.
                                                // Either way the fee row has already shown its
                                                // error.
                                                if (throwable instanceof AppException) {
                                                        SendView sendView = (SendView) view;
                                                        String string = "Bad response";
                                                        sendView.showError(string, new DialogDismissAction(0, this));
                                                        return;
                                                }
                                        ((SendView) view).showNetworkError(new DialogDismissAction(1, this));
                                }
                            });

            r0.s.c.j.d(disposable,"getEthGasPriceUseCase()\n\u2026         }\n            })");
                    unsubscribeOnDestroy(disposable);
        }
    }

    /**
     * Sets the amount to wallet.getMarketPrice() minus the fee in ETH, clamped at zero. For
     * example, 1.0 minus 0.00042 gives 0.99958; a fee above that value gives 0. Both fields are
     * redrawn and valueInfo is reset with its no-argument constructor.
     */
    public final void subtractGasFee() {
        EthFee fee = gasPrice;
        if (fee != null) {
                gasEdited = true;
                BigDecimal marketPrice = wallet.getMarketPrice();
            BigDecimal subtracted = marketPrice.subtract(fee.getFeeInEth());
                r0.s.c.j.d(subtracted, "this.subtract(other)");
                if (subtracted.compareTo(BigDecimal.ZERO) < 0) {
                        subtracted = BigDecimal.ZERO;
                }

                    cryptoValue = subtracted;
                    fiatValue = subtracted.multiply(wallet.fiatPrice);
            valueInfo = new FieldValueInfo();
            SendView cryptoView = (SendView) view;
            BigDecimal amount = cryptoValue;
                r0.s.c.j.d(amount, "mCryptoValue");
                cryptoView.showCryptoValue(amount, valueInfo);
            SendView fiatView = (SendView) view;
            amount = fiatValue;
                r0.s.c.j.d(amount, "mFiatValue");
                fiatView.showFiatValue(amount, false, valueInfo);
        }
    }

    public final void unsubscribeOnDetach(Disposable disposable) {
        detachDisposables.add(disposable);
    }

    public final void unsubscribeOnDestroy(Disposable disposable) {
        addDisposable(disposable);
    }

    /**
     * clear() disposes the sync subscription but keeps the container usable for the next attach.
     * It runs before the base detach.
     */
    @Override
    public void detachView(MvpView target) {
        detachDisposables.clear();
        super.detachView(target);
    }

    /** The address field: kept for the send; its clear button shows while it holds text. */
    public final void addressChanged(String text) {
        // The text is trimmed, so a field holding only spaces counts as empty and hides the clear
        // button.
        address = text.trim();
        ((SendView) view).showClearAddressButton(address.length() > 0);
    }

    /** The paste hint shows while the empty address field has the focus. */
    public final void addressFocusChanged(boolean focused) {
        // The paste hint shows only when the field has the focus and is still empty; every other
        // case hides it.
        if (focused && address.length() == 0) {
            ((SendView) view).showClipboardMessage();
        } else {
            ((SendView) view).hideClipboardMessage();
        }
    }

    public final void pasteClipboardClick() {
        ((SendView) view).pasteAddressFromClipboard();
        ((SendView) view).hideClipboardMessage();
    }

    /** A typed ETH amount: the fiat field follows at the wallet's price. */
    public final void cryptoValueChanged(String text) {
        // For example, "1,5" parses to 1.5, and at a price of 2000 the fiat value becomes 3000.0.
        // Only the other field is redrawn, since the typed one already holds the text.
        cryptoValue = parseAmount(text);
        fiatValue = cryptoValue.multiply(wallet.fiatPrice);
        valueInfo = new FieldValueInfo(cryptoValue, true);
        ((SendView) view).showFiatValue(fiatValue, false, valueInfo);
    }

    /** A typed fiat amount: the ETH field follows at the wallet's price (none at a zero price). */
    public final void fiatValueChanged(String text) {
        fiatValue = parseAmount(text);
        // Same floor division to 18 places as onFirstViewAttach, with zero at a zero or negative
        // price.
        cryptoValue = wallet.fiatPrice.signum() > 0 ? fiatValue.divide(wallet.fiatPrice, 18, java.math.RoundingMode.FLOOR) : BigDecimal.ZERO;
        valueInfo = new FieldValueInfo(fiatValue, false);
        ((SendView) view).showCryptoValue(cryptoValue, valueInfo);
    }

    /** The fee picked in the fee row, which the host hands on. */
    public final void feeSelected(EthFee fee) {
        gasPrice = fee;
    }

    /** The send: SendValidator checks address, amount, balance, fee and sync; then the confirmation, else the error found. */
    public final void sendClick() {
        // With no fee loaded yet, the validator sees NO_FEE's ETH amount. On success
        // ValueUpdateAction opens the confirmation; each error is mapped by ErrorHandler. The
        // subscription lasts until the presenter is destroyed.
        EthFee fee = gasPrice != null ? gasPrice : EthFee.NO_FEE;
        unsubscribeOnDestroy(transferErrors.validateSend(cryptoValue, fee.getFeeInEth(), wallet, address)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ValueUpdateAction(fee, this, address), new ErrorHandler<>(this, address)));
    }

    /** The typed amount: empty or unreadable text is zero, a comma reads as the decimal point. */
    public static BigDecimal parseAmount(String text) {
        // Both the empty test and the parse use the trimmed text. For example, "  " gives 0,
        // "2,25" gives 2.25, and "1,000.5" becomes "1.000.5", fails to parse and gives 0.
        try {
            return text.trim().length() == 0 ? BigDecimal.ZERO : new BigDecimal(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
