/*
 * Declares what a presenter can tell the add-stake screen to do: show amount text, pool and wallet
 * details, the minimum amount, loading state, errors and dialogs. AddStakeViewDelegate implements
 * it to record and forward each call.
 */
package app.stake.about.list;

import app.base.mvp.BaseView;
import app.ton.briverix.PoolInfoFactory.PoolInfo;
import app.wallet.model3.Coin;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;

public interface AddStakeView extends BaseView {

    void setValue(String s);

    void showDeployTonDialog(TonWallet wallet);

    void showErrorMinimumAmount();

    void showInBrowser(String url);

    void showErrorNotEnoughMoney();

    void showFeeDialog();

    void showInfo(PoolInfo info);

    void showLoading();

    void hideLoading();

    void showMinAmount(String minAmount);

    void showSuccessfulView(BigDecimal amount, TonWallet wallet);

    void showWallet(Coin wallet, String ownerCode);
}
