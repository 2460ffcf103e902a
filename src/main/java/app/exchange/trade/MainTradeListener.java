package app.exchange.trade;

import app.buy.model.Currency2;
import app.buy.model.ListItem;
import app.buy.model2.BuyLimits;
import app.exchange.model.WalletListItem;
import app.wallet.model3.Coin;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The trade screen's host as its page fragments (the exchange form, the buy form) name it; the host
 * contract {@link ExchangeView} is one. The exchange form's wallet pickers for each side are the host's
 * wallet list, and a link it opens is the host's page.
 */
public interface MainTradeListener {
    void showWallets(List<? extends WalletListItem> listItems, r0.s.b.l<? super Coin, Unit> listener);

    void showMessage(String message);

    default void showTitle(String url) {
        showMessage(url);
    }

    default void showFromWallets(List<? extends WalletListItem> wallets, Function1<? super Coin, Unit> listener) {
        showWallets(wallets, coin -> {
            listener.invoke(coin);
            return Unit.INSTANCE;
        });
    }

    default void showToWallets(List<? extends WalletListItem> wallets, Function1<? super Coin, Unit> listener) {
        showWallets(wallets, coin -> {
            listener.invoke(coin);
            return Unit.INSTANCE;
        });
    }

    /** The buy form's (BuyFragment's) pickers: the fiat currencies to pay with, and the wallets to buy into. */
    default void showCurrencies(List<Currency2> currencies, String walletName, Function1<? super BuyLimits, Unit> listener) {
    }

    default void showNetworks(List<? extends ListItem> items, Function1<? super Coin, Unit> listener) {
    }

    /** The buy form's payment page (the provider's redirect), then a completed purchase or the form reset. */
    default void showConfirmDialog(String redirectData, Function0<Unit> onPurchased, Function0<Unit> onReset) {
    }
}
