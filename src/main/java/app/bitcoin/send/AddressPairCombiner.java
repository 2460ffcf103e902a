/*
 * Zip combiner that syncWallet uses to pair the address lists fetched for two key chains. Each
 * list is cut by trimUnusedAddresses; the first argument becomes inAddresses and the second
 * becomes outAddresses of the AddressPair.
 */
package app.bitcoin.send;

import java.util.List;

public final class AddressPairCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public final TransactionHistoryRepository history;

    @Override
    public Object apply(Object o, Object o2) {
        List inAddresses = (List) o;
        List outAddresses = (List) o2;
        r0.s.c.j.e(inAddresses, "inAddresses");
        r0.s.c.j.e(outAddresses, "outAddresses");

        // Trimming needs a non-null history, because trimUnusedAddresses fails on a null instance.
        return new TransactionHistoryRepository.AddressPair(
                TransactionHistoryRepository.trimUnusedAddresses(history, inAddresses),
                TransactionHistoryRepository.trimUnusedAddresses(history, outAddresses)
        );
    }

    public AddressPairCombiner(TransactionHistoryRepository history) {
        this.history = history;
    }
}
