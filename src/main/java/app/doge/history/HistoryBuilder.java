/*
 * Turns raw chain transactions into one DogeTransaction per distinct hash when called. For each
 * transaction it collects the inputs' source addresses and splits the outputs into those paying
 * wallet addresses (own plus known) and the rest. It then picks a direction from whether an input
 * spends from a wallet address, and fills in amount, sender and recipient labels and confirmations
 * from that direction and the current block height. Results are kept in a hash map keyed by hash.
 */
package app.doge.history;

import app.analytics.AppExtensionsKt;
import app.wallet.model2.DogeTransaction;
import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxDirection;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import unnamed.ItemValueSelector;

public final class HistoryBuilder<V> implements Callable {
    public final List ownAddresses;
    public final List knownAddresses;
    public final List<DogeAddress.Transaction> transactions;
    /**
     * Current chain tip height, which confirmations are counted against.
     */
    public final BigInteger blockHeight;
    public final DogeWallet wallet;

    public HistoryBuilder(List list, List list2, List list3, BigInteger bigInteger, DogeWallet dogeWallet) {
        this.ownAddresses = list;
        this.knownAddresses = list2;
        this.transactions = list3;
        this.blockHeight = bigInteger;
        this.wallet = dogeWallet;
    }

    @Override
    public final Object call() {
        HashMap hashMap = new HashMap();
        // Own and known addresses are matched together, so an output to either counts as paid to
        // the wallet.
        List allAddresses = r0.n.g.x(this.ownAddresses, this.knownAddresses);
        for (DogeAddress.Transaction transaction : this.transactions) {
            String str = transaction.hash;
            // A hash already built is skipped, so the first of any duplicates wins.
            if (!hashMap.containsKey(str)) {
                Iterable iterable = transaction.inputs;
                ArrayList arrayList = new ArrayList(AppExtensionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((DogeAddress.Transaction.Input) it.next()).prevOut.address);
                }
                // Outputs to wallet addresses; their sum is the amount kept when the ordinal 0
                // branch below is taken.
                ArrayList arrayList2 = new ArrayList();
                for (Object output : transaction.outputs) {
                    if (allAddresses.contains(((DogeAddress.Transaction.Output) output).address)) {
                        arrayList2.add(output);
                    }
                }
                // Outputs to outside addresses; one of them supplies the recipient in the ordinal
                // 1 branch.
                ArrayList arrayList3 = new ArrayList();
                for (Object output : transaction.outputs) {
                    if (!allAddresses.contains(((DogeAddress.Transaction.Output) output).address)) {
                        arrayList3.add(output);
                    }
                }
                BigInteger amount = AppExtensionsKt.sumOf(arrayList2, ItemValueSelector.firstInstance);
                BigInteger subtract = AppExtensionsKt.sumOf(transaction.outputs, ItemValueSelector.secondInstance).subtract(AppExtensionsKt.sumOf(transaction.inputs, AmountSelector.INSTANCE));
                r0.s.c.j.d(subtract, "this.subtract(other)");
                BigInteger bigInteger = transaction.fee;
                // The transaction is outgoing when one of its inputs spends from a wallet address
                Iterator it2 = arrayList.iterator();
                Object ownInput;
                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        if (allAddresses.contains((String) next)) {
                            ownInput = next;
                            break;
                        }
                    } else {
                        ownInput = null;
                        break;
                    }
                }
                String str2 = (String) ownInput;
                // Only the first matching input address is checked, and if it is empty the
                // direction falls back to INCOMING.
                TxDirection txDirection = !(str2 == null || str2.length() == 0) ? TxDirection.OUTGOING : TxDirection.INCOMING;
                BigInteger bigInteger2 = BigInteger.ZERO;
                int ordinal = txDirection.ordinal();
                String fromAddress = "";
                String toAddress = "My wallet";
                boolean outgoing;
                // Each branch sets the amount, the sender and recipient labels and the outgoing
                // flag; any ordinal other than 0 or 1 records a zero amount with an empty
                // recipient.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        amount = subtract.abs();
                        DogeAddress.Transaction.Output output = (DogeAddress.Transaction.Output) r0.n.g.k(arrayList3);
                        toAddress = "";
                        // The recipient stays empty when the picked outside output or its address
                        // is null.
                        if (output != null && output.address != null) {
                            toAddress = output.address;
                        }
                        fromAddress = "My wallet";
                        outgoing = true;
                    } else {
                        amount = bigInteger2;
                        toAddress = "";
                        outgoing = false;
                    }
                } else {
                    String firstInput = (String) r0.n.g.k(arrayList);
                    // The value taken from the input address list becomes the sender only when it
                    // is not null; otherwise the sender stays empty.
                    if (firstInput != null) {
                        fromAddress = firstInput;
                    }
                    outgoing = false;
                }
                r0.s.c.j.d(amount, "amount");
                long time = transaction.time;
                BigDecimal bigDecimal = BigDecimal.ZERO;
                r0.s.c.j.d(bigDecimal, "BigDecimal.ZERO");
                int confirmations;
                // A block height of zero or less means unconfirmed and gives 0; otherwise the
                // count is tip minus transaction height plus one, so tip 1000 and a transaction at
                // 998 give 3.
                if (transaction.blockHeight.compareTo(bigInteger2) > 0) {
                    BigInteger subtract2 = this.blockHeight.subtract(transaction.blockHeight);
                    r0.s.c.j.d(subtract2, "this.subtract(other)");
                    BigInteger bigInteger4 = BigInteger.ONE;
                    r0.s.c.j.d(bigInteger4, "BigInteger.ONE");
                    BigInteger add = subtract2.add(bigInteger4);
                    r0.s.c.j.d(add, "this.add(other)");
                    confirmations = add.intValue();
                } else {
                    confirmations = 0;
                }
                BigDecimal bigDecimal2 = BigDecimal.ZERO;
                r0.s.c.j.d(bigDecimal2, "BigDecimal.ZERO");
                hashMap.put(str, new DogeTransaction(str, amount, "DOGE", "", bigDecimal2, time, fromAddress, toAddress, this.wallet.getAddressType(), bigInteger, bigDecimal, confirmations, outgoing, -3));
            }
        }
        // Values come from the hash map, so there is one entry per hash, in no order tied to the
        // input list.
        Collection values = hashMap.values();
        r0.s.c.j.d(values, "btcHistory.values");
        return r0.n.g.I(values);
    }
}
