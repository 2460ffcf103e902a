/*
 * Estimates Bitcoin Vault send fees from the outputs stored for the wallet's address type.
 * calculateAmounts spends the whole balance; calculateFee searches for a fee that covers a chosen
 * amount. Both multiply a size from estimateTxSize by the fee rate. Coin values use 8 decimals:
 * they are converted through 100000000 and rounded up on the way back.
 */
package app.brilenor.tx.build;

import app.wallet.btcv.data.WalletDataSource;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.TxOutput;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import r0.s.c.j;

public final class BtcvFeeCalculator {
    public final WalletDataSource btcvGateway;

    public BtcvFeeCalculator(WalletDataSource btcvGateway) {
        j.e(btcvGateway, "btcvGateway");
        this.btcvGateway = btcvGateway;
    }

    /**
     * Returns the pair (sendable amount, fee) in coins; both are zero when the address type has no
     * outputs or their values sum to zero.
     */
    public final Pair<BigDecimal, BigDecimal> calculateAmounts(final long kByteFee, BtcvWallet btcWallet) {
        j.e(btcWallet, "btcWallet");
        List<TxOutput> addressList = this.btcvGateway.getTransactions(btcWallet.getAddressType());
        if (addressList.isEmpty()) {
            BigDecimal bigDecimal = BigDecimal.ZERO;
            return new Pair<>(bigDecimal, bigDecimal);
        }
        BigInteger maximumAmountValue = BigInteger.ZERO;
        for (TxOutput it : addressList) {
            maximumAmountValue = maximumAmountValue.add(it.value);
            j.d(maximumAmountValue, "this.add(other)");
        }
        BigInteger fee = BigInteger.ZERO;
        if (j.a(maximumAmountValue, BigInteger.ZERO)) {
            BigDecimal bigDecimal2 = BigDecimal.ZERO;
            return new Pair<>(bigDecimal2, bigDecimal2);
        }

        j.d(maximumAmountValue, "maximumAmountValue");

        // String.valueOf(1E08) is "1.0E8", which BigDecimal parses as 100000000.
        BigInteger maximumAmountValueInSatoshi = maximumAmountValue.multiply(new BigDecimal(String.valueOf(1E08)).toBigInteger());
        j.d(maximumAmountValueInSatoshi, "this.multiply(other)");

        BigInteger kByteInSatoshi = BigInteger.valueOf(kByteFee);
        j.d(kByteInSatoshi, "BigInteger.valueOf(this)");

        BigInteger feeSize = BigInteger.valueOf(228L);
        j.d(feeSize, "BigInteger.valueOf(this)");

        BigInteger fee_satoshi = feeSize.multiply(kByteInSatoshi);
        j.d(fee_satoshi, "this.multiply(other)");

        // With non-negative values and rate, the reference passed here exceeds the balance itself,
        // so every output is counted. For example, outputs of 60000 and 50000 give size 208, and
        // at rate 10 the fee is 2080.
        BigInteger transactionSize = estimateTxSize(
                maximumAmountValueInSatoshi,
                fee_satoshi,
                addressList,
                btcWallet.getAddressType());

        BigInteger feeSatoshi = BigInteger.valueOf(kByteFee);
        j.d(feeSatoshi, "BigInteger.valueOf(this)");

        BigInteger comparableFee = transactionSize.multiply(feeSatoshi);
        j.d(comparableFee, "this.multiply(other)");

        // Continuing the example, 110000 - 2080 = 107920 comes back as 0.00107920 with a fee of
        // 0.00002080. If the fee exceeds the balance, the amount stays zero but the fee is still
        // returned.
        if (comparableFee.compareTo(maximumAmountValue) <= 0) {
            fee = maximumAmountValue.subtract(comparableFee);
            j.d(fee, "this.subtract(other)");
        }
        j.d(fee, "finalAmount");
        BigDecimal finalAmount = new BigDecimal(fee)
                .divide(new BigDecimal(String.valueOf(1E08)), 8, 2);
        BigDecimal finalFee = new BigDecimal(comparableFee)
                .divide(new BigDecimal(String.valueOf(1E08)), 8, 2);
        return new Pair<>(finalAmount, finalFee);
    }

