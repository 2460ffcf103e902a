/*
 * Maps a list of accounts to the index after the highest accountIndex, and fails with
 * AccountLimitException once that index would reach 50.
 */
package app.wallet.eth;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.EthAccount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NextIndexMapper<T, R> implements o0.b.d0.j {
    public static final NextIndexMapper INSTANCE = new NextIndexMapper<>();

    @Override
    public Object apply(Object obj) {
        List<EthAccount> list = (List) obj;
        r0.s.c.j.e(list, "accounts");
        ArrayList<Integer> indexes = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(list, 10));
        for (EthAccount account : list) {
            indexes.add(account.accountIndex);
        }
        Iterator<Integer> iterator = indexes.iterator();
        Integer maxIndex = null;
        if (iterator.hasNext()) {
            maxIndex = iterator.next();
            while (iterator.hasNext()) {
                Integer index = iterator.next();
                if (maxIndex.compareTo(index) < 0) {
                    maxIndex = index;
                }
            }
        }
        // Empty input leaves null here, which is treated as 0, so an empty list and a list with
        // only index 0 both yield 1; indexes 0, 3 and 2 yield 4.
        int nextIndex = (maxIndex != null ? maxIndex : 0) + 1;
        // A highest index of 48 gives 49 and passes, while 49 gives 50 and throws. Because it is
        // thrown inside map, it reaches subscribers as onError.
        if (nextIndex >= 50) {
            throw NextIndexMapper.<RuntimeException>sneakyThrow(new NextAccountIndexUseCase.AccountLimitException());
        }
        return nextIndex;
    }

    // Throws a checked Throwable from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
