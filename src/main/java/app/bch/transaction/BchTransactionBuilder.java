/*
 * Turns raw address histories into BchTransaction records for the wallet history. It runs as a
 * Callable, so the work happens only when a caller such as SingleFromCallable invokes call(). Each
 * transaction is classified by comparing its input and output addresses with the wallet's own
 * incoming and change address ids. That comparison decides the direction, the amount shown and the
 * from and to labels. Confirmations are derived from the current block height passed in.
 */
package app.bch.transaction;

import app.util.Extensions;
import app.wallet.model2.BchTransaction;
import app.wallet.model3.BchAddress;
import app.wallet.model3.BchWallet;
import app.wallet.model3.TxDirection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class BchTransactionBuilder implements Callable<List<BchTransaction>> {
    public final List<String> inAddressIds;
    public final List<String> outAddressIds;
    public final List<BchAddress.Transaction> transactions;
    public final BigInteger blockHeight;

    @Override
    public List<BchTransaction> call() {
        // Keyed by hash, so a transaction listed under several of our addresses is built only
        // once. The first occurrence wins and later duplicates are skipped.
        HashMap<String, BchTransaction> bchHistory = new HashMap<>();
        // Incoming and change ids together form the set of addresses treated as the wallet's own.
        // Each contains check scans this list.
        List<String> allSystemAddresses = CollectionsKt.plus(inAddressIds, outAddressIds);
        for (BchAddress.Transaction txHistory : transactions) {
            String hash = txHistory.hash;
            if (!bchHistory.containsKey(hash)) {
                ArrayList<String> inAddresses =
                        new ArrayList<>(Extensions.collectionSizeOrDefault(txHistory.inputs, 10));
                for (BchAddress.Transaction.Input input : txHistory.inputs) {
                    inAddresses.add(input.prevOut.address);
                }
                // Outputs are split into those paying our own addresses and those paying anyone
                // else. The two sums decide the amount shown for each direction.
                ArrayList<BchAddress.Transaction.Output> myOutputs = new ArrayList<>();
                for (BchAddress.Transaction.Output output : txHistory.outputs) {
                    if (allSystemAddresses.contains(output.address)) {
                        myOutputs.add(output);
                    }
                }
                ArrayList<BchAddress.Transaction.Output> externalOutputs = new ArrayList<>();
                for (BchAddress.Transaction.Output output : txHistory.outputs) {
                    if (!allSystemAddresses.contains(output.address)) {
                        externalOutputs.add(output);
                    }
                }
                BigInteger myOutputsSum = Extensions.sumBy(myOutputs,
                        (Function1<BchAddress.Transaction.Output, BigInteger>) output -> output.value);
                BigInteger externalOutputsSum = Extensions.sumBy(externalOutputs,
                        (Function1<BchAddress.Transaction.Output, BigInteger>) output -> output.value);
                BigInteger fee = txHistory.fee;

                // The transaction is outgoing when one of its inputs spends from our own addresses.
                String ownInputAddress = null;
                for (String address : inAddresses) {
                    if (allSystemAddresses.contains(address)) {
                        ownInputAddress = address;
                        break;
                    }
                }
                // An input address that is an empty string does not count as an own input.
                boolean isOutgoing = ownInputAddress != null && ownInputAddress.length() != 0;
                TxDirection direction = isOutgoing ? TxDirection.OUTGOING : TxDirection.INCOMING;
                // Example: we spend from our address A, and every output goes to our addresses A
                // or B. No external output remains, so the transaction becomes MYSELF rather than
                // OUTGOING.
                if (externalOutputs.isEmpty() && !myOutputs.isEmpty() && isOutgoing) {
                    direction = TxDirection.MYSELF;
                }

                BigInteger currencyValue;
                String fromAddress;
                String toAddress;
                boolean outgoing;
                switch (direction) {
                    case INCOMING: {
                        // The incoming amount is what landed on our addresses. The sender label is
                        // the first input address, or empty when there are no inputs.
                        String firstInput = CollectionsKt.firstOrNull(inAddresses);
                        fromAddress = firstInput != null ? firstInput : "";
                        toAddress = "My wallet";
                        currencyValue = myOutputsSum;
                        outgoing = false;
                        break;
                    }
                    case OUTGOING: {
                        // The outgoing amount sums only the outputs paid to external addresses, so
                        // change returned to us and the fee are excluded. The recipient label is
                        // the first external output's address, or empty when it has none.
                        BchAddress.Transaction.Output firstExternal = CollectionsKt.firstOrNull(externalOutputs);
                        toAddress = "";
                        if (firstExternal != null && firstExternal.address != null) {
                            toAddress = firstExternal.address;
                        }
                        fromAddress = "My wallet";
                        currencyValue = externalOutputsSum;
                        outgoing = true;
                        break;
                    }
                    case MYSELF:
                        fromAddress = "My wallet";
                        toAddress = "My wallet";
                        // A transfer between own addresses moves nothing out of the wallet, so
                        // only the fee is reported as the amount.
                        currencyValue = fee;
                        outgoing = true;
                        break;
                    default:
                        currencyValue = BigInteger.ZERO;
                        fromAddress = "";
                        toAddress = "";
                        outgoing = false;
                        break;
                }
                long date = txHistory.time;

                BigDecimal balance = BigDecimal.ZERO;

                int height;
                // Example: a current height of 100 and a transaction mined in block 98 give 100 -
                // 98 + 1 = 3 confirmations. A transaction block height of zero or below gives 0.
                if (txHistory.blockHeight.compareTo(BigInteger.ZERO) > 0) {
                    height = blockHeight.subtract(txHistory.blockHeight).add(BigInteger.ONE).intValue();
                } else {
                    height = 0;
                }
                BigDecimal fiatSum = BigDecimal.ZERO;

                bchHistory.put(hash, new BchTransaction(hash, currencyValue, "BCH", "", fiatSum, date, fromAddress,
                        toAddress, BchWallet.AddressType.P2PKH, fee, balance, height, outgoing, -2));
            }
        }
        // HashMap iteration order is unspecified, so the returned list follows neither date nor
        // input order.
        return CollectionsKt.toList(bchHistory.values());
    }

    public BchTransactionBuilder(List<String> inAddressIds, List<String> outAddressIds,
            List<BchAddress.Transaction> transactions, BigInteger blockHeight) {
        this.inAddressIds = inAddressIds;
        this.outAddressIds = outAddressIds;
        this.transactions = transactions;
        this.blockHeight = blockHeight;
    }
}
