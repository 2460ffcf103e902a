/*
 * Screen commands the presenter issues: toggling the send-limit control, hiding the fiat field,
 * loading, amounts, a confirmation and closing.
 */
package app.limits;

import app.base.mvp.BaseView;

import java.math.BigDecimal;

public interface LimitsView extends BaseView {

  void disableSendLimit(boolean enabled);

  void hideFiatField();

  void showLoading();

  void hideLoading();

  void showLimit(BigDecimal limitAmount);

  void showLimitFiat(BigDecimal limitFiat, String currencyShort);

  void closeView();

  void showLimitsUpdated();

  void enableSendLimit(boolean enabled);
}
