/*
 * Declares the commands a presenter sends to the exchange screen. The abstract methods are the
 * ones the screen must implement. Most default methods either do nothing or forward to one of
 * those abstract methods, so callers can use other names, such as showExchange, showError or
 * updateFromAmount, and still reach the screen's own implementation. runWhenLoaded and
 * runWhenReady run their action at once unless they are overridden.
 */
package app.exchange;

public interface ExchangeView extends app.base.mvp.BaseView {
    /**
     * Empty defaults like this one have no effect unless the screen overrides them, so a presenter
     * calling them changes nothing on screen.
     */
    default void clearInput() {}

    /**
     * Disabling the button is expressed as showing the swap loader, so disableButton and
     * disableSwapButton both reach showLoadingSwap; enableButton and enableSwapButton both reach
     * hideLoadingSwap.
     */
    default void disableButton() { showLoadingSwap(); }

    default void enableButton() { hideLoadingSwap(); }

    default void hideKeyboard() {}

    /**
     * Has no default; hideProgress forwards here, so the hideProgress calls in the consumers end
     * in this method unless it is overridden.
     */
    void hideLoading();

    default void hideProgress() { hideLoading(); }

    default void hideProgressDialog() {}

    default void onClose() {}

    /**
     * Runs the action at once on the calling thread; an override may delay the action or skip it.
     */
    default void runWhenLoaded(kotlin.jvm.functions.Function0<kotlin.Unit> action) { action.invoke(); }

    default void runWhenReady(kotlin.jvm.functions.Function0<kotlin.Unit> action) { action.invoke(); }

    default void showAddressList(java.util.List<? extends app.exchange.model.WalletListItem> list) {}

    default void showAmountAndAddress(java.math.BigDecimal bigDecimal, java.lang.String str) {}

    default void showAmountAndCurrency(java.math.BigDecimal bigDecimal, java.lang.String str) {}

    default void showAmountBtc(java.math.BigDecimal bigDecimal, boolean flag) {}

    default void showAmountWithCurrency(java.math.BigDecimal bigDecimal, java.lang.String str) {}

    default void showCancelled() {}

    default void showDone() {}

    default void showEmpty() {}

    default void showEmptyState() {}

    /**
     * The no-argument showError and the no-argument showNetworkError both land in
     * showUnknownError, so the screen cannot tell them apart without overriding one of them.
     */
    default void showError() { showUnknownError(); }

    /**
     * showExchange and openTransaction both open the success view with the same transaction.
     */
    default void showExchange(app.exchange2.ExchangeTransaction exchangeTransaction) { showSuccessView(exchangeTransaction); }

    default void showFee(java.math.BigDecimal bigDecimal) {}

    /**
     * Fee info for a TON wallet is shown as the activation dialog, which is also where
     * showActivateTon leads.
     */
    default void showFeeInfo(app.wallet.model3.TonWallet tonWallet) { showActivateTonDialog(tonWallet); }

    default void showInfo() {}

    default void showKeyboard() {}

    void showLoading();

    default void showMessage(java.lang.String message) {}

    default void showNetworkError() { showUnknownError(); }

    default void showProgressDialog() {}

    default void showRetry() {}

    default void showSendAmount(java.math.BigDecimal bigDecimal, boolean flag) {}

    default void showSendDialog(java.lang.String str, java.lang.String str2, java.math.BigDecimal bigDecimal, app.exchange.model3.RateType rateType) {}

    default void showStart() {}

    default void showSuccess() {}

    default void showTitle(java.lang.String str) {}

    default void showWalletAmount(app.wallet.model3.Coin coin) {}

    default void showWalletError(app.wallet.model3.Coin coin) {}

    default void showWalletList(java.util.List<? extends app.exchange.model.WalletListItem> list) {}

    default void showWalletNotice(app.wallet.model3.Coin coin) {}

    default void showWarning() {}

    // The form's view state (SwapViewPresenter) hands these commands on to the screen.
    void showValueTo(java.math.BigDecimal amount, boolean updateAmount);

    void selectWalletFrom(java.util.List<? extends app.exchange.model.WalletListItem> wallets);

    void showValueFrom(java.math.BigDecimal amount, boolean updateAmount);

    void hideError();

    void showMaxAmountMessage(java.math.BigDecimal amount, java.lang.String currency);

    void selectWalletTo(java.util.List<? extends app.exchange.model.WalletListItem> wallets);

    void showAvailableBalance(java.math.BigDecimal balance);

    void hideRateLabel();

    void showMinAmountMessage(java.math.BigDecimal amount, java.lang.String currency);

    void showErrorEnterValue();

    void showErrorMinAmount();

    void showQuoteReceiveError();

    void showErrorQuoteExpired();

    void showFixedRatesInfoView();

    void openFloatRatesUrl();

    void showErrorEnterValueTo();

    void showLoadingSwap();

    void showErrorSelectWalletTo();

    void showWalletFrom(app.wallet.model3.Coin coin);

