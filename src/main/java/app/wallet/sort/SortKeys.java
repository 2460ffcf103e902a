package app.wallet.sort;

import app.wallet.model3.Coin;

import kotlin.jvm.functions.Function1;

/**
 * The order in which the sell screen picks its first wallet (app.wallet.sell.SupportedWalletFilter),
 * written from its call: a wallet with a balance first, then the wallet list's own order.
 */
public final class SortKeys {
    public static final Function1<Coin, Comparable<?>> first = coin -> coin.getCoinBalance().signum() == 0;
    public static final Function1<Coin, Comparable<?>> second = Coin::getSortOrder;
    public static final Function1<Coin, Comparable<?>> third = Coin::getPriority;
    public static final Function1<Coin, Comparable<?>> fourth = Coin::getShortName;

    private SortKeys() {
    }
}
