/*
 * Estimates fees and the largest sendable amount from the output list the repository returns,
 * using a size estimate that grows by a fixed step for each output consumed. computeMaxSend and
 * calculateFee each sum the outputs' values, start from a fee of 228 times the per-byte rate, and
 * call estimateTxSize to turn a target into a size; the fee is that size times the rate. Results
 * are divided by 100000000 and rounded up to 8 decimals.
 */
package app.bch.transaction;

import app.bch.wallet.repository.TransactionRepository;
import app.wallet.model3.TxOutput;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class FeeCalculator {
    public final TransactionRepository bchGateway;

    public FeeCalculator(TransactionRepository bchGateway) {
        r0.s.c.j.e(bchGateway, "bchGateway");
        this.bchGateway = bchGateway;
    }

    /**
     * Returns (amount, fee); both are zero when there are no outputs or when their values sum to
     * zero.
     */
    public final kotlin.Pair<BigDecimal, BigDecimal> computeMaxSend(int feePerByte) {
        List<TxOutput> utxos = bchGateway.getAddresses();
        if (utxos.isEmpty()) {
            BigDecimal zero = BigDecimal.ZERO;
            return new kotlin.Pair<>(zero, zero);
        }
        BigInteger total = BigInteger.ZERO;
        for (TxOutput utxo : utxos) {
            total = total.add(utxo.value);
            r0.s.c.j.d(total, "this.add(other)");
        }
        BigInteger finalAmount = BigInteger.ZERO;
        if (r0.s.c.j.a(total, finalAmount)) {
            BigDecimal zero = BigDecimal.ZERO;
            return new kotlin.Pair<>(zero, zero);
        }
        r0.s.c.j.d(total, "maximumAmountValue");

        // String.valueOf(1E08) is "1.0E8", which BigDecimal parses to exactly 100000000.
        BigInteger satoshi = new BigDecimal(String.valueOf(1E08)).toBigInteger();
        r0.s.c.j.d(satoshi, "Constants.SATOSHI.toBigDecimal().toBigInteger()");
        // The summed value scaled by 100000000 is used only as the target passed to
        // estimateTxSize.
        BigInteger availableSat = total.multiply(satoshi);
        r0.s.c.j.d(availableSat, "this.multiply(other)");

        long feeRate = feePerByte;
        BigInteger feeWidgetPrice = BigInteger.valueOf(feeRate);
        r0.s.c.j.d(feeWidgetPrice, "BigInteger.valueOf(this.toLong())");
        BigInteger baseSize = BigInteger.valueOf(228L);
        r0.s.c.j.d(baseSize, "BigInteger.valueOf(this)");
        // Starting fee before any size estimate; at rate 5 it is 228 * 5 = 1140.
        BigInteger initialFee = baseSize.multiply(feeWidgetPrice);
        r0.s.c.j.d(initialFee, "this.multiply(other)");
        BigInteger initialTxSize = this.estimateTxSize(availableSat, initialFee, utxos);
        BigInteger feeRateValue = BigInteger.valueOf(feeRate);
        r0.s.c.j.d(feeRateValue, "BigInteger.valueOf(this.toLong())");
        // The fee is size times rate; for example, two outputs consumed give a size of 68 + 2 *
        // 148 + 10 = 374, and at rate 5 a fee of 1870.
        BigInteger totalFee = initialTxSize.multiply(feeRateValue);
        r0.s.c.j.d(totalFee, "this.multiply(other)");

        // When the fee is larger than the total, finalAmount keeps its zero value, so the pair is
        // (0, fee).
        if (totalFee.compareTo(total) <= 0) {
            finalAmount = total.subtract(totalFee);
            r0.s.c.j.d(finalAmount, "this.subtract(other)");
        }

        r0.s.c.j.d(finalAmount, "finalAmount");
        // With scale 8 and CEILING, a fee of 1870 becomes 0.00001870.
        BigDecimal amount = new BigDecimal(finalAmount)
                .divide(new BigDecimal(String.valueOf(1E08)), 8, RoundingMode.CEILING);
        BigDecimal fee = new BigDecimal(totalFee)
                .divide(new BigDecimal(String.valueOf(1E08)), 8, RoundingMode.CEILING);
        return new kotlin.Pair<>(amount, fee);
    }

    /**
     * Returns zero for a zero amount, a zero rate, or an amount the outputs cannot cover;
     * otherwise it repeats the fee estimate until the size stops changing.
     */
    public final BigDecimal calculateFee(BigDecimal amount, int feePerByte) {
        r0.s.c.j.e(amount, "amount");
        if (amount.compareTo(BigDecimal.ZERO) != 0 && feePerByte != 0) {
            BigDecimal amountScaled = amount.multiply(new BigDecimal(String.valueOf(1E08)));
            r0.s.c.j.d(amountScaled, "this.multiply(other)");
            // The amount is scaled by 100000000 and toBigInteger drops the fraction, so digits
            // past the eighth decimal are lost.
            BigInteger amountSat = amountScaled.toBigInteger();
            BigInteger feeWidgetPrice = BigInteger.valueOf(feePerByte);
            r0.s.c.j.d(feeWidgetPrice, "BigInteger.valueOf(this.toLong())");
            List<TxOutput> utxos = bchGateway.getAddresses();
            BigInteger total = BigInteger.ZERO;
            for (TxOutput utxo : utxos) {
                total = total.add(utxo.value);
                r0.s.c.j.d(total, "this.add(other)");
            }

            BigInteger baseSize = BigInteger.valueOf(228L);
            r0.s.c.j.d(baseSize, "BigInteger.valueOf(this)");
            BigInteger fee = baseSize.multiply(feeWidgetPrice);
            r0.s.c.j.d(fee, "this.multiply(other)");
            // Each pass derives the fee from the size needed to cover the amount plus the previous
            // fee. The loop ends when a second estimate with the new fee gives the same size.
            while (true) {
                r0.s.c.j.d(amountSat, "amountSat");
                BigInteger required = amountSat.add(fee);
                r0.s.c.j.d(required, "this.add(other)");
                // When the total is not above amount plus fee, the loop breaks and zero is
                // returned instead of a fee.
                if (total.compareTo(required) <= 0) {
                    break;
                }
                BigInteger txSize = this.estimateTxSize(amountSat, fee, utxos);
                fee = txSize.multiply(feeWidgetPrice);
                r0.s.c.j.d(fee, "this.multiply(other)");
                BigInteger newRequired = amountSat.add(fee);
                r0.s.c.j.d(newRequired, "this.add(other)");
                // Checked again with the new fee, which can be larger than the one tested at the
                // top of the pass.
                if (total.compareTo(newRequired) < 0) {
                    BigDecimal zero = BigDecimal.ZERO;
                    r0.s.c.j.d(zero, "BigDecimal.ZERO");
                    return zero;
                }

                // Example at rate 1 with one output consumed: size 68 + 148 + 10 = 226, fee 226;
                // the re-estimate gives 226 again, so 226 / 100000000 = 0.00000226 is returned.
                if (r0.s.c.j.a(txSize, this.estimateTxSize(amountSat, fee, utxos))) {
                    BigDecimal result = new BigDecimal(fee)
                            .divide(new BigDecimal(String.valueOf(1E08)), 8, RoundingMode.CEILING);
                    r0.s.c.j.d(result, "comparableFee.toBigDecim\u2026BigDecimal.ROUND_CEILING)");
                    return result;
                }
            }
            BigDecimal zero = BigDecimal.ZERO;
            r0.s.c.j.d(zero, "BigDecimal.ZERO");
            return zero;
        }

        BigDecimal zero = BigDecimal.ZERO;
        r0.s.c.j.d(zero, "BigDecimal.ZERO");
        return zero;
    }

    /**
     * Counts outputs in list order until their running sum exceeds totalSat + fee + 1000, then
     * returns 68 + 148 per counted output + 10. If the target is never exceeded, every output is
     * counted; an empty list gives 78.
     */
    public final BigInteger estimateTxSize(BigInteger totalSat, BigInteger fee, List<TxOutput> utxos) {
        totalSat = totalSat.add(fee);
        r0.s.c.j.d(totalSat, "this.add(other)");
        BigInteger dust = BigInteger.valueOf(1000L);
        r0.s.c.j.d(dust, "BigInteger.valueOf(this)");
        totalSat = totalSat.add(dust);
        r0.s.c.j.d(totalSat, "this.add(other)");

        BigInteger total = BigInteger.ZERO;
        int number = 0;
        for (TxOutput utxo : utxos) {
            total = total.add(utxo.value);
            r0.s.c.j.d(total, "this.add(other)");
            number++;
            // The comparison is strict, so a running sum exactly equal to the target takes in one
            // more output.
            if (total.compareTo(totalSat) > 0) {
                break;
            }
        }

        BigInteger txSize = BigInteger.valueOf((long) (68 + (number * 148) + 10));
        r0.s.c.j.d(txSize, "BigInteger.valueOf(this.toLong())");
        return txSize;
    }
}