    /**
     * This overload takes a callback; showNetworkError(Function0) forwards here, while the
     * no-argument showNetworkError does not.
     */
    void showError(kotlin.jvm.functions.Function0<kotlin.Unit> callback);

    void closeView();

    void showRate(java.lang.String token, java.lang.String token2, java.math.BigDecimal amount, app.exchange.model3.RateType rateType);

    void showErrorNotEnoughMoney();

    void hideMessages();

    void hideLoadingSwap();

    void showErrorSelectWalletFrom();

    void showErrorWalletSyncInProgress(java.lang.String message);

    void showUnknownError();

    void showValueFiat(java.math.BigDecimal value, java.lang.String currency);

    void showFailedTxScreen(app.wallet.model3.Coin coin);

    void showErrorEnterFee();

    void showWalletTo(app.wallet.model3.Coin coin);

    void showSuccessView(app.exchange2.ExchangeTransaction exchangeTransaction);

    void showErrorNotEnoughMoneyForFee();

    void showActivateTonDialog(app.wallet.model3.TonWallet tonWallet);

    void showKycRequest(kotlin.jvm.functions.Function0<kotlin.Unit> callback);

    void openUrl(java.lang.String url);

    void showFloatingRatesInfoView();

    // The form's screen (ExchangeAmountFragment) names the same commands so; the view state takes them.
    default void onInputRequested() { hideError(); }

    /**
     * The boolean passes through unchanged as showValueFrom's updateAmount; updateToAmount does
     * the same for showValueTo.
     */
    default void updateFromAmount(java.math.BigDecimal amount, boolean equivalent) { showValueFrom(amount, equivalent); }

    default void updateToAmount(java.math.BigDecimal amount, boolean equivalent) { showValueTo(amount, equivalent); }

    default void updateRate(java.lang.String from, java.lang.String to, java.math.BigDecimal rate, app.exchange.model3.RateType rateType) { showRate(from, to, rate, rateType); }

    /**
     * showMinValue and showMaxValue pass the amount and the short name unchanged to the matching
     * min and max message methods.
     */
    default void showMinValue(java.math.BigDecimal amount, java.lang.String shortName) { showMinAmountMessage(amount, shortName); }

    default void showMaxValue(java.math.BigDecimal amount, java.lang.String shortName) { showMaxAmountMessage(amount, shortName); }

    default void showBalanceError() { showErrorNotEnoughMoney(); }

    default void showFromEmptyError() { showErrorEnterValue(); }

    default void showToEmptyError() { showErrorEnterValueTo(); }

    default void showQuoteError() { showQuoteReceiveError(); }

    default void showAmountMoneyError() { showErrorMinAmount(); }

    default void showFeeError() { showErrorNotEnoughMoneyForFee(); }

    default void showEmptyFeeError() { showErrorEnterFee(); }

    default void setFromWallet(app.wallet.model3.Coin wallet) { showWalletFrom(wallet); }

    default void setToWallet(app.wallet.model3.Coin wallet) { showWalletTo(wallet); }

    /**
     * hideFromCurrency leads to showErrorSelectWalletFrom, and hideToCurrency leads to
     * showErrorSelectWalletTo.
     */
    default void hideFromCurrency() { showErrorSelectWalletFrom(); }

    default void hideToCurrency() { showErrorSelectWalletTo(); }

    /**
     * These take a List of WalletListItem, which the wildcard list of selectWalletFrom and
     * selectWalletTo accepts, so the list passes straight through.
     */
    default void showWalletsFrom(java.util.List<app.exchange.model.WalletListItem> wallets) { selectWalletFrom(wallets); }

    default void showWalletsTo(java.util.List<app.exchange.model.WalletListItem> wallets) { selectWalletTo(wallets); }

    default void showKycDialog(kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) { showKycRequest(onConfirm); }

    default void openTransaction(app.exchange2.ExchangeTransaction tx) { showSuccessView(tx); }

    default void closeScreen() { closeView(); }

    default void openFloatingRatesLink() { openFloatRatesUrl(); }

    default void showFixedRatesInfo() { showFixedRatesInfoView(); }

    default void showFloatingRatesInfo() { showFloatingRatesInfoView(); }

    default void hideFixedRate() { hideRateLabel(); }

    default void showFiatValue(java.math.BigDecimal value, java.lang.String fiatName) { showValueFiat(value, fiatName); }

    default void openSendFailed(app.wallet.model3.Coin wallet) { showFailedTxScreen(wallet); }

    default void showActivateTon(app.wallet.model3.TonWallet wallet) { showActivateTonDialog(wallet); }

    /**
     * The callback is handed on unchanged, so the screen decides when to invoke it.
     */
    default void showNetworkError(kotlin.jvm.functions.Function0<kotlin.Unit> actionDelegate) { showError(actionDelegate); }

    default void showSyncProgress(java.lang.String walletName) { showErrorWalletSyncInProgress(walletName); }

    /**
     * Same target as disableButton, and enableSwapButton matches enableButton.
     */
    default void disableSwapButton() { showLoadingSwap(); }

    default void enableSwapButton() { hideLoadingSwap(); }
}
