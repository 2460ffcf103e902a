/*
 * Declares the operations an exchange screen view implements on top of BaseView. They cover
 * amounts, rates and balances as BigDecimal values paired with a string or coin, enable and
 * visibility flags, progress, error, message and empty states, and currency, account and wallet
 * lists to display.
 */
package app.buy.paycard;

import app.base.mvp.BaseView;
import app.buy.model.Currency2;
import app.buy.model.ListItem;
import app.buy.model.SuggestedAmount;
import app.buy.model2.BuyLimits;
import app.wallet.model3.Coin;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;

public interface ExchangeView extends BaseView {
    void showError();

    void clearSearch();

    void closeScreen();

    void updateAmounts(BigDecimal bigDecimal, boolean enabled, boolean visible);

    void hideKeyboard();

    void showBalance(Coin coin, BigDecimal bigDecimal);

    void updateEstimate(BigDecimal bigDecimal, boolean enabled, boolean visible);

    void setExchangeEnabled(boolean enabled);

    void showProgress();

    void hideLoading();

    void showMessage(String str);

    void showCurrencyList(List<Currency2> list, String str);

    /**
     * Takes a Kotlin no-argument function so Kotlin callers can pass a lambda; when it runs is up
     * to the implementation.
     */
    void runAfterAnimation(kotlin.jvm.functions.Function0<Unit> action);

    void showReceiveAmount(BigDecimal bigDecimal, String str);

    void showRate(BigDecimal bigDecimal, String str);

    void showEmptyState();

    void onRetry();

    void onBack();

    void showWalletDetails(Coin coin);

    void showAccountList(List<SuggestedAmount> list, String str);

    void showSelectedWallet(BuyLimits buyLimits);

    void showWallets(List<? extends ListItem> list);

    void showSendAmount(BigDecimal bigDecimal, String str);
}