    public final BigDecimal calculateFee(BigDecimal amount, long kByteFee, BtcvWallet btcWallet) {
        j.e(amount, "amount");
        // A zero amount, a zero rate or a null wallet short-circuits to zero before any outputs
        // are read.
        if (amount.compareTo(BigDecimal.ZERO) == 0 || kByteFee == 0 || btcWallet == null) {
            BigDecimal BIG_DECIMAL_ZERO = BigDecimal.ZERO;
            j.d(BIG_DECIMAL_ZERO, "BigDecimal.ZERO");
            return BIG_DECIMAL_ZERO;
        }

        BigInteger amountSatoshi = amount.multiply(new BigDecimal(String.valueOf(1E08))).toBigInteger();

        BigInteger satoshiPerVbyte = BigInteger.valueOf(kByteFee);
        j.d(satoshiPerVbyte, "BigInteger.valueOf(this)");

        List<TxOutput> addressList = this.btcvGateway.getTransactions(btcWallet.getAddressType());

        BigInteger addressSum = BigInteger.ZERO;
        for (TxOutput it : addressList) {
            addressSum = addressSum.add(it.value);
            j.d(addressSum, "this.add(other)");
        }
        BigInteger fee_satoshi = BigInteger.valueOf(228L);
        j.d(fee_satoshi, "BigInteger.valueOf(this)");

        fee_satoshi = fee_satoshi.multiply(satoshiPerVbyte);
        j.d(fee_satoshi, "this.multiply(other)");

        // Repeats until the size estimate stops changing when fed the fee it produced. Each round
        // first needs the balance to exceed amount plus current fee; an exact match breaks out to
        // the zero result below.
        while (true) {
            j.d(amountSatoshi, "amountSat");
            BigInteger amountSatoshiPlusFee = amountSatoshi.add(fee_satoshi);
            j.d(amountSatoshiPlusFee, "this.add(other)");

            if (addressSum.compareTo(amountSatoshiPlusFee) <= 0) {
                break;
            }

            BigInteger transactionSize = estimateTxSize(
                    amountSatoshi,
                    fee_satoshi,
                    addressList,
                    btcWallet.getAddressType());

            // Example: amount 100000, rate 10, outputs 60000 and 50000 (sum 110000). The starting
            // fee of 2280 passes and both outputs are needed, giving size 208 and fee 2080.
            // Re-estimating with 2080 gives 208 again, so 0.00002080 is returned.
            fee_satoshi = transactionSize.multiply(satoshiPerVbyte);
            j.d(fee_satoshi, "this.multiply(other)");

            final BigInteger comparableAmount = amountSatoshi.add(fee_satoshi);
            j.d(comparableAmount, "this.add(other)");
            // The recomputed fee can itself push the total past the balance, which also ends with
            // zero.
            if (addressSum.compareTo(comparableAmount) < 0) {
                BigDecimal BIG_DECIMAL_ZERO = BigDecimal.ZERO;
                j.d(BIG_DECIMAL_ZERO, "BigDecimal.ZERO");
                return BIG_DECIMAL_ZERO;
            }

            // Both estimated transaction sizes are the same: return the fee
            if (transactionSize.equals(
                    estimateTxSize(
                            amountSatoshi,
                            fee_satoshi,
                            addressList,
                            btcWallet.getAddressType()))) {
                BigDecimal finalFee = new BigDecimal(fee_satoshi)
                        .divide(new BigDecimal(String.valueOf(1E08)), 8, 2);
                j.d(finalFee, "comparableFee.toBigDecim\u2026BigDecimal.ROUND_CEILING)");
                return finalFee;
            }
        }

        BigDecimal BIG_DECIMAL_ZERO = BigDecimal.ZERO;
        j.d(BIG_DECIMAL_ZERO, "BigDecimal.ZERO");
        return BIG_DECIMAL_ZERO;
    }

    /**
     * refAmount is amount plus fee plus 1000. Outputs are counted in list order up to and
     * including the one whose running total first exceeds refAmount, or all of them if none does.
     */
    public final BigInteger estimateTxSize(BigInteger amountSatoshi, BigInteger feeSatoshi, List<TxOutput> addressList, BtcvWallet.AddressType addressType) {
        BigInteger char1 = amountSatoshi.add(feeSatoshi);
        j.d(char1, "this.add(other)");

        BigInteger char2 = BigInteger.valueOf(1000L);
        j.d(char2, "BigInteger.valueOf(this)");

        BigInteger refAmount = char1.add(char2);
        j.d(refAmount, "this.add(other)");

        // Count the outputs needed to exceed the reference amount
        BigInteger char3 = BigInteger.ZERO;
        int numFullDeps = 0;
        for (TxOutput it : addressList) {
            char3 = char3.add(it.value);
            j.d(char3, "this.add(other)");
            numFullDeps++;
            if (char3.compareTo(refAmount) > 0) break;
        }

        // Only the first address type has a size formula
        if (addressType.ordinal() != 0) {
            throw new NoWhenBranchMatchedException();
        }

        // Integer division: one output gives (113 * 3 + 223) / 4 = 562 / 4 = 140; two give (154 *
        // 3 + 372) / 4 = 834 / 4 = 208.
        int size = ((numFullDeps * 41 + 62 + 10) * 3 + (numFullDeps * 149 + 62 + 12)) / 4;

        BigInteger finalTransactionSize = BigInteger.valueOf(size);
        j.d(finalTransactionSize, "BigInteger.valueOf(this.toLong())");

        return finalTransactionSize;
    }
}
