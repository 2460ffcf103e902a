package app.torvafen.confirm;

import app.base.mvp.BaseView;

import java.math.BigDecimal;

/**
 * Each method here is relayed by TorvaFenRouter through an event class of matching name.
 */
public interface TorvaFenView extends BaseView {
    void navigateToConfirmTorvaFenScreen(BigDecimal bigDecimal, BigDecimal bigDecimal2);

    void shakeBalanceField();

    void shakeRamField();

    void shakeRefreshField();

    void showAvailableBalance(String str);

    void showEosValue(String str);

    void showKbValue(String str);

    void showRamPrice(String str);

    void showRamPriceLoadingError();
}
