/*
 * Builds wallet history entries (app.wallet.model2.BtcvTransaction) from address-summary
 * transactions. Each transaction is keyed by hash and classified by matching its outputs against
 * the wallet's primary and secondary address lists. That match sets a direction, an amount, and
 * from and to labels drawn from addresses outside the wallet. call() works only on the lists
 * captured at construction, so it can run later as a deferred Callable.
 */
package app.brilenor.tx.build;

import app.util.Extensions;
import app.wallet.model2.BtcvTransaction;
import app.wallet.model3.AddressSummary;
import app.wallet.model3.AddressSummary.Transaction.Input;
import app.wallet.model3.AddressSummary.Transaction.Output;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.TxDirection;
import unnamed.FieldExtractor;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryBuilder<V> implements Callable {
    public final List primaryAddresses;
    public final List secondaryAddresses;
    public final List transactions;
    public final BtcvWallet btcvWallet;

    public HistoryBuilder(List list, List list2, List list3, BtcvWallet btcvWallet) {
        this.primaryAddresses = list;
        this.secondaryAddresses = list2;
        this.transactions = list3;
        this.btcvWallet = btcvWallet;
    }

    @Override
    public Object call() {
        // Keyed by transaction hash, so the first entry for each hash wins and later duplicates in
        // transactions are skipped.
        HashMap btcHistory = new HashMap<>();
        List allAddresses = r0.n.g.x(this.primaryAddresses, this.secondaryAddresses);
        // These values, taken from each list by r0.n.g.j, act as the change addresses that the
        // direction rule below checks first.
        String primaryChangeAddress = (String) r0.n.g.j(this.primaryAddresses);
        String secondaryChangeAddress = (String) r0.n.g.j(this.secondaryAddresses);
        for (AddressSummary.Transaction tx : (List<AddressSummary.Transaction>) this.transactions) {
            String hashStr = tx.hash;
            if (!btcHistory.containsKey(hashStr)) {
                boolean isMyPrimaryChange = false;
                for (Output output : tx.outputs) {
                    if (r0.s.c.j.a(output.address, primaryChangeAddress)) {
                        isMyPrimaryChange = true;
                        break;
                    }
                }
                boolean isMySecondaryChange = false;
                for (Output output : tx.outputs) {
                    if (r0.s.c.j.a(output.address, secondaryChangeAddress)) {
                        isMySecondaryChange = true;
                        break;
                    }
                }
                // With no outputs, both destAllMine and destAllNotMine stay true.
                boolean destAllMine = true;
                for (Output output : tx.outputs) {
                    if (!allAddresses.contains(output.address)) {
                        destAllMine = false;
                        break;
                    }
                }
                boolean destAllNotMine = true;
                for (Output output : tx.outputs) {
                    if (allAddresses.contains(output.address)) {
                        destAllNotMine = false;
                        break;
                    }
                }
                ArrayList myOutputs = new ArrayList<>();
                for (Output output : tx.outputs) {
                    if (allAddresses.contains(output.address)) {
                        myOutputs.add(output);
                    }
                }
                // valueIn looks only at outputs paying the wallet and valueOut at all outputs,
                // with FieldExtractor choosing the field summed.
                BigInteger valueIn = Extensions.sumOfBigIntegers(myOutputs, FieldExtractor.SELECT_FIRST);
                BigInteger valueOut = Extensions.sumOfBigIntegers(tx.outputs, FieldExtractor.SELECT_SECOND);
                ArrayList<Input> foreignInputs = new ArrayList<>();
                for (Input input : tx.inputs) {
                    if (!allAddresses.contains(input.address)) {
                        foreignInputs.add(input);
                    }
                }
                // Addresses of foreign inputs and outputs feed the from and to labels;
                // sizeOrDefault sets the initial capacity.
                Collection inputs = new ArrayList<>(Extensions.sizeOrDefault(foreignInputs, 10));
                for (Input input : foreignInputs) {
                    inputs.add(input.address);
                }
                ArrayList<Output> foreignOutputs = new ArrayList<>();
                for (Output output : tx.outputs) {
                    if (!allAddresses.contains(output.address)) {
                        foreignOutputs.add(output);
                    }
                }
                Collection outputs = new ArrayList<>(Extensions.sizeOrDefault(foreignOutputs, 10));
                for (Output output : foreignOutputs) {
                    outputs.add(output.address);
                }
                // An output to the primary change address makes the entry OUTGOING even if the
                // secondary one is also paid. Failing that, a secondary change output makes it
                // INCOMING. Otherwise it is OUTGOING only when no output belongs to the wallet.
                // Example: one foreign output plus one wallet output that is neither change
                // address gives INCOMING. A transaction with no outputs is OUTGOING.
                TxDirection direction = isMyPrimaryChange ? TxDirection.OUTGOING
                        : isMySecondaryChange ? TxDirection.INCOMING
                        : destAllNotMine ? TxDirection.OUTGOING : TxDirection.INCOMING;
                BigInteger zero = BigInteger.ZERO;
                int ordinal = direction.ordinal();
                BigInteger amount = valueIn;
                String fromStr = "";
                String toStr;
                boolean isOutgoing;
                // Branches on the ordinal. Ordinal 0 labels the entry as received into My wallet
                // with amount valueIn, and ordinal 1 as sent from My wallet. Any other ordinal
                // gets empty labels, a zero amount and isOutgoing false.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        fromStr = "";
                        toStr = "";
                        amount = zero;
                        isOutgoing = false;
                    } else {
                        // The sent amount is valueOut minus valueIn; for example, 150 and 50 give
                        // 100. When every output is the wallet's, the amount is 0 and both labels
                        // read My wallet.
                        if (destAllMine) {
                            amount = zero;
                        } else {
                            amount = valueOut.subtract(valueIn);
                            r0.s.c.j.d(amount, "this.subtract(other)");
                        }
                        // a transfer between own addresses is shown as going to the wallet itself
                        if (destAllMine) {
                            toStr = "My wallet";
                        } else {
                            // The to label is what r0.n.g.k gives for the foreign output
                            // addresses, or an empty string when that is null.
                            String to = (String) r0.n.g.k(outputs);
                            toStr = to != null ? to : "";
                        }
                        fromStr = "My wallet";
                        isOutgoing = true;
                    }
                } else {
                    // The from label comes the same way from the foreign input addresses, and
                    // stays empty when r0.n.g.k gives null.
                    String from = (String) r0.n.g.k(inputs);
                    if (from != null) {
                        fromStr = from;
                    }
                    toStr = "My wallet";
                    isOutgoing = false;
                }
                r0.s.c.j.d(amount, "amount");
                long time = tx.time;
                // A transaction with time 0 is stamped with the current clock instead.
                if (time == 0L) {
                    time = System.currentTimeMillis();
                }
                r0.s.c.j.d(zero, "BigInteger.ZERO");
                BigDecimal zeroDecimal = BigDecimal.ZERO;
                r0.s.c.j.d(zeroDecimal, "BigDecimal.ZERO");
                // The block height goes into the confirmations argument through
                // BigInteger.intValue.
                int confirmations = tx.blockHeight.intValue();
                BigDecimal valueFiat = BigDecimal.ZERO;
                r0.s.c.j.d(valueFiat, "BigDecimal.ZERO");
                BtcvWallet.AddressType addressType = this.btcvWallet.getAddressType();
                // The entry records the coin code BTCV, the wallet's address type and isOutgoing;
                // valueFiat and the later zero and zeroDecimal arguments are all zero here.
                btcHistory.put(hashStr, new BtcvTransaction(hashStr, amount, "BTCV", "", valueFiat, time, fromStr, toStr, addressType, zero, zeroDecimal, confirmations, isOutgoing, -4));
            }
        }
        // HashMap values come in no defined order before r0.n.g.I is applied to them.
        Collection values = btcHistory.values();
        r0.s.c.j.d(values, "btcHistory.values");
        return r0.n.g.I(values);
    }
}
