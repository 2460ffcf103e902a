/*
 * Converts stored BCH transactions into fiat-priced display models and builds per-address
 * histories from unspent-output and transaction pages. buildAddressHistories makes four passes in
 * order: it keeps unspent entries with a pay-to-public-key-hash script, flattens their UTXOs into
 * one output list, converts each fetched transaction into a BchAddress.Transaction with satoshi
 * amounts and millisecond times, then picks for each local address the transactions that mention
 * it. Every BchAddress built gets the same output list; only its matched transaction list differs.
 */
package app.bch.wallet.repository;

import app.bch.storage.entity.BchTransactionEntity;
import app.btc.model.AddressInfo;
import app.btc.model.AddressTxPage;
import app.common.ext.Extensions;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.BchTransaction;
import app.wallet.model3.BchAddress;
import app.wallet.model3.BchWallet;
import shared.util.math.BigNumberHelper;
import script.Opcodes;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class BchTransactionMapper {

    /**
     * The fiat value and the fiat fee both use the one combined rate, so a missing coin rate gives
     * zero for both while the BCH value and fee are kept unchanged.
     */
    public static final BchTransaction toTransaction(BchTransactionEntity from, FiatCurrency fiat, CoinRate coinRate) {
        // A null coinRate or a null price falls back to zero, so the multiply below never gets a
        // null argument.
        BigDecimal price = coinRate != null ? coinRate.getPrice() : null;
        if (price == null) {
            price = BigDecimal.ZERO;
        }
        // Fiat per BCH is the currency's USD rate times the coin price; for example, a USD rate of
        // 0.9 and a price of 300 give 270.
        BigDecimal rate = fiat.getUsdRate().multiply(price);
        // The satoshi value is passed with base ten and exponent 8 so that it is brought to whole
        // BCH before it is scaled by the rate.
        BigDecimal fiatValue = BigNumberHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, new BigDecimal(from.getValue()), rate);
        BigDecimal feeFiat = BigNumberHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, new BigDecimal(from.getFee()), rate);

        return new BchTransaction(
                from.getTransactionHash(),
                from.getValue(),
                "BCH",
                fiat.getShortName(),
                fiatValue,
                from.getDate(),
                from.getAddressFrom(),
                from.getAddressTo(),
                BchWallet.AddressType.Companion.fromIdentifier(from.getAddressType()),
                from.getFee(),
                feeFiat,
                from.getConfirmations(),
                from.isSend(),
                from.getColorIndex()
        );
    }

    /**
     * Returns one BchAddress per entry of localAddresses, in that order, so a repeated address
     * yields a repeated entry.
     */
    public static final List<BchAddress> buildAddressHistories(
            List<Object> from,
            List<String> localAddresses,
            List<AddressTxPage> transactions,
            List<AddressInfo> unspents
    ) {
        List<BchAddress> addresses = new ArrayList<>();
        List<BchAddress.Transaction> addressTransactions = new ArrayList<>();

        List<BchAddress.Transaction.Output> outputs = new ArrayList<>();

        // Step 1: Only vanilla unspents
        List<AddressInfo> vanillaUtxos = new ArrayList<>();
        // An entry passes only if its script starts with OP_DUP, OP_HASH160 and ends with
        // OP_EQUALVERIFY, OP_CHECKSIG; a null or empty script leaves isVanilla false and the entry
        // is dropped.
        for (AddressInfo info : unspents) {
            boolean isVanilla = false;
            String scriptPubKey = info.getScriptPubKey();
            if (scriptPubKey != null && scriptPubKey.length() > 0) {
                String script = info.getScriptPubKey();
                byte[] bytes = script != null ? Extensions.safeHexToBytes(script) : new byte[0];
                isVanilla = bytes[0] == Opcodes.OP_DUP
                        && bytes[1] == Opcodes.OP_HASH160
                        && bytes[bytes.length - 2] == Opcodes.OP_EQUALVERIFY
                        && bytes[bytes.length - 1] == Opcodes.OP_CHECKSIG;
            }
            if (isVanilla) {
                vanillaUtxos.add(info);
            }
        }

        // Step 2: Extract outputs
        for (AddressInfo info : vanillaUtxos) {
            List<AddressInfo.Utxo> utxos = info.getUtxos();
            if (utxos != null) {
                for (AddressInfo.Utxo utxo : utxos) {
                    String txid = utxo.getTxid();
                    // The txid hex is byte-reversed before it is stored, so "0a0b" becomes "0b0a";
                    // a null txid gives an empty hash.
                    String hash = txid != null
                            ? Extensions.hex(Extensions.reversedBytes(Extensions.safeHexToBytes(txid)))
                            : "";
                    Long satoshis = utxo.getSatoshis();
                    // A missing satoshi count counts as zero rather than skipping the UTXO.
                    BigInteger amount = satoshis != null
                            ? BigNumberHelper.longToBigInteger(satoshis, "BigInteger.valueOf(this)")
                            : BigInteger.ZERO;
                    Integer vout = utxo.getVout();
                    String scriptPubKey = info.getScriptPubKey();
                    String legacyAddress = info.getLegacyAddress();

                    // UTXO outputs are always marked unspent and take the script and legacy
                    // address of the entry they came from.
                    outputs.add(new BchAddress.Transaction.Output(
                            hash,
                            amount,
                            vout != null ? vout : 0,
                            false,
                            scriptPubKey != null ? scriptPubKey : "",
                            legacyAddress != null ? legacyAddress : ""
                    ));
                }
            }
        }

        // Step 3: Convert transactions
        for (AddressTxPage page : transactions) {
            // Pages without a transaction list add nothing.
            List<AddressTxPage.Transaction> txs = page.getTxs();
            if (txs == null) {
                continue;
            }
            for (AddressTxPage.Transaction tx : txs) {
                String hash = tx != null ? tx.getTxid() : null;
                if (hash == null) {
                    hash = "";
                }
                BigDecimal fees = tx != null ? tx.getFees() : null;
                if (fees == null) {
                    fees = BigDecimal.ZERO;
                }
                // Fees arrive in BCH and are multiplied by ten to the eighth, with the fraction
                // cut toward zero; for example, 0.00000226 becomes 226 satoshis.
                BigInteger fee = fees
                        .multiply(BigDecimal.TEN.pow(8))
                        .toBigInteger();
                // Block time is preferred; first-seen time is the fallback for a transaction with
                // no block time. Seconds are multiplied by 1000 to give milliseconds, and if both
                // are null the time is 0.
                Long seconds = tx != null ? tx.getBlockTime() : null;
                if (seconds == null) {
                    seconds = tx != null ? tx.getFirstSeenTime() : null;
                }
                long time = (seconds != null ? seconds : 0L) * 1000;

                List<BchAddress.Transaction.Input> inputs;
                List<AddressTxPage.Transaction.Input> vin = tx != null ? tx.getVin() : null;
                if (vin != null) {
                    inputs = new ArrayList<>(Extensions.collectionSizeOrDefault(vin, 10));
                    for (AddressTxPage.Transaction.Input input : vin) {
                        String inputTxid = input.getTxid();
                        // Input hashes are byte-reversed in the same way as the UTXO hashes in
                        // step 2.
                        String inputHash = inputTxid != null
                                ? Extensions.hex(Extensions.reversedBytes(Extensions.safeHexToBytes(inputTxid)))
                                : "";
                        // valueSat is already in satoshis, so it is only converted to BigInteger,
                        // dropping any fraction; a null value becomes zero.
                        BigInteger amount = input.getValueSat() != null ? input.getValueSat().toBigInteger() : null;
                        if (amount == null) {
                            amount = BigInteger.ZERO;
                        }
                        Integer index = input.getIndex();
                        String address = input.getAddress();
                        // The previous output carries an empty script and is flagged unspent; step
                        // 4 only reads its address.
                        BchAddress.Transaction.Output prevOut = new BchAddress.Transaction.Output(
                                inputHash,
                                amount,
                                index != null ? index : 0,
                                false,
                                "",
                                address != null ? address : ""
                        );
                        inputs.add(new BchAddress.Transaction.Input(prevOut));
                    }
                } else {
                    // A missing vin list gives an empty, immutable input list rather than null, so
                    // step 4 can loop over it.
                    inputs = (List) EmptyList.INSTANCE;
                }

                List<BchAddress.Transaction.Output> txOutputs;
                List<AddressTxPage.Transaction.Output> vout = tx != null ? tx.getVout() : null;
                if (vout != null) {
                    txOutputs = new ArrayList<>(Extensions.collectionSizeOrDefault(vout, 10));
                    for (AddressTxPage.Transaction.Output output : vout) {
                        // Each output takes the transaction's own txid as given, without the byte
                        // reversal applied to the input and UTXO hashes.
                        String outputTxid = tx.getTxid();
                        BigDecimal value = output.getValue();
                        BigInteger amount = value != null
                                ? value.multiply(BigDecimal.TEN.pow(8)).toBigInteger()
                                : BigInteger.ZERO;
                        Integer index = output.getIndex();
                        // An output counts as spent whenever the source names a spending
                        // transaction.
                        boolean isSpent = output.getSpentTxId() != null;
                        AddressTxPage.Transaction.Output.ScriptPubKey scriptPubKey = output.getScriptPubKey();
                        String scriptAsm = scriptPubKey != null ? scriptPubKey.getHex() : null;
                        if (scriptAsm == null) {
                            scriptAsm = "";
                        }
                        AddressTxPage.Transaction.Output.ScriptPubKey addressScript = output.getScriptPubKey();
                        List<String> scriptAddresses = addressScript != null ? addressScript.getAddresses() : null;
                        // Only the first listed address is kept, and an empty string stands in
                        // when there is none; step 4 matches on this value.
                        String address = scriptAddresses != null ? CollectionsKt.firstOrNull(scriptAddresses) : null;
                        if (address == null) {
                            address = "";
                        }
                        txOutputs.add(new BchAddress.Transaction.Output(
                                outputTxid != null ? outputTxid : "",
                                amount,
                                index != null ? index : 0,
                                isSpent,
                                scriptAsm,
                                address
                        ));
                    }
                } else {
                    txOutputs = (List) EmptyList.INSTANCE;
                }

                // A missing block height becomes zero.
                Long blockheight = tx != null ? tx.getBlockHeight() : null;
                BigInteger blockHeight = blockheight != null
                        ? BigNumberHelper.longToBigInteger(blockheight, "BigInteger.valueOf(this)")
                        : BigInteger.ZERO;

                BchAddress.Transaction transaction = new BchAddress.Transaction(
                        hash,
                        fee,
                        time,
                        inputs,
                        txOutputs,
                        blockHeight
                );

                addressTransactions.add(transaction);
            }
        }


        // Step 4: Final matching
        for (String address : localAddresses) {

            List<BchAddress.Transaction> matchedTxs = new ArrayList<>();
            for (BchAddress.Transaction tx : addressTransactions) {
                boolean matched = false;
                for (BchAddress.Transaction.Input input : tx.inputs) {
                    if (Intrinsics.areEqual(input.prevOut.address, address)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    for (BchAddress.Transaction.Output output : tx.outputs) {
                        if (Intrinsics.areEqual(output.address, address)) {
                            matched = true;
                            break;
                        }
                    }
                }
                if (matched) {
                    matchedTxs.add(tx);
                }
            }

            // Every address receives the same outputs list built in step 2, not a per-address
            // filtered copy.
            addresses.add(new BchAddress(
                    address,
                    outputs,
                    matchedTxs
            ));
        }

        return addresses;
    }
}
