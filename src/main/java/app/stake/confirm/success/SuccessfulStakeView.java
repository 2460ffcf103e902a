/*
 * View contract with one call that delivers the wallet, the staked amount and its fiat value.
 */
package app.stake.confirm.success;

import app.base.mvp.BaseView;
import app.wallet.model3.Coin;

public interface SuccessfulStakeView extends BaseView {
   void presentData(Coin wallet, String amount, String amountFiat);
}
