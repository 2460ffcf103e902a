/*
 * View contract for the trade screen. Methods that show lists take the items together with a
 * listener typed over Coin or BuyLimits, and the rest cover progress, messages, address errors,
 * rates and the empty state.
 */
package app.exchange.trade;

import app.buy.model.Currency2;
import app.buy.model.ListItem;
import app.buy.model2.BuyLimits;
import app.exchange.model.WalletListItem;
import app.market.model2.MarketRate;
import app.wallet.model3.Coin;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r0.s.b.l;

public interface ExchangeView extends MainTradeListener {
    void showProgress();

    void hideProgress();

    void showWallets(List<? extends WalletListItem> listItems, l<? super Coin, Unit> listener);

    void showNetworks(List<? extends WalletListItem> listItems, l<? super Coin, Unit> listener);

    void showMessage(String message);

    void showAddressError(String addresses);

    int getSelectedTab();

    void showRate(MarketRate rate);

    void showCurrencies(List<? extends ListItem> list, l<? super Coin, Unit> listener);

    void showExchangeRates(List<Currency2> items, String address, l<? super BuyLimits, Unit> listener);

    /**
     * Takes separate Function0 actions for the positive and negative choices, each returning Unit.
     */
    void showConfirmDialog(String title, Function0<Unit> positiveAction, Function0<Unit> negativeAction);

    void showEmptyState();
}
