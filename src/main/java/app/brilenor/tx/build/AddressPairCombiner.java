/*
 * Pairs two lists of address summaries into a BtcvWalletSyncService.AddressPair; syncWallet passes
 * the shared, stateless INSTANCE to Extensions.zip to join the input-chain and output-chain
 * results.
 */
package app.brilenor.tx.build;

import java.util.List;

public final class AddressPairCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {

    public static final AddressPairCombiner INSTANCE = new AddressPairCombiner<>();

    @Override
    public Object apply(Object o, Object o1) {
        List inAddresses = (List) o;
        List outAddresses = (List) o1;
        r0.s.c.j.e(inAddresses, "inAddresses");
        r0.s.c.j.e(outAddresses, "outAddresses");
        return new BtcvWalletSyncService.AddressPair(inAddresses, outAddresses);
    }
}
