/*
 * Declares the display calls for an amount-entry screen: loading and error states, digital and
 * fiat amounts, balance, minimum and maximum messages, currency and wallet pickers, tips and a
 * browser link. AmountViewState implements it and forwards every call to the attached views.
 */
package app.wallet.sell;

import app.base.mvp.BaseView;
import app.wallet.model.Currency2;
import app.wallet.model.Wallet;
import app.wallet.model3.Coin;
import java.math.BigDecimal;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AmountView extends BaseView {
    void showDigitalValue(BigDecimal bigDecimal, boolean z);

    void showAvailableBalance(BigDecimal bigDecimal);

    void showLoading();

    /**
     * aVar is a Function0 callback, and AmountViewState hands it to the views without invoking it.
     */
    void showError(Function0<Unit> aVar);

    void showErrorEnterValueTo();

    void showErrorMaxAmount();

    void showErrorMinAmount();

    void showErrorNotEnoughMoney();

    void showErrorQuoteExpired();

    void showFailedToCreatePayment();

    void showFiatCurrency(String str);

    void showFiatValue(BigDecimal bigDecimal);

    void hideError();

    void hideLoading();

    void hideMinAmountMessage();

    void showInBrowser(String str);

    void showInstruction(Function0<Unit> aVar);

    void showMaxAmountMessage(BigDecimal bigDecimal, String str);

    void showMinAmountMessage(BigDecimal bigDecimal, String str);

    void selectCurrency(List<Currency2> list, String str);

    void selectWallet(List<Wallet> list);

    void showTips(boolean z);

    void showWalletFrom(Coin coin);
}
