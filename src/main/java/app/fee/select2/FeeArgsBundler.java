/*
 * Kotlin one-argument lambda that writes the fee screen's arguments into a Bundle: the fee list,
 * selected level, amount, send-all flag and wallet, each under a fixed string key. Calling invoke
 * with the Bundle does the writing and returns Unit.
 */
package app.fee.select2;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.DogeWallet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeeArgsBundler extends Lambda implements Function1 {

    public final List feeList;
    public final int selectedLevel;
    public final BigDecimal amount;
    public final boolean sendAll;
    public final DogeWallet wallet;

    @Override
    public Object invoke(Object receiver) {
        Bundle bundle = (Bundle) receiver;
        Intrinsics.checkNotNullParameter(bundle, "$receiver");
        // putParcelableArrayList needs an ArrayList, so the list is copied into one whatever its
        // original type.
        bundle.putParcelableArrayList("fee_list", new ArrayList(feeList));
        bundle.putInt("selected_level", selectedLevel);
        bundle.putSerializable("amount", amount);
        bundle.putBoolean("send_all", sendAll);
        AppExtensionsKt.putWalletToBundle(bundle, "wallet", wallet);
        return Unit.INSTANCE;
    }

    public FeeArgsBundler(List feeList, int selectedLevel, BigDecimal amount, boolean sendAll, DogeWallet wallet) {
        // 1 is the lambda's arity: it takes only the Bundle.
        super(1);
        this.feeList = feeList;
        this.selectedLevel = selectedLevel;
        this.amount = amount;
        this.sendAll = sendAll;
        this.wallet = wallet;
    }
}
