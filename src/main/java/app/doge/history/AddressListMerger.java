/*
 * Joins two address lists into one new list with the first list's items before the second's, so in
 * fetchAddresses the current batch comes before all later batches.
 */
package app.doge.history;

import java.util.ArrayList;
import java.util.List;

public final class AddressListMerger<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final AddressListMerger INSTANCE = new AddressListMerger<>();

    @Override
    public Object apply(Object o, Object o1) {
        List list = (List) o;
        List list2 = (List) o1;
        r0.s.c.j.e(list, "addresses1");
        r0.s.c.j.e(list2, "addresses2");
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        arrayList.addAll(list2);
        return arrayList;
    }
}
