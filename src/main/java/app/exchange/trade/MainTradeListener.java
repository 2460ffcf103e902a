package app.exchange.trade;

import app.exchange.model.WalletListItem;
import app.wallet.model3.Coin;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The trade screen's host as its page fragments (the exchange form, the buy form) name it; the host
 * contract {@link ExchangeView} is one. The exchange form's wallet pickers for each side are the host's
 * wallet list, and a link it opens is the host's page.
 */
public interface MainTradeListener {
    void showWallets(List<? extends WalletListItem> listItems, r0.s.b.l<? super Coin, r0.m> listener);

    void showMessage(String message);

    default void showTitle(String url) {
        showMessage(url);
    }

    default void showFromWallets(List<? extends WalletListItem> wallets, Function1<? super Coin, Unit> listener) {
        showWallets(wallets, coin -> {
            listener.invoke(coin);
            return r0.m.a;
        });
    }

    default void showToWallets(List<? extends WalletListItem> wallets, Function1<? super Coin, Unit> listener) {
        showWallets(wallets, coin -> {
            listener.invoke(coin);
            return r0.m.a;
        });
    }
}
