package app.doge.history;

import app.bitflag.KeyChain;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import r0.s.c.j;

/**
 * Fills in the fee, fiat fee and counterparty address of a stored transaction from fetched
 * details. It changes the given transaction in place and returns that same object.
 */
public final class TransactionEnricher<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public final TransactionPreparer preparer;
    public final DogeTransaction transaction;

    public TransactionEnricher(TransactionPreparer transactionPreparer, DogeTransaction dogeTransaction) {
        this.preparer = transactionPreparer;
        this.transaction = dogeTransaction;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Optional optional = (Optional) obj;
        DogeAddress.Transaction transaction2 = (DogeAddress.Transaction) obj2;
        j.e(optional, "wallet");
        j.e(transaction2, "tx");
        // Collects the wallet's own addresses, so that change and self-transfers are not shown as
        // the counterparty.
        ArrayList arrayList = new ArrayList();
        KeyChain tokenDetails = this.preparer.dependencies.walletsRepository.getTokenDetails(this.transaction.addressType);
        j.c(tokenDetails);
        KeyChain tokenBalance = this.preparer.dependencies.walletsRepository.getTokenBalance(this.transaction.addressType);
        j.c(tokenBalance);
        DogeWallet dogeWallet2 = (DogeWallet) optional.value;
        // Indices run from 0 to inIndex inclusive, so inIndex 2 adds three addresses. With no
        // wallet, index 0 adds one; a negative index adds none.
        int i = dogeWallet2 == null ? 0 : dogeWallet2.getInIndex();
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                arrayList.add(AppExtensionsKt.getLegacyAddress(tokenDetails, this.transaction.addressType, i2));
                if (i2 == i) {
                    break;
                }
                i2 = i3;
            }
        }
        DogeWallet dogeWallet3 = (DogeWallet) optional.value;
        // Same rule for the second key chain, from 0 to outIndex inclusive.
        int i4 = dogeWallet3 == null ? 0 : dogeWallet3.getOutIndex();
        if (i4 >= 0) {
            int i5 = 0;
            while (true) {
                int i6 = i5 + 1;
                arrayList.add(AppExtensionsKt.getLegacyAddress(tokenBalance, this.transaction.addressType, i5));
                if (i5 == i4) {
                    break;
                }
                i5 = i6;
            }
        }
        DogeTransaction dogeTransaction = this.transaction;
        BigInteger bigInteger = transaction2.fee;
        Objects.requireNonNull(dogeTransaction);
        j.e(bigInteger, "<set-?>");
        dogeTransaction.fee = bigInteger;
        DogeTransaction dogeTransaction2 = this.transaction;
        // Converts the fee from base units with 8 decimals, rounding down: 150000000 becomes 1.5.
        // At price 0.2 the fiat fee is 0.3.
        BigDecimal divide = new BigDecimal(transaction2.fee).divide(BigDecimal.TEN.pow(8), 8, 3);
        DogeWallet dogeWallet4 = (DogeWallet) optional.value;
        BigDecimal marketPrice;
        // With no wallet or market price, the fiat fee equals the coin amount.
        if (dogeWallet4 == null || (marketPrice = dogeWallet4.getFiatPrice()) == null) {
            marketPrice = BigDecimal.ONE;
        }
        BigDecimal fiatFee = divide.multiply(marketPrice);
        j.d(fiatFee, "tx.fee.toBigDecimal()\n  \u2026tPrice ?: BigDecimal.ONE)");
        Objects.requireNonNull(dogeTransaction2);
        j.e(fiatFee, "<set-?>");
        dogeTransaction2.feeFiat = fiatFee;
        DogeTransaction dogeTransaction3 = this.transaction;
        // Kept when every candidate address belongs to the wallet or is null.
        String str = "My wallet";
        // For a send, the recipient is the first output that is not one of the wallet's own
        // addresses.
        if (dogeTransaction3.isSend) {
            DogeAddress.Transaction.Output output;
            Iterator<DogeAddress.Transaction.Output> it = transaction2.outputs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    output = null;
                    break;
                }
                output = it.next();
                if (!arrayList.contains(output.address)) {
                    break;
                }
            }
            if (output != null && output.address != null) {
                str = output.address;
            }
            j.e(str, "<set-?>");
            dogeTransaction3.addressTo = str;
        } else {
            // For a receive, the sender is the first input whose previous output is not one of the
            // wallet's own addresses.
            DogeAddress.Transaction.Input input;
            Iterator<DogeAddress.Transaction.Input> it2 = transaction2.inputs.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    input = null;
                    break;
                }
                input = it2.next();
                if (!arrayList.contains(input.prevOut.address)) {
                    break;
                }
            }
            if (input != null) {
                DogeAddress.Transaction.Output output = input.prevOut;
                if (output != null && output.address != null) {
                    str = output.address;
                }
            }
            j.e(str, "<set-?>");
            dogeTransaction3.addressFrom = str;
        }
        return this.transaction;
    }
}
