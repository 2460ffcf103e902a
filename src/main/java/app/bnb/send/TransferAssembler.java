/*
 * Zip function that combines account data and a private key into a signed, hex-encoded BNB
 * transfer on a fixed chain id, using the amount, memo and destination captured at construction.
 */
package app.bnb.send;

import com.dordeza.android.core.bnb.TransactionAssembler;
import com.dordeza.android.core.crypto.ECKey;

import java.math.BigDecimal;

import app.bnb.api.response.BnbAccountResponse;
import app.analytics.AppExtensionsKt;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class TransferAssembler<T1, T2, R> implements BiFunction<BnbAccountResponse, ECKey, String> {
    public final BigDecimal amount;
    public final String memo;
    public final String address;

    public TransferAssembler(BigDecimal bigDecimal, String str, String str2) {
        this.amount = bigDecimal;
        this.memo = str;
        this.address = str2;
    }

    @Override
    public final String apply(BnbAccountResponse bnbAccountResponse, ECKey eCKey) {
        Intrinsics.checkNotNullParameter(bnbAccountResponse, "balanceResponse");
        Intrinsics.checkNotNullParameter(eCKey, "privateKey");
        // The amount is scaled by 10^8 and truncated to a long, so 1.5 becomes 150000000. Digits
        // past the eighth decimal are dropped, so 0.000000015 becomes 1.
        long longValue = this.amount.scaleByPowerOfTen(8).longValue();
        Long accountNumber = bnbAccountResponse.getData().getAccountNumber();
        // Account number, sequence and sender address must all be present; a missing one throws a
        // NullPointerException, which fails the zipped Single before anything is broadcast.
        Intrinsics.checkNotNull(accountNumber);
        long longValue2 = accountNumber.longValue();
        Long sequence = bnbAccountResponse.getData().getSequence();
        Intrinsics.checkNotNull(sequence);
        TransactionAssembler assembler = new TransactionAssembler("Binance-Chain-Tigris", longValue2, sequence.longValue());
        String fromAddress = bnbAccountResponse.getData().getAddress();
        Intrinsics.checkNotNull(fromAddress);
        return AppExtensionsKt.toHexString(assembler.assemble(this.memo, 1L, (String) null, fromAddress, this.address, longValue, "BNB", eCKey));
    }
}
