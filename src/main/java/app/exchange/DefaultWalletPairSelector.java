/*
 * Picks a default wallet pair from a wallet list. The from coin is whatever r0.n.g.k returns for
 * the list, and the to coin is the first entry whose short name differs from it, where a pair of
 * BtcWallet entries is never accepted. With no qualifying entry the to side is null.
 */
package app.exchange;

import app.exchange.model.DefaultWallets;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;

import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Function;

public final class DefaultWalletPairSelector<T, R> implements o0.b.d0.j {
    public static final DefaultWalletPairSelector INSTANCE = new DefaultWalletPairSelector();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        r0.s.c.j.e(list, "wallets");
        Coin coin = (Coin) r0.n.g.k(list);
        Iterator it = list.iterator();
        Object obj2 = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Coin coin2 = (Coin) next;
            String str = null;
            // coin may be null; str then stays null for the name check below.
            if (coin != null) {
                str = coin.getShortName();
            }
            if (!r0.s.c.j.a(str, coin2.getShortName()) && (!(coin instanceof BtcWallet) || !(coin2 instanceof BtcWallet))) {
                obj2 = next;
                break;
            }
        }
        return new DefaultWallets(coin, (Coin) obj2);
    }
}
