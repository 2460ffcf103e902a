/*
 * Holds the state of a BNB send-amount screen (a crypto amount, its fiat equivalent, a note and a
 * fee) and keeps the two amount fields in step as the user edits either one. The constructor pulls
 * its use cases from the application component. attachView subscribes to wallet updates, and
 * onFirstViewAttach fills both fields and then starts fee loading. sendClick hands the address,
 * crypto amount and fee to BnbSendUseCase, and NoteSubmitAction and ErrorHandler then read this
 * presenter's public fields to drive the view. Every stream is observed on the Android main thread
 * before any view call.
 */
package app.send.amount4;

import app.base.mvp.BasePresenter;
import app.bnb.send.BnbGatewayHolder;
import app.bnb.send.BnbSendUseCase;
import app.bnb.send.BnbWalletStream;
import app.di.AppComponent;
import app.fee.bnb.BnbFee;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.BnbWallet;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import r0.s.c.j;
import com.arellomobile.mvp.MvpView;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class AmountPresenter extends BasePresenter {

    /**
     * Replaced by WalletChangeHandler on each non-null wallet update; its fiatPrice drives every
     * crypto/fiat conversion here.
     */
    public BnbWallet wallet;
    public boolean userEdited;

    /**
     * Records which field the user last set (isCrypto) and its value; it is passed along with each
     * show call so the view knows which field is the source.
     */
    public FieldValueInfo valueInfo;
    /**
     * May be null; onFirstViewAttach checks it first and, when present, it overrides valueInfo.
     */
    public final InitialSendData initialData;

    public BnbWalletStream getBnbWalletUseCase;
    public BnbSendUseCase transferUseCase;
    public BnbGatewayHolder getBnbFeeUseCase;

    /**
     * cryptoValue and fiatValue are kept as a pair: each edit path sets one and derives the other
     * from wallet.fiatPrice.
     */
    public BigDecimal cryptoValue;
    public BigDecimal fiatValue;
    public String note;
    /**
     * Stays zero until loadFee succeeds, so useAllMoney and sendClick use a zero fee if they run
     * before the fee arrives.
     */
    public BigDecimal fee;

    public AmountPresenter(BnbWallet wallet, FieldValueInfo valueInfo,
                           InitialSendData initialData) {
        super();

        j.e(wallet, "wallet");
        j.e(valueInfo, "valueInfo");

        this.wallet = wallet;
        this.valueInfo = valueInfo;
        this.initialData = initialData;

        AppComponent appComponent = (AppComponent) App.getAppComponent();

        Object prefs = appComponent.prefsProvider.get();

        this.walletUseCase = appComponent.walletUseCaseProvider.get();

        this.getBnbWalletUseCase = appComponent.provideStorageUseCase();
        appComponent.provideSettingsUseCase();
        this.transferUseCase = new BnbSendUseCase(appComponent.provideStorageUseCase(),
                appComponent.walletProvider.get());

        this.getBnbFeeUseCase = new BnbGatewayHolder(appComponent.bnbGateway.get());
        Object walletUtil = appComponent.walletProvider.get();

        // Zero defaults keep the conversions and sends free of null amounts before
        // onFirstViewAttach runs.
        this.cryptoValue = this.fiatValue = BigDecimal.ZERO;
        this.note = "";
        this.fee = BigDecimal.ZERO;
    }

    @Override
    public void attachView(MvpView view) {
        // The view is cast to SendView here and at every later view call in this class.
        super.attachView((SendView) view);

        ((SendView) view).showAddressHint(wallet.shortName);

        // subscribe to wallet list updates
        Disposable disposable = getBnbWalletUseCase.observeWallets()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new WalletChangeHandler<>(this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        RequestMax.INSTANCE);
        // RequestMax asks the upstream Flowable for Long.MAX_VALUE items, so updates are not held
        // back by backpressure. Stream errors go to RxJava's missing-error handler.
        compositeDisposable.add(disposable);
    }

    @Override
    public void onFirstViewAttach() {
        // update total balance and wallet labels
        ((SendView) view).showTotalBalance(wallet);
        ((SendView) view).showCurrencyNames(wallet.shortName, wallet.fiatName);

        InitialSendData initialData = this.initialData;

        // Three sources, in priority order: initial data, then a crypto field value, then a fiat
        // field value.
        if (initialData != null) {
            // For example, an amount of 2 at a fiatPrice of 300 gives a fiat value of 600, and
            // valueInfo is reset to mark crypto as the source.
            this.fiatValue = (this.cryptoValue = initialData.amount).multiply(wallet.fiatPrice);
            this.valueInfo = new FieldValueInfo(this.cryptoValue, true);
            // want to show the value from the initial data
            ((SendView) view).showAddress(initialData.address);
            ((SendView) view).showCryptoValue(this.cryptoValue, valueInfo);
            ((SendView) view).showFiatValue(this.fiatValue, false, valueInfo);
        } else if (valueInfo.isCrypto) {
            this.cryptoValue = valueInfo.value;
            this.fiatValue = cryptoValue.multiply(wallet.fiatPrice);
            ((SendView) view).showCryptoValue(this.cryptoValue, valueInfo);
            ((SendView) view).showFiatValue(this.fiatValue, false, valueInfo);
        } else {
            this.fiatValue = valueInfo.value;
            if (wallet.fiatPrice.compareTo(BigDecimal.ZERO) > 0) {
                // Eight decimal places, rounded down: 100 at a price of 300 gives 0.33333333. The
                // price check avoids an ArithmeticException when dividing by zero.
                this.cryptoValue = fiatValue.divide(wallet.fiatPrice, 8, BigDecimal.ROUND_FLOOR);
            } else {
                this.cryptoValue = BigDecimal.ZERO;
            }
            ((SendView) view).showFiatValue(this.fiatValue, true, valueInfo);
            ((SendView) view).showCryptoValue(this.cryptoValue, valueInfo);
        }

        // Runs only after the amounts are in place, so the fee result never races the initial
        // field fill.
        loadFee();
    }

    /**
     * Shows a loading state, then stores the fee from getAccountInfo and passes the BnbFee to the
     * view. On failure it shows the fee error plus a network error whose retry callback calls this
     * method again, adding a new disposable each time.
     */
    public final void loadFee() {
        ((SendView) view).showLoadingFee();

        Disposable disposable = getBnbFeeUseCase.bnbGateway.getAccountInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                            BnbFee bnbFee = (BnbFee) o;
                            fee = bnbFee.fee;
                            ((SendView) view).initFee(bnbFee);
                        },
                        o -> {
                            Throwable throwable = (Throwable) o;
                            throwable.printStackTrace();
                            ((SendView) view).showErrorFee();
                            ((SendView) view).showNetworkError(new ResetFeeCallback(this));
                        });
        addDisposable(disposable);
    }

    public final void updateCryptoValue(String value) {
        j.e(value, "value");

        BigDecimal cryptoValue;
        try {
            // Unparsable text such as "" or "." counts as zero instead of throwing.
            cryptoValue = new BigDecimal(value);
        } catch (NumberFormatException ignored) {
            cryptoValue = BigDecimal.ZERO;
        }
        userEdited = false;

        j.d(cryptoValue, "cryptoValue");
        this.valueInfo = new FieldValueInfo(cryptoValue, true);

        this.cryptoValue = cryptoValue;
        // Not rounded: 0.5 at 312.25 gives 156.125. Only the fiat field is redrawn, because the
        // crypto field already holds what was typed.
        this.fiatValue = cryptoValue.multiply(wallet.fiatPrice);

        ((SendView) view).showFiatValue(this.fiatValue, false, valueInfo);
    }

    /** A typed fiat amount: the BNB field follows at the wallet's price (none at a zero price). */
    public final void updateFiatValue(String value) {
        BigDecimal fiatValue;
        try {
            fiatValue = new BigDecimal(value);
        } catch (NumberFormatException ignored) {
            fiatValue = BigDecimal.ZERO;
        }
        this.valueInfo = new FieldValueInfo(fiatValue, false);
        this.fiatValue = fiatValue;
        // For example, 50 at a zero price gives a crypto value of 0, not a division error.
        this.cryptoValue = wallet.fiatPrice.signum() > 0 ? fiatValue.divide(wallet.fiatPrice, 8, BigDecimal.ROUND_FLOOR) : BigDecimal.ZERO;
        ((SendView) view).showCryptoValue(this.cryptoValue, valueInfo);
    }

    /** "Send all": the balance less the fee, at least zero. */
    public final void useAllMoney() {
        // With a result of 1.5 and a fee of 0.000375, this gives 1.499625. If the fee is larger,
        // the negative result is clamped to zero.
        BigDecimal all = wallet.getMarketPrice().subtract(fee);
        this.cryptoValue = all.signum() > 0 ? all : BigDecimal.ZERO;
        this.fiatValue = cryptoValue.multiply(wallet.fiatPrice);
        this.valueInfo = new FieldValueInfo(cryptoValue, true);
        ((SendView) view).showCryptoValue(this.cryptoValue, valueInfo);
        ((SendView) view).showFiatValue(this.fiatValue, false, valueInfo);
    }

    /** The send: BnbSendUseCase checks address, amount, balance, fee and sync; then the confirmation, else the error found. */
    public final void sendClick(String address) {
        // Uses the amount and fee current at click time. Completion opens the confirmation through
        // NoteSubmitAction, and each failure type is mapped by ErrorHandler.
        addDisposable(transferUseCase.send(address, cryptoValue, fee)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NoteSubmitAction(this, address), new ErrorHandler<>(this)));
    }

}
