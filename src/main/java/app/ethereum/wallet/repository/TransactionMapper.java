/*
 * Converts the txlist records fetched by loadTokensForWallet into model EthTransaction values for
 * the wallet given at construction, one per record in input order. The wallet supplies the account
 * index, color index, block height and its own address. Each record supplies hash, value, input,
 * time, sender, receiver, gas figures and block number. Missing record fields fall back to empty
 * strings or zero, but a value or block number that is present and not base-10 digits throws
 * NumberFormatException out of apply.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.api.response2.TransactionRecord;
import app.wallet.model2.EthTransaction;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import o0.b.d0.j;

public final class TransactionMapper<T, R> implements j {
    /**
     * Read for every record; its blockHeight must be non-null because confirmations are computed
     * from it.
     */
    public final EthWallet ethWallet;

    public TransactionMapper(EthWallet ethWallet) {
        this.ethWallet = ethWallet;
    }

    public final List<EthTransaction> apply(Object value) {
        List<? extends TransactionRecord> transactions = (List) value;
        r0.s.c.j.e(transactions, "transactions");

        List<EthTransaction> uniqueContent = new ArrayList<>(AppExtensionsKt.sizeOrDefault(
                transactions,
                10
        ));
        for (TransactionRecord tx : transactions) {
            EthWallet ethWallet = this.ethWallet;
            r0.s.c.j.e(tx, "from");
            r0.s.c.j.e(ethWallet, "ethWallet");
            String hash = tx.getHash();
            // Hashes and addresses are lowercased with Locale.ENGLISH, so the result does not
            // depend on the device's default locale.
            String hashStr = hash != null ?
                    hash.toLowerCase(Locale.ENGLISH) :
                    "";
            int accountIndex = ethWallet.accountIndex;
            String valueText = tx.getValue();
            // new BigInteger(String) reads base-10 only: "1000000000000000000" parses, while a
            // 0x-prefixed string throws NumberFormatException, which nothing here catches.
            BigInteger bigInteger = valueText != null ?
                    new BigInteger(valueText) :
                    BigInteger.ZERO;
            r0.s.c.j.d(bigInteger, "from.value?.toBigInteger() ?: BigInteger.ZERO");
            String input = tx.getInput();
            String inputStr = input != null ? input : "";
            BigDecimal amountBigDecimal = BigDecimal.ZERO;
            r0.s.c.j.d(amountBigDecimal, "BigDecimal.ZERO");
            Long tmp = tx.getTimeStamp();
            // Seconds become milliseconds: a timeStamp of 1600000000 becomes 1600000000000, and a
            // missing one gives 0.
            long timeStampMillis = (tmp != null ? tmp.longValue() : 0L) * 1000L;
            String fromText = tx.getFrom();
            String from = fromText != null ?
                    fromText.toLowerCase(Locale.ENGLISH) :
                    "";
            String toText = tx.getTo();
            String toStr = toText != null ?
                    toText.toLowerCase(Locale.ENGLISH) :
                    "";

            BigInteger bigInteger3;

            // The fee is gasUsed times gasPrice, each defaulting to "0": gasUsed 21000 and
            // gasPrice 20000000000 give 420000000000000. Only this block catches
            // NumberFormatException, so an unparsable gas field yields a zero fee instead of
            // failing the whole list.
            try {
                String gasUsed = tx.getGasUsed();
                if (gasUsed == null) {
                    gasUsed = "0";
                }
                BigInteger bigInteger2 = new BigInteger(gasUsed);
                String gasPrice = tx.getGasPrice();
                if (gasPrice == null) {
                    gasPrice = "0";
                }
                bigInteger3 = bigInteger2.multiply(new BigInteger(gasPrice));
            } catch (NumberFormatException e) {
                bigInteger3 = BigInteger.ZERO;
            }

            r0.s.c.j.d(bigInteger3, "try {\n            BigInt…BigInteger.ZERO\n        }");
            BigDecimal feePrice = BigDecimal.ZERO;
            r0.s.c.j.d(feePrice, "BigDecimal.ZERO");
            BigInteger blockHeight = ethWallet.blockHeight;
            String blockNumber = tx.getBlockNumber();
            BigInteger bigInteger4 = blockNumber != null ?
                    new BigInteger(blockNumber) :
                    BigInteger.ZERO;
            r0.s.c.j.d(bigInteger4, "from.blockNumber?.toBigI…eger() ?: BigInteger.ZERO");
            // Confirmations are the wallet's blockHeight minus the record's block number, e.g.
            // 1000 minus 990 gives 10. A missing block number yields the full height, a record
            // newer than the stored height gives a negative count, and intValue keeps only the low
            // 32 bits of a larger difference.
            int confirmations = blockHeight.subtract(bigInteger4).intValue();
            // The outgoing flag compares the lowercased sender with ethWallet.address, ignoring
            // letter case. "ETH", "" and the zero BigDecimals are the same for every record.
            EthTransaction ethTransaction = new EthTransaction(
                    hashStr,
                    accountIndex,
                    bigInteger,
                    inputStr,
                    "ETH",
                    "",
                    amountBigDecimal,
                    timeStampMillis,
                    from,
                    toStr,
                    bigInteger3,
                    feePrice,
                    confirmations,
                    from.equalsIgnoreCase(ethWallet.address),
                    ethWallet.colorIndex
            );
            uniqueContent.add(ethTransaction);
        }

        return uniqueContent;
    }
}
