/*
 * Combining function for Observable.zip in fetchAddresses. It returns a new list with every
 * element of the first list followed by every element of the second, leaving both inputs
 * unchanged.
 */
package app.bitcoin.send;

import java.util.ArrayList;
import java.util.List;

public final class AddressListMerger<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final AddressListMerger INSTANCE = new AddressListMerger<>();

    @Override
    public Object apply(Object o, Object o2) {
        List addresses1 = (List) o;
        List addresses2 = (List) o2;

        r0.s.c.j.e(addresses1, "addresses1");
        r0.s.c.j.e(addresses2, "addresses2");

        ArrayList list = new ArrayList<>();
        list.addAll(addresses1);
        list.addAll(addresses2);
        return list;
    }
}
