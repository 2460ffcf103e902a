/*
 * Screen contract that FeePresenter drives: loading toggles, and the fee with its fiat value and
 * currency name.
 */
package app.send.fee;

import app.base.mvp.BaseView;

import java.math.BigDecimal;

public interface FeeView extends BaseView {
    void showLoading();

    void hideLoading();

    void showFeeInfoView(BigDecimal fee, BigDecimal feeFiat, String fiatName);
}
