/*
 * Accumulator for the collect step: adds each emitted wallet to the list being built, casting both
 * arguments without checks.
 */
package app.filter;

import app.wallet.model3.Coin;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public final class WalletCollector<T1, T2> implements BiConsumer {
    public static final WalletCollector COLLECTOR = new WalletCollector<>();

    @Override
    public void accept(Object obj, Object obj2) {
        List list = (List) obj;
        Coin coin = (Coin) obj2;
        list.add(coin);
    }
}
