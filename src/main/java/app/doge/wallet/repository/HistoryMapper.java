/*
 * Maps DOGE data from storage and from the address API into the wallet's model types.
 * toTransaction turns one stored transaction into a display transaction priced in the chosen fiat
 * currency. toAccounts splits one combined address response into a DogeAddress per local address.
 * For each address it picks that address's UTXOs and rebuilds each one's pay-to-public-key-hash
 * locking script from the Base58Check address. It also turns each balance change into a
 * transaction with a single input when funds left the address, or a single output when they
 * arrived. Both functions are static and keep no state.
 */
package app.doge.wallet.repository;

import app.crypto.hash.Base58;
import app.crypto.hash.digest.ScriptHash;
import app.mainnet.script.ScriptOpcodes;
import app.network.doge.response.AddressDataResponse;
import app.util.ext.Extensions;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.DogeTransaction;
import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;

import common.shared.util.outline.Outline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.ByteSpreadBuilder;
import r0.n.g;
import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class HistoryMapper {
    /**
     * Value and fee keep their raw integer amounts and also get fiat amounts. Both are converted
     * with the same per-coin rate through Outline.scaleDownAndMultiply, called with the arguments
     * TEN and 8.
     */
    public static final DogeTransaction toTransaction(app.wallet.doge.DogeTransaction from, FiatCurrency fiatCurrency, CoinRate usdPrice) {
        j.e(from, "from");
        j.e(fiatCurrency, "fiat");
        BigDecimal usdRate = fiatCurrency.getUsdRate();
        BigDecimal price;
        // A missing quote, or a quote without a price, yields a rate of zero instead of failing,
        // so the conversion receives a zero rate.
        if (usdPrice == null || (price = usdPrice.getPrice()) == null) {
            price = BigDecimal.ZERO;
        }
        // Fiat per coin: a usdRate of 0.9 and a USD price of 0.10 give 0.090.
        BigDecimal multiply = usdRate.multiply(price);
        BigInteger value = from.getValue();
        BigDecimal valueDecimal = new BigDecimal(value);
        BigDecimal valueFiat = Outline.scaleDownAndMultiply(BigDecimal.TEN, 8, valueDecimal, multiply);
        BigInteger fee = from.getFee();
        BigDecimal feeDecimal = new BigDecimal(fee);
        BigDecimal feeFiat = Outline.scaleDownAndMultiply(BigDecimal.TEN, 8, feeDecimal, multiply);
        String transactionHash = from.getTransactionHash();
        BigInteger amount = from.getValue();
        String shortName = fiatCurrency.getShortName();
        j.d(valueFiat, "fiatValue");
        long date = from.getDate();
        String addressFrom = from.getAddressFrom();
        String addressTo = from.getAddressTo();
        // The stored identifier is turned back into the AddressType enum through its lookup.
        DogeWallet.AddressType addressType = DogeWallet.AddressType.Lookup.fromIdentifier(from.getAddressType());
        BigInteger transactionFee = from.getFee();
        j.d(feeFiat, "feeFiat");
        int confirmations = from.getConfirmations();
        boolean isSend = from.isSend();
        int colorIndex = from.getColorIndex();
        // The coin code is the literal DOGE; fiatCurrency contributes only its short name.
        return new DogeTransaction(transactionHash, amount, "DOGE", shortName, valueFiat, date, addressFrom, addressTo, addressType, transactionFee, feeFiat, confirmations, isSend, colorIndex);
    }

    /**
     * The result has one DogeAddress per entry of the local address list, in that order. An
     * address the response says nothing about still gets an entry, with both lists empty, and a
     * repeated address yields a repeated entry. The response's transactions and UTXOs are scanned
     * once per local address.
     */
    public static final List<DogeAddress> toAccounts(AddressDataResponse.AddressData addressData, List<String> list) {
        j.e(addressData, "from");
        j.e(list, "localAddresses");
        ArrayList<DogeAddress> arrayList = new ArrayList<>();
        for (String str : list) {
            // Transactions of this address that carry a balance change and an id
            Iterable transactions = addressData.getTransactions();
            Iterable ownTransactions;
            if (transactions != null) {
                ArrayList filtered = new ArrayList<>();
                ownTransactions = filtered;
                for (Object item : transactions) {
                    AddressDataResponse.Transaction transaction = (AddressDataResponse.Transaction) item;
                    if (j.a(transaction.getAddress(), str) && transaction.getBalanceChange() != null && transaction.getTxId() != null) {
                        filtered.add(item);
                    }
                }
            } else {
                ownTransactions = EmptyList.INSTANCE;
            }
            // Unlike the transaction list, the UTXO list has no empty fallback here.
            Iterable utxos = addressData.getUtxos();
            j.c(utxos);
            ArrayList ownUtxos = new ArrayList<>();
            for (Object item : utxos) {
                if (j.a(((AddressDataResponse.Utxo) item).getAddress(), str)) {
                    ownUtxos.add(item);
                }
            }
            int utxoCount = Extensions.collectionSizeOrDefault(ownUtxos, 10);
            ArrayList<DogeAddress.Transaction.Output> arrayList2 = new ArrayList<>(utxoCount);
            for (AddressDataResponse.Utxo _utxo : (ArrayList<AddressDataResponse.Utxo>) ownUtxos) {
                Long lastBlock = addressData.getLastBlock();
                j.c(lastBlock);
                lastBlock.longValue();
                j.e(_utxo, "utxo");
                String txId = _utxo.getTxId();
                j.c(txId);
                Long utxoValue = _utxo.getValue();
                // A UTXO without a value counts as zero.
                BigInteger bigInteger = utxoValue != null ? Outline.toBigInteger(utxoValue, "BigInteger.valueOf(this)") : BigInteger.ZERO;
                j.d(bigInteger, "utxo.value?.toBigInteger() ?: BigInteger.ZERO");
                Integer index = _utxo.getIndex();
                j.c(index);
                int intValue = index;
                String utxoAddress = _utxo.getAddress();
                j.c(utxoAddress);
                j.f(utxoAddress, "address");
                // The address is decoded so its version byte can be checked. Any other version
                // throws IllegalArgumentException out of the whole call, so one foreign UTXO
                // address fails the mapping for every address.
                byte[] decoded = Base58.decodeChecked(utxoAddress);
                j.b(decoded, "Base58.decodeChecked(address)");
                // Only addresses with version byte 30 are accepted
                if (Extensions.first(decoded) != (byte) 30) {
                    throw new IllegalArgumentException("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]");
                }
                // Locking script: OP_DUP OP_HASH160 <20-byte hash> OP_EQUALVERIFY OP_CHECKSIG
                ByteSpreadBuilder script = new ByteSpreadBuilder(6);
                // The builder was sized for the six pieces added here: five single bytes and one
                // spread of the hash.
                script.add(ScriptOpcodes.OP_DUP);
                script.add(ScriptOpcodes.OP_HASH160);
                byte pushSize = (byte) 20;
                // Push sizes from 1 to 75 are encoded as the opcode byte itself; 20 lies in that
                // range, so this check always passes for the fixed size.
                if (!(pushSize >= 1 && pushSize <= 75)) {
                    String message = "Only one byte op size is supported.".toString();
                    throw new IllegalArgumentException(message);
                }
                script.add(pushSize);
                byte[] decodedAgain = Base58.decodeChecked(utxoAddress);
                j.d(decodedAgain, "Base58.decodeChecked(address)");
                // Dropping the first decoded byte leaves the bytes after the version byte. The
                // push size above is fixed at 20, so the script is only well formed when that
                // remainder is 20 bytes; a 21-byte decode gives a 25-byte script.
                script.addSpread(g.F(Extensions.drop(decodedAgain, 1)));
                script.add(ScriptOpcodes.OP_EQUALVERIFY);
                script.add(ScriptOpcodes.OP_CHECKSIG);
                byte[] scriptBytes = script.toArray();
                // The output stores the hex of this script's bytes, its locking script.
                byte[] hashBytes = new ScriptHash(scriptBytes).getBytes();
                j.f(hashBytes, "$this$hex");
                String scriptHash = Extensions.toHex(hashBytes);
                j.b(scriptHash, "HexUtils.toHex(this)");
                String outputAddress = _utxo.getAddress();
                Long blockId = _utxo.getBlockId();
                BigInteger blockHeight;
                // A UTXO without a block id gets height -1, whereas the transactions built below
                // fall back to 0 in the same case, so code reading heights sees both values.
                if (blockId != null) {
                    blockHeight = Outline.toBigInteger(blockId, "BigInteger.valueOf(this)");
                } else {
                    blockHeight = BigInteger.valueOf(-1L);
                }
                j.d(blockHeight, "utxo.blockId?.toBigInteg\u2026: BigInteger.valueOf(-1L)");
                // UTXO outputs carry false and their locking script. Transaction outputs below carry
                // true and an empty script.
                arrayList2.add(new DogeAddress.Transaction.Output(txId, bigInteger, intValue, false, scriptHash, outputAddress, blockHeight));
            }
            int transactionCount = Extensions.collectionSizeOrDefault(ownTransactions, 10);
            ArrayList<DogeAddress.Transaction> arrayList3 = new ArrayList<>(transactionCount);
            for (AddressDataResponse.Transaction transaction : (Iterable<AddressDataResponse.Transaction>) ownTransactions) {
                Long b2 = transaction.getBalanceChange();
                // Only a strictly negative change marks a spend; a change of zero is treated as
                // incoming. The null fallback cannot apply, because the filter above kept only
                // entries that have a balance change.
                boolean z = (b2 != null ? b2.longValue() : 0L) < 0L;
                String txId = transaction.getTxId();
                j.c(txId);
                Long b3 = transaction.getBalanceChange();
                BigInteger bigInteger2;
                if (b3 != null) {
                    // The amount is the magnitude of the change: -500 becomes a spend of 500, and
                    // 500 a receipt of 500.
                    bigInteger2 = BigInteger.valueOf(Math.abs(b3.longValue()));
                    j.d(bigInteger2, "BigInteger.valueOf(this)");
                } else {
                    bigInteger2 = BigInteger.ZERO;
                }
                j.d(bigInteger2, "it.balanceChange?.absolu\u2026eger() ?: BigInteger.ZERO");
                String a = transaction.getAddress();
                if (a == null) {
                    a = "";
                }
                Long c3 = transaction.getBlockId();
                BigInteger blockHeight = c3 != null ? Outline.toBigInteger(c3, "BigInteger.valueOf(this)") : BigInteger.ZERO;
                j.d(blockHeight, "it.blockId?.toBigInteger() ?: BigInteger.ZERO");
                // This single Output, at index 0, flagged true and with an empty script, serves
                // both branches. It becomes the only input of a spend or the only output of a
                // receipt.
                DogeAddress.Transaction.Output output = new DogeAddress.Transaction.Output(txId, bigInteger2, 0, true, "", a, blockHeight);
                DogeAddress.Transaction accountTransaction;
                // A negative balance change means the address spent funds
                if (z) {
                    String hash = transaction.getTxId();
                    // The second constructor value is zero for both kinds of transaction.
                    BigInteger bigInteger3 = BigInteger.ZERO;
                    j.d(bigInteger3, "BigInteger.ZERO");
                    Long e2 = transaction.getTime();
                    // The time is multiplied by 1000, so 12 becomes 12000; a missing time gives 0.
                    long longValue2 = 1000 * (e2 != null ? e2.longValue() : 0L);
                    List inputs = g.u(new DogeAddress.Transaction.Input[]{new DogeAddress.Transaction.Input(output)});
                    ArrayList<DogeAddress.Transaction.Output> outputs = new ArrayList<>();
                    Long c4 = transaction.getBlockId();
                    BigInteger height;
                    if (c4 != null) {
                        height = Outline.toBigInteger(c4, "BigInteger.valueOf(this)");
                    } else {
                        height = bigInteger3;
                    }
                    j.d(height, "it.blockId?.toBigInteger() ?: BigInteger.ZERO");
                    accountTransaction = new DogeAddress.Transaction(hash, bigInteger3, longValue2, inputs, outputs, height);
                } else {
                    String hash = transaction.getTxId();
                    BigInteger bigInteger4 = BigInteger.ZERO;
                    j.d(bigInteger4, "BigInteger.ZERO");
                    Long e3 = transaction.getTime();
                    long longValue3 = (e3 != null ? e3.longValue() : 0L) * 1000;
                    ArrayList<DogeAddress.Transaction.Input> inputs = new ArrayList<>();
                    List outputs = g.u(new DogeAddress.Transaction.Output[]{output});
                    Long c5 = transaction.getBlockId();
                    BigInteger height;
                    if (c5 != null) {
                        height = Outline.toBigInteger(c5, "BigInteger.valueOf(this)");
                    } else {
                        height = bigInteger4;
                    }
                    j.d(height, "it.blockId?.toBigInteger() ?: BigInteger.ZERO");
                    // Receipts mirror spends: they have no inputs, the output as their only
                    // output, the same zero, the scaled time, and the block id as height, or zero
                    // without one.
                    accountTransaction = new DogeAddress.Transaction(hash, bigInteger4, longValue3, inputs, outputs, height);
                }
                arrayList3.add(accountTransaction);
            }
            // Each DogeAddress pairs the local address with its UTXO outputs and its rebuilt
            // transactions.
            arrayList.add(new DogeAddress(str, arrayList2, arrayList3));
        }
        return arrayList;
    }
}
