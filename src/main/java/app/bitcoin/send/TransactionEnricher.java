/*
 * Fills in the fee, fiat fee and counterparty address of a stored BtcTransaction from a wallet
 * snapshot and the details returned by getTransactionDetails. It first lists the wallet's own
 * addresses from two key chains, then copies the fee and converts it to fiat. Finally it picks the
 * first output or input that points outside that list. The held BtcTransaction is changed in place
 * and also returned, so TransactionSyncer's zip yields the very instance it passed in.
 */
package app.bitcoin.send;

import app.bitflag.KeyChain;
import app.wallet.model2.BtcTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcAddress;
import app.wallet.model3.BtcWallet;
import app.wallet.core.util.ext.WalletUtils;
import r0.s.c.j;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class TransactionEnricher<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public final TransactionSyncer syncer;
    public final BtcTransaction btcTransaction;

    public TransactionEnricher(TransactionSyncer transactionSyncer, BtcTransaction btcTransaction) {
        this.syncer = transactionSyncer;
        this.btcTransaction = btcTransaction;
    }

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object obj, Object obj2) {
        Optional optional = (Optional) obj;
        BtcAddress.Transaction transaction = (BtcAddress.Transaction) obj2;
        BigDecimal bigDecimal;
        j.e(optional, "wallet");
        j.e(transaction, "tx");
        ArrayList ownAddresses = new ArrayList();
        KeyChain externalChain = this.syncer.dependencies.walletsRepository.getBalanceByToken(this.btcTransaction.addressType);
        j.c(externalChain);
        KeyChain keyChain = externalChain;
        KeyChain internalChain = this.syncer.dependencies.walletsRepository.getTransferFee(this.btcTransaction.addressType);
        j.c(internalChain);
        KeyChain keyChain2 = internalChain;
        BtcWallet btcWallet = (BtcWallet) optional.value;
        // Indexes run from zero through getInIndex on the chain from getBalanceByToken, then from
        // zero through getOutIndex on the chain from getTransferFee; with no wallet each bound is
        // 0, so one address per chain is added.
        int i = btcWallet != null ? btcWallet.getInIndex() : 0;
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                ownAddresses.add(WalletUtils.getAddress(keyChain, this.btcTransaction.addressType, i2));
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        BtcWallet btcWallet2 = (BtcWallet) optional.value;
        int i3 = btcWallet2 != null ? btcWallet2.getOutIndex() : 0;
        if (i3 >= 0) {
            int i4 = 0;
            while (true) {
                ownAddresses.add(WalletUtils.getAddress(keyChain2, this.btcTransaction.addressType, i4));
                if (i4 == i3) {
                    break;
                }
                i4++;
            }
        }
        BtcTransaction btcTransaction = this.btcTransaction;
        BigInteger bigInteger = transaction.fee;
        Objects.requireNonNull(btcTransaction);
        j.e(bigInteger, "<set-?>");
        btcTransaction.fee = bigInteger;
        BtcTransaction btcTransaction2 = this.btcTransaction;
        BigInteger bigInteger2 = transaction.fee;
        // Converts satoshis to BTC with eight decimals; rounding mode 3 is the legacy BigDecimal
        // ROUND_FLOOR constant, so a fee of 2260 gives 0.00002260.
        BigDecimal bigDecimal2 = new BigDecimal(bigInteger2).divide(BigDecimal.TEN.pow(8), 8, 3);
        BtcWallet btcWallet3 = (BtcWallet) optional.value;
        // A missing wallet or fiat price falls back to 1, making feeFiat equal to the BTC fee;
        // with a price of 50000 the 0.00002260 fee becomes 1.13.
        if (btcWallet3 == null || (bigDecimal = btcWallet3.getFiatPrice()) == null) {
            bigDecimal = BigDecimal.ONE;
        }
        BigDecimal multiply = bigDecimal2.multiply(bigDecimal);
        j.d(multiply, "tx.fee.toBigDecimal()\n  \u2026tPrice ?: BigDecimal.ONE)");
        Objects.requireNonNull(btcTransaction2);
        j.e(multiply, "<set-?>");
        btcTransaction2.feeFiat = multiply;
        BtcTransaction btcTransaction3 = this.btcTransaction;
        // Fallback label kept when every candidate belongs to the wallet or the matching entry has
        // no address.
        String str = "My wallet";
        Object found = null;
        // Only the field for the transaction's direction is written: outgoing sets addressTo,
        // incoming sets addressFrom, and the other keeps its earlier value.
        if (btcTransaction3.outgoing) {
            // Counterparty is the first output that is not one of our addresses
            Iterator<BtcAddress.Transaction.Output> it = transaction.outputs.iterator();
            while (it.hasNext()) {
                BtcAddress.Transaction.Output next = it.next();
                // ArrayList.contains compares strings with equals, so address matching is exact
                // and case-sensitive.
                if (!ownAddresses.contains(next.address)) {
                    found = next;
                    break;
                }
            }
            BtcAddress.Transaction.Output output = (BtcAddress.Transaction.Output) found;
            if (output != null) {
                String address = output.address;
                if (address != null) {
                    str = address;
                }
            }
            j.e(str, "<set-?>");
            btcTransaction3.addressTo = str;
        } else {
            // Counterparty is the first input whose previous output is not one of our addresses
            Iterator<BtcAddress.Transaction.Input> it2 = transaction.inputs.iterator();
            while (it2.hasNext()) {
                BtcAddress.Transaction.Input next = it2.next();
                if (!ownAddresses.contains(next.prevOut.address)) {
                    found = next;
                    break;
                }
            }
            BtcAddress.Transaction.Input input2 = (BtcAddress.Transaction.Input) found;
            if (input2 != null) {
                BtcAddress.Transaction.Output output2 = input2.prevOut;
                if (output2 != null) {
                    String str2 = output2.address;
                    if (str2 != null) {
                        str = str2;
                    }
                }
            }
            j.e(str, "<set-?>");
            btcTransaction3.addressFrom = str;
        }
        return this.btcTransaction;
    }
}
