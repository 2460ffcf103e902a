package app.exchange;

public interface ExchangeView extends app.base.mvp.BaseView {
    void clearInput();

    void disableButton();

    void enableButton();

    void hideKeyboard();

    void hideLoading();

    /**
     * Each result and error consumer in this package calls this first, before showExchange or
     * showError.
     */
    void hideProgress();

    void hideProgressDialog();

    void onClose();

    /**
     * Takes a deferred action of the type RefreshAction and ShowAction implement, instead of a
     * result to apply at once.
     */
    void runWhenLoaded(r0.s.b.a<r0.m> action);

    void runWhenReady(r0.s.b.a<r0.m> action);

    void showAddressList(java.util.List<? extends app.exchange.model.WalletListItem> list);

    void showAmountAndAddress(java.math.BigDecimal bigDecimal, java.lang.String str);

    void showAmountAndCurrency(java.math.BigDecimal bigDecimal, java.lang.String str);

    void showAmountBtc(java.math.BigDecimal bigDecimal, boolean flag);

    void showAmountWithCurrency(java.math.BigDecimal bigDecimal, java.lang.String str);

    void showCancelled();

    void showDone();

    void showEmpty();

    void showEmptyState();

    /**
     * Takes no argument, so the cause reaches only the stack traces the consumers print.
     */
    void showError();

    void showExchange(app.exchange2.ExchangeTransaction exchangeTransaction);

    void showFee(java.math.BigDecimal bigDecimal);

    void showFeeInfo(app.wallet.model3.TonWallet tonWallet);

    void showInfo();

    void showKeyboard();

    void showLoading();

    void showMessage(java.lang.String message);

    void showNetworkError();

    void showProgressDialog();

    void showRetry();

    void showSendAmount(java.math.BigDecimal bigDecimal, boolean flag);

    /**
     * The two strings, the amount and the rate type come in a fixed order; keep callers matched.
     */
    void showSendDialog(java.lang.String str, java.lang.String str2, java.math.BigDecimal bigDecimal, app.exchange.model3.RateType rateType);

    void showStart();

    void showSuccess();

    void showTitle(java.lang.String str);

    void showWalletAmount(app.wallet.model3.Coin coin);

    void showWalletError(app.wallet.model3.Coin coin);

    void showWalletList(java.util.List<? extends app.exchange.model.WalletListItem> list);

    void showWalletNotice(app.wallet.model3.Coin coin);

    void showWarning();

    // The form's screen (ExchangeAmountFragment) takes these from the presenter.
    void onInputRequested();

    void hideMessages();

    void updateFromAmount(java.math.BigDecimal amount, boolean equivalent);

    void updateToAmount(java.math.BigDecimal amount, boolean equivalent);

    void updateRate(java.lang.String from, java.lang.String to, java.math.BigDecimal rate, app.exchange.model3.RateType rateType);

    void showMinValue(java.math.BigDecimal amount, java.lang.String shortName);

    void showMaxValue(java.math.BigDecimal amount, java.lang.String shortName);

    void showBalanceError();

    void showFromEmptyError();

    void showQuoteError();

    void showAvailableBalance(java.math.BigDecimal balance);

    void setFromWallet(app.wallet.model3.Coin wallet);

    void setToWallet(app.wallet.model3.Coin wallet);

    void showWalletsFrom(java.util.List<app.exchange.model.WalletListItem> wallets);

    void showWalletsTo(java.util.List<app.exchange.model.WalletListItem> wallets);

    void showKycDialog(kotlin.jvm.functions.Function0<?> onConfirm);

    void openTransaction(app.exchange2.ExchangeTransaction tx);
}
