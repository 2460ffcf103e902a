/*
 * Computes the largest sendable amount and a fee for a BTC wallet from the outputs that
 * gateway.getUtxos returns for its address type. Both public methods sum the output values and ask
 * estimateTxSize for a size. They multiply that size by the fee rate argument to get a fee, then
 * divide results by 1e8 to 8 decimal places. estimateFee repeats the estimate until the size stops
 * changing.
 */
package app.bitcoin.send;

import app.wallet.btc.repository.WalletService;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.TxOutput;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public final class BitcoinAmountCalculator {
    public final WalletService gateway;

    public BitcoinAmountCalculator(WalletService bitcoinGateway) {
        this.gateway = bitcoinGateway;
    }

    /**
     * Returns (maximum amount, fee) for fee rate i; both are zero when there are no outputs or
     * their values sum to zero.
     */
    public final kotlin.Pair<BigDecimal, BigDecimal> computeMaxAmount(int i, BtcWallet btcWallet) {
        List<TxOutput> utxos = this.gateway.getUtxos(btcWallet.getAddressType());
        if (utxos.isEmpty()) {
            BigDecimal bigDecimal = BigDecimal.ZERO;
            return new kotlin.Pair<>(bigDecimal, bigDecimal);
        }
        BigInteger bigInteger = BigInteger.ZERO;
        for (TxOutput txOutput : utxos) {
            bigInteger = bigInteger.add(txOutput.value);
        }
        BigInteger bigInteger2 = BigInteger.ZERO;
        if (r0.s.c.j.a(bigInteger, bigInteger2)) {
            BigDecimal bigDecimal2 = BigDecimal.ZERO;
            return new kotlin.Pair<>(bigDecimal2, bigDecimal2);
        }
        BigInteger bigInteger3 = new BigDecimal(String.valueOf(1.0E8d)).toBigInteger();
        BigInteger multiply = bigInteger.multiply(bigInteger3);
        BigInteger valueOf = BigInteger.valueOf((long) i);
        BigInteger valueOf2 = BigInteger.valueOf(228L);
        BigInteger multiply2 = valueOf2.multiply(valueOf);
        // The amount given is the output total times 1e8. So for a positive total, non-negative
        // output values and a non-negative rate, the running sum never passes the target and
        // estimateTxSize counts every output.
        BigInteger txSize = estimateTxSize(multiply, multiply2, utxos, btcWallet.getAddressType());
        BigInteger multiply3 = txSize.multiply(BigInteger.valueOf((long) i));
        // When the fee exceeds the total, the maximum stays zero while the fee is still returned.
        // A total of 10000, rate 10 and one output of an address type with ordinal 0 give size
        // 226, fee 2260 and maximum 7740.
        if (multiply3.compareTo(bigInteger) <= 0) {
            bigInteger2 = bigInteger.subtract(multiply3);
        }
        // Rounding mode 2 is ROUND_CEILING, so results round up at 8 places; 7740 becomes
        // 0.00007740.
        BigDecimal bigDecimal3 = new BigDecimal(bigInteger2).divide(new BigDecimal(String.valueOf(1.0E8d)), 8, 2);
        BigDecimal bigDecimal4 = new BigDecimal(multiply3).divide(new BigDecimal(String.valueOf(1.0E8d)), 8, 2);
        return new kotlin.Pair<>(bigDecimal3, bigDecimal4);
    }

    /**
     * Returns zero when the amount or rate is zero, the wallet is null, or the outputs cannot
     * cover amount plus fee.
     */
    public final BigDecimal estimateFee(BigDecimal bigDecimal, int i, BtcWallet btcWallet) {
        BigDecimal bigDecimal2 = BigDecimal.ZERO;
        if (bigDecimal.compareTo(bigDecimal2) == 0 || i == 0 || btcWallet == null) {
            return bigDecimal2;
        }
        BigDecimal multiply = bigDecimal.multiply(new BigDecimal(String.valueOf(1.0E8d)));
        BigInteger bigInteger = multiply.toBigInteger();
        BigInteger valueOf = BigInteger.valueOf((long) i);
        List<TxOutput> utxos = this.gateway.getUtxos(btcWallet.getAddressType());
        BigInteger bigInteger2 = BigInteger.ZERO;
        for (TxOutput txOutput : utxos) {
            bigInteger2 = bigInteger2.add(txOutput.value);
        }
        BigInteger valueOf2 = BigInteger.valueOf(228L);
        BigInteger multiply2 = valueOf2.multiply(valueOf);
        BigInteger bigInteger3 = multiply2;
        // Refine the fee until the estimated transaction size no longer changes
        while (true) {
            BigInteger add = bigInteger.add(bigInteger3);
            // Once the outputs no longer exceed amount plus the current fee, the loop ends and a
            // zero fee is returned.
            if (bigInteger2.compareTo(add) <= 0) {
                break;
            }
            BigInteger txSize = estimateTxSize(bigInteger, bigInteger3, utxos, btcWallet.getAddressType());
            BigInteger multiply3 = txSize.multiply(valueOf);
            bigInteger3 = multiply3;
            BigInteger add2 = bigInteger.add(bigInteger3);
            if (bigInteger2.compareTo(add2) < 0) {
                BigDecimal bigDecimal3 = BigDecimal.ZERO;
                return bigDecimal3;
            }
            BigInteger txSize2 = estimateTxSize(bigInteger, bigInteger3, utxos, btcWallet.getAddressType());
            // Equal sizes mean the fee has settled, so it is returned; otherwise the loop repeats
            // with the new fee.
            if (r0.s.c.j.a(txSize, txSize2)) {
                BigDecimal divide = new BigDecimal(bigInteger3).divide(new BigDecimal(String.valueOf(1.0E8d)), 8, 2);
                return divide;
            }
        }
        BigDecimal bigDecimal4 = BigDecimal.ZERO;
        return bigDecimal4;
    }

    // Counts the outputs needed to cover amount + fee + 1000 and estimates the transaction size for the address type
    public final BigInteger estimateTxSize(BigInteger bigInteger, BigInteger bigInteger2, List<TxOutput> list, BtcWallet.AddressType addressType) {
        BigInteger add = bigInteger.add(bigInteger2);
        BigInteger valueOf = BigInteger.valueOf(1000L);
        // Counting stops at the first output that takes the running sum strictly above the target,
        // or at the end of the list; an empty list leaves the count at 0.
        BigInteger add2 = add.add(valueOf);
        BigInteger bigInteger3 = BigInteger.ZERO;
        Iterator it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            i++;
            bigInteger3 = bigInteger3.add(((TxOutput) it.next()).value);
            if (bigInteger3.compareTo(add2) > 0) {
                break;
            }
        }
        int ordinal = addressType.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 size is count * 148 + 78, so 2 outputs give 374.
            BigInteger valueOf2 = BigInteger.valueOf((long) ((i * 148) + 68 + 10));
            return valueOf2;
        } else if (ordinal == 1) {
            // Integer division truncates: 1 output gives (113 * 3 + 223) / 4 = 562 / 4 = 140.
            BigInteger valueOf3 = BigInteger.valueOf((long) ((((((i * 41) + 62) + 10) * 3) + (((i * 149) + 62) + 12)) / 4));
            return valueOf3;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
