/*
 * A Kotlin lambda that fills an argument Bundle under fixed string keys with the fee list,
 * selected level, amount, send-all flag and wallet. It returns Unit and keeps no state besides the
 * captured values.
 */
package app.meldanex;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeeArgsBuilder extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final BigDecimal $amount;
    public final List $feeList;
    public final int $selectedLevel;
    public final boolean $sendAll;
    public final TonWallet $tonWallet;

    public FeeArgsBuilder(List list, int i, BigDecimal bigDecimal, boolean z, TonWallet tonWallet) {
        // Arity 1 for Kotlin's Lambda base, matching the single Bundle parameter.
        super(1);
        this.$feeList = list;
        this.$selectedLevel = i;
        this.$amount = bigDecimal;
        this.$sendAll = z;
        this.$tonWallet = tonWallet;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        Bundle bundle2 = bundle;
        // Copied into a new ArrayList because putParcelableArrayList accepts only ArrayList, so
        // later additions or removals on the source list do not reach the Bundle.
        bundle2.putParcelableArrayList("fee_list", new ArrayList(this.$feeList));
        bundle2.putInt("selected_level", this.$selectedLevel);
        bundle2.putSerializable("amount", this.$amount);
        bundle2.putBoolean("send_all", this.$sendAll);
        AppExtensionsKt.putWalletToBundle(bundle2, "wallet", this.$tonWallet);
        return Unit.INSTANCE;
    }
}
