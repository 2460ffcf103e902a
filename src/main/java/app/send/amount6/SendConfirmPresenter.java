/*
 * Drives the EOS send-amount screen. It keeps an EOS amount (mCryptoValue) and a fiat amount
 * (mFiatValue) in step through wallet.fiatPrice. d() fills them from initialData or valueInfo, and
 * the typing handlers and sendAll update them. After attachView, wallet updates flow in through
 * WalletChangeConsumer. Address typing runs a history search whose result goes to
 * SuggestionConsumer, and sendClick validates through TransferEosUseCase before WalletValueAction
 * or ErrorHandler reacts. Those helper classes read and write this presenter's public fields
 * directly, and every subscription is registered through addDisposable.
 */
package app.send.amount6;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.eos.wallet.usecase.EosTransactionSearchUseCase;
import app.eos.wallet.usecase.GetEosWalletUseCase;
import app.eos.wallet.usecase.TransferEosUseCase;
import app.prefs.PrefsHolder;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.EosWallet;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import r0.s.c.j;
import com.arellomobile.mvp.MvpView;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class SendConfirmPresenter extends BasePresenter<AddressView> {
    /**
     * Holds the EOS amount that sendClick sends and WalletValueAction shows, whichever field the
     * user typed in.
     */
    public BigDecimal mCryptoValue;
    /**
     * Starts empty and is passed unchanged to showConfirmView by WalletValueAction.
     */
    public String cryptoTicker;
    public GetEosWalletUseCase getEosWalletUseCase;
    public BigDecimal mFiatValue;
    public final InitialSendData initialData;
    /**
     * Holds the last result SuggestionConsumer received, even an empty one. pasteClick uses it in
     * preference to the typed address.
     */
    public String query;
    /**
     * Holds the TransferEosUseCase that sendClick validates and sends through. It is built in the
     * constructor rather than taken ready-made from the component.
     */
    public TransferEosUseCase errorMapper;
    /**
     * Holds the history search that onAddressChanged uses for address suggestions.
     */
    public EosTransactionSearchUseCase walletUseCase;
    public EosWallet wallet;
    /**
     * Records which field the amount was typed in (isCrypto) and that field's value. It is
     * replaced on every amount change, and WalletChangeConsumer reads isCrypto.
     */
    public FieldValueInfo valueInfo;
    public java.text.NumberFormat cryptoFormatter;
    public io.reactivex.functions.Function<Throwable, String> exceptionMapper;
    public app.crypto.CipherProvider keyStore;
    public android.net.ConnectivityManager networkMonitor;

    public SendConfirmPresenter(EosWallet eosWallet, FieldValueInfo fieldValueInfo, InitialSendData initialSendData) {
        j.e(eosWallet, "wallet");
        j.e(fieldValueInfo, "valueInfo");
        this.wallet = eosWallet;
        this.valueInfo = fieldValueInfo;
        this.initialData = initialSendData;
        // Takes every dependency from the application component, which must be an AppComponent for
        // this cast to succeed.
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        this.cryptoFormatter = component.cryptoFormatterProvider.get();
        this.exceptionMapper = component.provideErrorMapper();
        this.keyStore = component.keyStoreProvider.get();
        this.networkMonitor = component.networkMonitorProvider.get();
        this.walletUseCase = component.provideRecoveryUseCase();
        this.getEosWalletUseCase = component.provideSwapUseCase();
        WalletSyncManager walletSyncManager = component.walletSyncManagerProvider.get();
        this.errorMapper = new TransferEosUseCase(component.provideSwapUseCase(), component.walletSyncManagerProvider.get());
        // Both amounts and the text fields start at zero or empty, so sendClick and
        // WalletChangeConsumer have values even before d() or any typing sets them.
        this.mFiatValue = BigDecimal.ZERO;
        this.mCryptoValue = BigDecimal.ZERO;
        this.cryptoTicker = "";
        this.query = "";
    }

    @Override
    public void attachView(MvpView view) {
        // Shows the short wallet name as the address hint. It then follows wallet updates for this
        // account on the main thread.
        super.attachView((AddressView) view);
        ((AddressView) this.viewState).showAddressHint(this.wallet.shortName);
        GetEosWalletUseCase useCase = this.getEosWalletUseCase;
        // Guards against the public field having been set to null; `throw null` ends the method
        // with a NullPointerException.
        if (useCase == null) {
            j.k("getEosWalletUseCase");
            throw null;
        }
        // Requests items without bound. Errors go to RxJava's missing-handler default instead of a
        // screen message.
        Disposable disposable = useCase.getEosWallet(this.wallet.accountName).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletChangeConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        j.d(disposable, "getEosWalletUseCase.exec\u2026          }\n            }");
        addDisposable(disposable);
    }

    /**
     * Shows the balance and the currency names, then fills both amounts in one of three cases. For
     * example, at fiatPrice 2.5, a crypto value of 4 gives fiat 10.0. The showFiatValue flag is
     * true only in the fiat branch, and that branch shows the fiat field before the crypto field.
     */
    @Override
    public void d() {
        ((AddressView) this.viewState).showTotalBalance(this.wallet);
        ((AddressView) this.viewState).showCurrencyNames(this.wallet.shortName, this.wallet.name);
        InitialSendData initialSendData = this.initialData;
        // initialData takes precedence over the valueInfo from the arguments, and its amount is
        // always read as EOS.
        if (initialSendData != null) {
            BigDecimal amount = initialSendData.amount;
            this.mCryptoValue = amount;
            // For example, an amount of 2 at price 3.5 gives fiat 7.0.
            BigDecimal multiply = amount.multiply(this.wallet.fiatPrice);
            this.mFiatValue = multiply;
            BigDecimal cryptoValue = this.mCryptoValue;
            j.d(cryptoValue, "mCryptoValue");
            // valueInfo is rewritten as crypto, so WalletChangeConsumer later keeps the crypto
            // amount as the source.
            this.valueInfo = new FieldValueInfo(cryptoValue, true);
            ((AddressView) this.viewState).showAddress(initialSendData.address);
            ((AddressView) this.viewState).showMemo(initialSendData.memo);
            AddressView addressView = (AddressView) this.viewState;
            BigDecimal shownCryptoValue = this.mCryptoValue;
            j.d(shownCryptoValue, "mCryptoValue");
            addressView.showCryptoValue(shownCryptoValue, this.valueInfo);
            AddressView fiatView = (AddressView) this.viewState;
            BigDecimal shownFiatValue = this.mFiatValue;
            j.d(shownFiatValue, "mFiatValue");
            fiatView.showFiatValue(shownFiatValue, false, this.valueInfo);
        } else if (this.valueInfo.isCrypto) {
            BigDecimal cryptoValue = this.valueInfo.value;
            this.mCryptoValue = cryptoValue;
            BigDecimal multiply = this.mCryptoValue.multiply(this.wallet.fiatPrice);
            this.mFiatValue = multiply;
            AddressView addressView = (AddressView) this.viewState;
            BigDecimal shownCryptoValue = this.mCryptoValue;
            j.d(shownCryptoValue, "mCryptoValue");
            addressView.showCryptoValue(shownCryptoValue, this.valueInfo);
            AddressView fiatView = (AddressView) this.viewState;
            BigDecimal shownFiatValue = this.mFiatValue;
            j.d(shownFiatValue, "mFiatValue");
            fiatView.showFiatValue(shownFiatValue, false, this.valueInfo);
        } else {
            BigDecimal fiatValue = this.valueInfo.value;
            this.mFiatValue = fiatValue;
            // scale 4, rounding mode 3 (RoundingMode.DOWN); zero when there is no price
            this.mCryptoValue = this.wallet.fiatPrice.compareTo(BigDecimal.ZERO) > 0 ? this.mFiatValue.divide(this.wallet.fiatPrice, 4, 3) : BigDecimal.ZERO;
            // For example, fiat 10 at price 3 gives 3.3333, with digits past the fourth decimal
            // dropped. The compareTo guard keeps divide from throwing ArithmeticException on a
            // zero price.
            AddressView fiatView = (AddressView) this.viewState;
            BigDecimal shownFiatValue = this.mFiatValue;
            j.d(shownFiatValue, "mFiatValue");
            fiatView.showFiatValue(shownFiatValue, true, this.valueInfo);
            AddressView addressView = (AddressView) this.viewState;
            BigDecimal shownCryptoValue = this.mCryptoValue;
            j.d(shownCryptoValue, "mCryptoValue");
            addressView.showCryptoValue(shownCryptoValue, this.valueInfo);
        }
    }

    /** The amount typed in EOS: the fiat field follows at the wallet's price; unreadable text counts as zero. */
    public final void onCryptoValueChanged(String value) {
        // For example, "1.5" at price 4 gives fiat 6.0. Only the fiat field is redrawn, because
        // the user is still typing in the crypto field.
        mCryptoValue = parse(value);
        mFiatValue = mCryptoValue.multiply(wallet.fiatPrice);
        valueInfo = new FieldValueInfo(mCryptoValue, true);
        viewState.showFiatValue(mFiatValue, false, valueInfo);
    }

    /** The amount typed in fiat: the EOS field follows, as d() derives it. */
    public final void onFiatValueChanged(String value) {
        // For example, "7" at price 2 gives 3.5000, and any price of zero or below gives 0. Only
        // the crypto field is redrawn.
        mFiatValue = parse(value);
        mCryptoValue = wallet.fiatPrice.compareTo(BigDecimal.ZERO) > 0 ? mFiatValue.divide(wallet.fiatPrice, 4, 3) : BigDecimal.ZERO;
        // isCrypto is false here, so WalletChangeConsumer rewrites valueInfo with the new fiat
        // amount when the wallet changes.
        valueInfo = new FieldValueInfo(mFiatValue, false);
        viewState.showCryptoValue(mCryptoValue, valueInfo);
    }

    /**
     * new BigDecimal rejects empty text, spaces and a comma decimal separator, and each of these
     * becomes zero. A null value is not caught.
     */
    private static BigDecimal parse(String value) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The address typed: its clear button, and an account from the history that it starts as a suggestion. */
    public final void onAddressChanged(String address) {
        // address must not be null. The clear button shows only for non-empty text.
        viewState.showClearAddressButton(address.length() > 0);
        // Each call starts its own search, and earlier searches are not disposed here.
        // SuggestionConsumer receives the typed text so it can compare the result against it.
        addDisposable(walletUseCase.searchTransactions(address).compose(ScheduleTransformer.transformer)
                .subscribe(new SuggestionConsumer<>(this, address), new ErrorConsumer<>(this)));
    }

    /**
     * Gaining focus reruns the search for the current text, and losing it hides the suggestion.
     */
    public final void onAddressFocusChanged(boolean hasFocus, String address) {
        if (hasFocus) onAddressChanged(address);
        else viewState.hideClipboardMessage();
    }

    /** The suggestion tapped: it becomes the address. */
    public final void pasteClick(String address) {
        // If the last search returned nothing, the address passed in is shown unchanged.
        viewState.showAddress(query.isEmpty() ? address : query);
        viewState.hideClipboardMessage();
    }

    /** Send all: the whole balance. */
    public final void sendAll() {
        // Uses wallet.getMarketPrice() as the EOS amount and marks crypto as the source. For
        // example, 12 at price 2 gives fiat 24.
        mCryptoValue = wallet.getMarketPrice();
        mFiatValue = mCryptoValue.multiply(wallet.fiatPrice);
        valueInfo = new FieldValueInfo(mCryptoValue, true);
        viewState.showCryptoValue(mCryptoValue, valueInfo);
        viewState.showFiatValue(mFiatValue, false, valueInfo);
    }

    /** The next button: TransferEosUseCase checks the recipient, amount, balance and sync, then the send goes to the host. */
    public final void sendClick(String address) {
        // Always sends mCryptoValue, even when the user typed fiat. Results are observed on the
        // Android main thread, so WalletValueAction and ErrorHandler can touch the view.
        addDisposable(errorMapper.transferEos(wallet.accountName, mCryptoValue, address).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletValueAction(this, address), new ErrorHandler<>(this)));
    }
}
