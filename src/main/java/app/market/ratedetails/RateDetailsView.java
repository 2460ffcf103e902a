/*
 * Lists the calls the rate details presenter makes on its screen: showing the rate, chart,
 * favorite flag and details list, toggling the buy and exchange buttons, and opening the buy,
 * exchange, news or link targets.
 */
package app.market.ratedetails;

import com.arellomobile.mvp.MvpView;

import app.market.model.RateDetailsState;
import app.market.model2.MarketRate;
import app.wallet.model3.Coin;

import java.util.List;

public interface RateDetailsView extends b.c.a.f {
    void openLink(String link);

    void showNewsList();

    void setButtonBuyVisible(boolean visible);

    void showFavorite(boolean favorite);

    void showRateDetails(List<? extends RateDetailsState> items);

    void showChartView(String ticker);

    void showBuyView(Coin wallet);

    void showRate(MarketRate rate);

    void setButtonExchangeVisible(boolean visible);

    void showExchangeView(Coin wallet);
}
