/*
 * Builds wallet history entries from raw address transactions when called. Own addresses come from
 * r0.n.g.x over the receive and change lists. Each transaction's outputs are split into those
 * paying own addresses and those paying others, and the direction decides the amount and the from
 * and to fields. Each result is stored as a BtcTransaction keyed by hash, and the output comes
 * from r0.n.g.I over the map's values, so its order does not follow the input list.
 */
package app.bitcoin.send;

import app.model.tx.option.TransferDirection;
import app.analytics.AppExtensionsKt;
import unnamed.FilterItemValueSelector;
import app.wallet.model2.BtcTransaction;
import app.wallet.model3.BtcAddress;
import app.wallet.model3.BtcWallet;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionHistoryBuilder<V> implements Callable {
    public final List receiveAddresses;
    public final List changeAddresses;
    public final List transactions;
    /**
     * Chain height used to count confirmations.
     */
    public final BigInteger currentHeight;
    public final BtcWallet wallet;

    public TransactionHistoryBuilder(List list, List list2, List list3, BigInteger bigInteger, BtcWallet btcWallet) {
        this.receiveAddresses = list;
        this.changeAddresses = list2;
        this.transactions = list3;
        this.currentHeight = bigInteger;
        this.wallet = btcWallet;
    }

    @Override
    public Object call() {
        HashMap<String, BtcTransaction> hashMap = new HashMap<>();
        List ownAddresses = r0.n.g.x(this.receiveAddresses, this.changeAddresses);
        for (BtcAddress.Transaction transaction : (List<BtcAddress.Transaction>) this.transactions) {
            String hash = transaction.hash;
            // Duplicate hashes are skipped, so only the first transaction seen for a hash becomes
            // an entry.
            if (!hashMap.containsKey(hash)) {
                Iterable<BtcAddress.Transaction.Input> iterable = transaction.inputs;
                ArrayList<String> arrayList3 = new ArrayList<>(AppExtensionsKt.sizeOrDefault(iterable, 10));
                for (BtcAddress.Transaction.Input input : iterable) {
                    arrayList3.add(input.prevOut.address);
                }
                // Outputs paying to the wallet's own addresses
                Iterable<BtcAddress.Transaction.Output> iterable2 = transaction.outputs;
                ArrayList<BtcAddress.Transaction.Output> arrayList4 = new ArrayList<>();
                for (BtcAddress.Transaction.Output output : iterable2) {
                    if (ownAddresses.contains(output.address)) {
                        arrayList4.add(output);
                    }
                }
                // Outputs paying to other addresses
                Iterable<BtcAddress.Transaction.Output> iterable3 = transaction.outputs;
                ArrayList<BtcAddress.Transaction.Output> arrayList5 = new ArrayList<>();
                for (BtcAddress.Transaction.Output output : iterable3) {
                    if (!ownAddresses.contains(output.address)) {
                        arrayList5.add(output);
                    }
                }
                BigInteger amount = AppExtensionsKt.sumOfBigIntegers(arrayList4, FilterItemValueSelector.firstInstance);
                // Net value is the output sum minus the input sum, each taken through its
                // selector; outputs of 90 and inputs of 100 give -10.
                BigInteger subtract = AppExtensionsKt.sumOfBigIntegers(transaction.outputs, FilterItemValueSelector.secondInstance)
                        .subtract(AppExtensionsKt.sumOfBigIntegers(transaction.inputs, InputsSelector.INSTANCE));
                BigInteger bigInteger2 = transaction.fee;
                Iterator it3 = arrayList3.iterator();
                Object next2;
                while (true) {
                    if (!it3.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = it3.next();
                    // The scan stops at the first input address found in ownAddresses; when none
                    // matches, next2 ends null and the entry is INCOMING.
                    if (ownAddresses.contains((String) next2)) {
                        break;
                    }
                }
                // Outgoing when one of the inputs comes from the wallet's own addresses
                String str2 = (String) next2;
                TransferDirection transferDirection = (str2 != null && str2.length() != 0)
                        ? TransferDirection.OUTGOING : TransferDirection.INCOMING;
                BigInteger bigInteger3 = BigInteger.ZERO;
                int ordinal = transferDirection.ordinal();
                String fromAddress = "";
                String toAddress = "My wallet";
                boolean z;
                // The ordinal 0 branch keeps amount as the sum over own outputs, sets fromAddress
                // from r0.n.g.k over the input addresses when that is not null, and leaves
                // toAddress as My wallet.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // The ordinal 1 branch uses the absolute net value, so -10 becomes 10,
                        // sets z to true and takes the recipient from the outputs to other
                        // addresses.
                        amount = subtract.abs();
                        String recipient = "";
                        BtcAddress.Transaction.Output output = (BtcAddress.Transaction.Output) r0.n.g.k(arrayList5);
                        // recipient stays empty when r0.n.g.k gives null or the chosen output has
                        // a null address.
                        if (output != null && output.address != null) {
                            recipient = output.address;
                        }
                        z = true;
                        toAddress = recipient;
                        fromAddress = "My wallet";
                    } else {
                        // Any other ordinal records a zero amount and an empty toAddress.
                        amount = bigInteger3;
                        toAddress = "";
                        z = false;
                    }
                } else {
                    String str3 = (String) r0.n.g.k(arrayList3);
                    if (str3 != null) {
                        fromAddress = str3;
                    }
                    z = false;
                }
                long time = transaction.time;
                BigDecimal bigDecimal = BigDecimal.ZERO;
                int i;
                if (transaction.blockHeight.compareTo(bigInteger3) > 0) {
                    // Confirmations are currentHeight - blockHeight + 1, so block 795 at current
                    // height 800 gives 6. A block height of zero or less gives 0, and intValue
                    // keeps only the low 32 bits of the difference.
                    BigInteger add = this.currentHeight.subtract(transaction.blockHeight).add(BigInteger.ONE);
                    i = add.intValue();
                } else {
                    i = 0;
                }
                BigDecimal bigDecimal2 = BigDecimal.ZERO;
                BtcWallet.AddressType addressType = this.wallet.getAddressType();
                // The fee passes through from transaction.fee; the symbol is fixed to BTC and the
                // address type comes from the wallet.
                hashMap.put(hash, new BtcTransaction(hash, amount, "BTC", "", bigDecimal2, time, fromAddress, toAddress,
                        addressType, bigInteger2, bigDecimal, i, z, 0));
            }
        }
        Collection values = hashMap.values();
        return r0.n.g.I(values);
    }
}
