/*
 * Declares eleven screen actions a presenter can request of the main screen. Most take the coin,
 * stake, promo card or inactive-wallet state to show, two take nothing, and showAddWalletsView
 * takes a handler that accepts a list of coins.
 */
package app.main.core;

import com.arellomobile.mvp.MvpView;

import app.wallet.model2.PromoCard;

import app.wallet.model3.Coin;
import app.wallet.model3.InactiveWallet;

import app.wallet.stake.Stake;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MainView extends MvpView {

    void showAddWalletsView(Function1<? super List<? extends Coin>, Unit> handler);

    void showBuyView(Coin wallet);

    void showExchangeView(Coin wallet);

    void showInactiveEosView(InactiveWallet eosState);

    void showPromoCardView(PromoCard promoCard);

    void showReceiveView(Coin wallet);

    void showRateUs();

    void showSendView(Coin wallet);

    void showStakeView(Stake stake, Coin wallet);

    void showWalletView(Coin wallet);

    void showWhatIsNewView();

}
