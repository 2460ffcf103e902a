package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

/**
 * Computes fees and spendable amounts in whole coins to 8 decimal places from the stored unspent
 * outputs of a wallet.
 */
public final class DogeFeeCalculator {
    public final HistoryDataSource gateway;

    public DogeFeeCalculator(HistoryDataSource dogeGateway) {
        this.gateway = dogeGateway;
    }


    /**
     * Returns the maximum amount you can send (your balance minus the fee) and that fee.
     */
    public final Pair<BigDecimal, BigDecimal> maxSpendableAndFee(long feePerByte, DogeWallet wallet) {
        //retrieves all utxos
        List<TxOutput> unspents = this.gateway.getUtxos(wallet.getAddressType());

        //if unspents are empty, then no balance
        if (unspents.isEmpty()) {
            BigDecimal bigDecimal = BigDecimal.ZERO;
            return new Pair<>(bigDecimal, bigDecimal);
        }

        BigInteger valueAmount = BigInteger.ZERO;
        Iterator<TxOutput> iterator = unspents.iterator();
        while (iterator.hasNext()) {
            TxOutput next = iterator.next();
            valueAmount = valueAmount.add(next.value);
        }

        // handling a zero balance
        BigInteger zero = BigInteger.ZERO;
        // Outputs that all hold zero give (0, 0) without estimating a size.
        if (Intrinsics.areEqual(valueAmount, zero)) {
            BigDecimal bigDecimal = BigDecimal.ZERO;
            return new Pair<>(bigDecimal, bigDecimal);
        }

        // calculation of fee
        double decimal = 1E08;
        // Scaling the total by 100000000 puts the target above the sum of all outputs, so
        // estimateSize counts every output as an input.
        BigInteger maximumAmountSat = valueAmount.multiply(new BigDecimal(String.valueOf(decimal)).toBigInteger());

        BigInteger comparableTokenAmount = BigInteger.valueOf(228L);
        BigInteger price = comparableTokenAmount.multiply((BigInteger.valueOf(feePerByte)));

        BigInteger size = this.estimateSize(maximumAmountSat, price, unspents);

        // Example: 3 inputs give 3*148 + 68 + 10 = 522 bytes, and at 100 per byte the fee is
        // 52200.
        BigInteger comparableFee = size.multiply((BigInteger.valueOf(feePerByte)));
        // current balance minus the fee
        BigInteger comparableAmount =
                (comparableFee.compareTo(valueAmount) <= 0) ?
                        valueAmount.subtract(comparableFee) :
                        BigInteger.ZERO;

        // Divides by 100000000, rounding up at 8 places, so 52200 becomes 0.00052200.
        BigDecimal amount = new BigDecimal(comparableAmount).divide(new BigDecimal(String.valueOf(decimal)), 8, BigDecimal.ROUND_CEILING);

        // current fee
        BigDecimal fee = new BigDecimal(comparableFee).divide(new BigDecimal(String.valueOf(decimal)), 8, BigDecimal.ROUND_CEILING);
        return new Pair<>(amount, fee);
    }

    /**
     * Estimating the fee of the transaction based on the current inputs and outputs of the state
     * hence the amount of the transaction and the outputs required to fully spend that amount
     *
     * @param amount        the amount to send
     * @param feePerByte    fee per byte
     * @param tokenDetails  the wallet
     * @return the fee, or zero if it cannot be covered
     */
    public final BigDecimal calculateFee(BigDecimal amount, long feePerByte, DogeWallet tokenDetails) {
        // Returns zero without reading outputs when the amount or fee rate is zero or the wallet
        // is null.
        if (amount.compareTo(BigDecimal.ZERO) == 0 || feePerByte == 0L || tokenDetails == null) {
            BigDecimal bigDecimal = BigDecimal.ZERO;
            return bigDecimal;
        }
        // toBigInteger drops any digits beyond 8 decimal places.
        BigDecimal multiply = amount.multiply(new BigDecimal(String.valueOf(1E08)));
        BigInteger comparableAmount = multiply.toBigInteger();
        BigInteger byteFee = BigInteger.valueOf(feePerByte);

        List<TxOutput> unspents = this.gateway.getUtxos(tokenDetails.getAddressType());

        BigInteger maximumAmountSat = BigInteger.ZERO;
        for (TxOutput txOutput : unspents) {
            maximumAmountSat = maximumAmountSat.add(txOutput.value);
        }

        BigInteger comparableTokenAmount = BigInteger.valueOf(228);
        BigInteger price = comparableTokenAmount.multiply(byteFee);

        // re-estimating until the fee no longer changes the estimated size
        while (true) {
            BigInteger sum = comparableAmount.add(price);

            // A balance that does not exceed the amount plus the current fee guess ends up at the
            // zero result below.
            if (maximumAmountSat.compareTo(sum) <= 0) {
                break;
            }

            BigInteger txSize = estimateSize(comparableAmount, price, unspents);
            price = txSize.multiply(byteFee);
            //adding min fees
            BigInteger sum2 = comparableAmount.add(price);

            //if balance under the minimal required balance .. return 0
            if (maximumAmountSat.compareTo(sum2) < 0) {
                BigDecimal zero = BigDecimal.ZERO;
                return zero;
            }

            //breaking if requirements are matched
            BigInteger size2 = estimateSize(comparableAmount, price, unspents);
            if (Intrinsics.areEqual(txSize, size2)) {
                BigDecimal round = new BigDecimal(price).divide(new BigDecimal(String.valueOf(1E08)), 8, RoundingMode.CEILING);
                return round;
            }
        }
        BigDecimal zero = BigDecimal.ZERO;
        return zero;
    }


    /**
     * Estimating the size of the transaction
     *
     * @param maximumAmountSat the amount to send
     * @param comparableAmount the fee
     * @param unspents     the unspent outputs
     * @return the estimated size in bytes
     */
    public final BigInteger estimateSize(BigInteger maximumAmountSat, BigInteger comparableAmount, List<TxOutput> unspents) {
        // total required amount is the amount plus the fee plus a margin of 1000
        BigInteger sum = maximumAmountSat.add(comparableAmount);

        // A fixed margin of 1000 on top of the amount and the fee.
        BigInteger comparableAmountToDeploy = BigInteger.valueOf(1000);

        BigInteger totalRequired = sum.add(comparableAmountToDeploy);

        //iterating over unspents, calculating how many unspent outputs of the user you
        //have to "spend"
        BigInteger valueAmount = BigInteger.ZERO;
        int numberOfInputs = 0;
        Iterator<TxOutput> iterator = unspents.iterator();
        while (iterator.hasNext()) {
            valueAmount = valueAmount.add(iterator.next().value);

            numberOfInputs = numberOfInputs + 1;

            // Strictly greater; a running total equal to the target takes one more input, and if
            // no total exceeds it every output is counted.
            if (valueAmount.compareTo(totalRequired) > 0)
                break;
        }

        // Example: 2 inputs give 2*148 + 2*34 + 10 = 374; an empty list gives 78.
        BigInteger feeEstimation = BigInteger.valueOf((numberOfInputs * 148) + (2 * 34) + 10);
        return feeEstimation;

    }
}
