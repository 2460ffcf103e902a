/*
 * Screen operations for staking: balance display, loading state, balance-field shake and success
 * navigation, added to those of BaseView.
 */
package app.eos.stake;

import app.base.mvp.BaseView;

public interface UpdateStakeView extends BaseView {
    void showAvailableBalance(String str);

    void navigateToStakeSuccessfulScreen(String cpuValue, String netValue, String eosSumValue);

    void shakeBalanceField();

    void showLoading();

    void hideLoading();
}
