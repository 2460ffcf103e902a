/*
 * Joins two address lists into a new ArrayList, the first list's items before the second's,
 * without changing either input. The zip in fetchTransactionPage uses it to append the next page
 * after the current one.
 */
package app.bch.transaction;

import app.wallet.model3.BchAddress;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public final class ConcatAddressLists implements BiFunction<List<BchAddress>, List<BchAddress>, List<BchAddress>> {
    public static final ConcatAddressLists INSTANCE = new ConcatAddressLists();

    @Override
    public List<BchAddress> apply(List<BchAddress> addresses1, List<BchAddress> addresses2) {
        ArrayList<BchAddress> newList = new ArrayList<>();
        newList.addAll(addresses1);
        newList.addAll(addresses2);
        return newList;
    }
}
