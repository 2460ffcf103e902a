/*
 * Shows the total balance: the sum of every wallet's getVolume plus every stake's fiatBalance,
 * labelled with the fiat shortName.
 */
package app.wallet.home;

import io.reactivex.functions.Consumer;

import app.util.Extensions;

import java.math.BigDecimal;

public final class TotalBalanceConsumer<T> implements Consumer {

  public final MainWalletPresenter presenter;

  public TotalBalanceConsumer(MainWalletPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Object o) {
    MainWalletPresenter.TotalBalanceWrapper totalBalanceWrapper = (MainWalletPresenter.TotalBalanceWrapper) o;
    WalletHomeView view = (WalletHomeView) presenter.C;
    // Wallet volumes 10.5 and 4.5 plus one stake of 5 give a total of 20 passed to
    // showTotalBalance.
    BigDecimal total = Extensions.Functions.sumOfBigDecimals(
      totalBalanceWrapper.wallets,
      WalletIdExtractor.WALLET_ID_SELECTOR)
      .add(Extensions.Functions.sumOfBigDecimals(totalBalanceWrapper.stakes,
        StakeAmountExtractor.STAKE_AMOUNT_SELECTOR));
    view.showTotalBalance(total, (totalBalanceWrapper.fiat).shortName);
  }
}
