/*
 * Drives the token send-amount screen, keeping a token amount and a fiat amount in step through
 * the token's fiat price. valueInfo records which field the user is driving. attachView subscribes
 * to token and wallet updates, which TokenUpdateConsumer and WalletConsumer write back into this
 * presenter's public fields. d() then fills the amounts from initial data or the passed valueInfo
 * and starts the gas price load. sendClick runs the transfer check and hands its outcome to
 * ConfirmAction or ErrorConsumer, with every result observed on the Android main thread.
 */
package app.send.amount7;

import com.arellomobile.mvp.MvpView;
import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.error.AppException;
import app.fee.eth2.EthFee;
import app.prefs.PrefsHolder;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.eth.GasPriceFetcher;
import app.wallet.eth.WalletSyncFetcher;
import app.wallet.eth.token.GetEthTokenUseCase;
import app.wallet.eth.token.TokenTransferUseCase;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import unnamed.OuterRefreshFunction;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class ConfirmPresenter extends BasePresenter<FeeView> {

    /**
     * Token amount. It is read by sendClick and again by ConfirmAction when the confirmation
     * opens, so edits made during the check are what the confirmation shows.
     */
    public BigDecimal cryptoValue;
    /**
     * Fiat amount: either cryptoValue times the token's fiat price, or the value typed in the fiat
     * field.
     */
    public BigDecimal fiatValue;
    /**
     * Records which field drives the amounts (isCrypto true for token entry); it is replaced on
     * every change.
     */
    public FieldValueInfo valueInfo;
    /**
     * May be null, since the factory reads it from an optional argument; when present, d() uses it
     * instead of valueInfo.
     */
    public final InitialSendData initialValue;
    /**
     * Set by useMaxAmount and cleared by either typed change.
     */
    public boolean maxAmountSet;
    /**
     * Replaced by TokenUpdateConsumer whenever new token data arrive, so prices and decimals used
     * later come from the latest update.
     */
    public EthToken tokenRequest;
    /**
     * Null until a gas price loads or a fee is picked; sendClick then falls back to EthFee.NO_FEE.
     */
    public EthFee ethFee;
    /**
     * Null until WalletConsumer delivers a wallet; ConfirmAction checks it before confirming.
     */
    public EthWallet ethWallet;
    public WalletSyncFetcher ethWalletUseCase;
    public TokenTransferUseCase sendUseCase;
    public GasPriceFetcher gasPriceUseCase;
    public GetEthTokenUseCase ethTokenUseCase;
    /** What other versions' base presenter kept: the EOS tokens' balances, events, schedulers. */
    public Object balanceUseCase, notifications, scheduler;
    /** The address typed or pasted, checked with the amount on send. */
    public String address = "";
    /** The gas price request: a new load disposes of the one before. */
    public Disposable gasPriceRequest;

    /**
     * Takes its collaborators from the application component. The amounts stay zero until d()
     * runs.
     */
    public ConfirmPresenter(EthToken request, FieldValueInfo valueInfo, InitialSendData initialData) {
        tokenRequest = request;
        this.valueInfo = valueInfo;
        initialValue = initialData;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolder.get();
        analytics = appComponent.analytics.get();
        balanceUseCase = appComponent.provideBalanceUseCase();
        notifications = appComponent.notifications.get();
        scheduler = appComponent.scheduler.get();
        gasPriceUseCase = appComponent.provideTokenListUseCase();
        ethWalletUseCase = appComponent.provideWalletUseCase();
        ethTokenUseCase = appComponent.provideDappUseCase();
        WalletSyncManager wallet = appComponent.walletProvider.get();
        sendUseCase = appComponent.provideTokenTransferUseCase();

        // Starting at zero keeps both amounts non-null for a token update that arrives before d()
        // fills them.
        cryptoValue = BigDecimal.ZERO;
        fiatValue = BigDecimal.ZERO;
    }

    /**
     * Opens two streams for the token's account: token data by contract address, and wallet sync.
     * Both are added to the presenter's disposables so they end with it.
     */
    @Override
    public void attachView(MvpView targets) {
        super.attachView(targets);
        view.showAddressHint(tokenRequest.shortName);
        Disposable tp = ethTokenUseCase
                .getTokenBalance(tokenRequest.contractAddress, tokenRequest.accountIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TokenUpdateConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(tp, "getEthTokenUseCase.execu…          }\n            }");
        addDisposable(tp);
        Disposable wp = ethWalletUseCase
                .syncWalletAt(tokenRequest.accountIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(wp, "getEthWalletUseCase(toke…{ mEthWallet = it.value }");
        addDisposable(wp);
    }

    /**
     * Initial data wins; otherwise the passed valueInfo decides. For fiat entry, fiat 10 at price
     * 3 with 6 decimals gives 10/3 floored, 3.333333. A zero price yields zero instead of a
     * division by zero.
     */
    @Override
    public void d() {
        view.showTotalBalance(this.tokenRequest);
        view.showCurrencyNames(tokenRequest.shortName, tokenRequest.fiatName);

        BigDecimal currentDecimal;
        if(initialValue != null) {
            currentDecimal = initialValue.amount;
            cryptoValue = currentDecimal;
            fiatValue = currentDecimal.multiply(this.tokenRequest.fiatPrice);
            Intrinsics.checkNotNullExpressionValue(currentDecimal, "mCryptoValue");
            // valueInfo is rebuilt as token-driven, so the initial amount behaves as if typed in
            // the token field.
            valueInfo = new FieldValueInfo(currentDecimal, true);

            view.showAddress(initialValue.address);
            view.showCryptoValue(cryptoValue, valueInfo, tokenRequest.decimals);
            view.showFiatValue(fiatValue, false, valueInfo);
        } else {
            FieldValueInfo info = valueInfo;
            if(info.isCrypto) {
                this.cryptoValue = info.value;
                BigDecimal bigDecimal = cryptoValue.multiply(this.tokenRequest.fiatPrice);
                fiatValue = bigDecimal;
                view.showCryptoValue(cryptoValue, valueInfo, tokenRequest.decimals);
                view.showFiatValue(fiatValue, false, valueInfo);
            } else {
                fiatValue = info.value;
                // Amount entered in fiat: derive the crypto amount from the token price
                cryptoValue = tokenRequest.fiatPrice.compareTo(BigDecimal.ZERO) > 0 ?
                        fiatValue.divide(tokenRequest.fiatPrice, tokenRequest.decimals, BigDecimal.ROUND_FLOOR) : BigDecimal.ZERO;
                view.showFiatValue(fiatValue, true, valueInfo);
                view.showCryptoValue(cryptoValue, valueInfo, tokenRequest.decimals);
            }
        }
        // The fee is loaded only after the amounts are shown.
        loadGasPrice();
    }

    /**
     * On success the fee is the fetched gas price with EthFee.MAX_GAS_LIMIT, stored and handed to
     * the view. On failure the fee row shows an error, with a "Bad response" message for an
     * AppException or a network error otherwise, each carrying a retry.
     */
    public final void loadGasPrice() {
        view.showLoadingFee();
        Disposable gp = gasPriceUseCase
                .fetchGasPrice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BigInteger>() {
                    @Override
                    public final void accept(BigInteger gasPrice) {
                        Intrinsics.checkNotNullExpressionValue(gasPrice, "gasPrice");
                        EthFee fee = new EthFee(gasPrice, EthFee.MAX_GAS_LIMIT, 0);
                        ethFee = fee;
                        view.initFee(fee);
                    }
                }, new AmountView.Callback(this) {
                    @Override
                    public final void accept(Throwable error) {
                        view.showErrorFee();
                        if (error instanceof AppException) {
                            view.showError("Bad response", new OuterRefreshFunction(0, this));
                        } else {
                            view.showNetworkError(new OuterRefreshFunction(1, this));
                        }
                    }
                });
        Intrinsics.checkNotNullExpressionValue(gp, "getEthGasPriceUseCase()\n…         }\n            })");
        // Routing the request through addRequestDisposable drops any earlier gas price load, so
        // repeated retries never leave two running.
        addRequestDisposable(gp);
    }

    /**
     * The amount comes from the token rather than from typing, and both fields are redrawn.
     */
    public final void useMaxAmount() {
        maxAmountSet = true;
        cryptoValue = tokenRequest.getMarketPrice();
        fiatValue = cryptoValue.multiply(tokenRequest.fiatPrice);
        valueInfo = new FieldValueInfo(null, false, 3);
        view.showCryptoValue(cryptoValue, valueInfo, tokenRequest.decimals);
        view.showFiatValue(fiatValue, false, valueInfo);
    }

    /**
     * The newest request is also kept in the presenter's disposables, so teardown of the presenter
     * ends it as well.
     */
    public final void addRequestDisposable(Disposable disposable) {
        if (gasPriceRequest != null) gasPriceRequest.dispose();
        gasPriceRequest = disposable;
        addDisposable(disposable);
    }

    /** The retry of a failed gas price load. */
    public final void refresh() {
        loadGasPrice();
    }

    /** The address field: kept for the send; its clear button shows while it holds text. */
    public final void showClearAddressButton(String text) {
        // Trimming makes a whitespace-only entry count as empty, and sendClick receives the
        // trimmed text.
        address = text.trim();
        view.showClearAddressButton(address.length() > 0);
    }

    /** The paste hint shows while the empty address field has the focus. */
    public final void clipboardFocused() {
        if (address.length() == 0) view.showClipboardMessage();
    }

    /**
     * Hides the paste hint when the address field loses focus.
     */
    public final void focusLost() {
        view.hideClipboardMessage();
    }

    public final void pasteAddressFromClipboard() {
        view.pasteAddressFromClipboard();
        // The hint is hidden after a paste, since the field is then no longer empty.
        view.hideClipboardMessage();
    }

    /** A typed token amount: the fiat field follows at the token's price. */
    public final void onCryptoValueChanged(String text) {
        // Any typed value clears the max-amount flag.
        maxAmountSet = false;
        cryptoValue = app.send.amount2.AmountPresenter.parseAmount(text);
        // For example, 2 tokens at price 1.5 give a fiat amount of 3.0.
        fiatValue = cryptoValue.multiply(tokenRequest.fiatPrice);
        valueInfo = new FieldValueInfo(cryptoValue, true);
        view.showFiatValue(fiatValue, false, valueInfo);
    }

    /** A typed fiat amount: the token field follows at the token's price (none at a zero price). */
    public final void onFiatValueChanged(String text) {
        maxAmountSet = false;
        fiatValue = app.send.amount2.AmountPresenter.parseAmount(text);
        // Division floors to the token's decimals: fiat 1 at price 3 with 2 decimals gives 0.33.
        cryptoValue = tokenRequest.fiatPrice.signum() > 0 ? fiatValue.divide(tokenRequest.fiatPrice, tokenRequest.decimals, java.math.RoundingMode.FLOOR) : BigDecimal.ZERO;
        valueInfo = new FieldValueInfo(fiatValue, false);
        view.showCryptoValue(cryptoValue, valueInfo, tokenRequest.decimals);
    }

    /** The fee picked in the fee row, which the host hands on. */
    public final void feeSelected(EthFee fee) {
        ethFee = fee;
    }

    /** The send: TokenTransferUseCase checks address, amount, token and ETH balances and sync; then the confirmation, else the error found. */
    public final void sendClick() {
        // Before a gas price arrives, or after its load failed, the transfer is checked against
        // EthFee.NO_FEE.
        EthFee fee = ethFee != null ? ethFee : EthFee.NO_FEE;
        // The fee enters the check in ETH. The same fee and address go to ConfirmAction, so the
        // confirmation shows exactly what was checked.
        addDisposable(sendUseCase.transfer(tokenRequest, cryptoValue, fee.getFeeInEth(), address)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConfirmAction(fee, this, address), new ErrorConsumer<>(this, address)));
    }
}
