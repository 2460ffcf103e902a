/*
 * Writes the fee screen's fee list, selected level, amount and send-all flag into the Bundle
 * passed as this lambda's receiver, under fixed string keys, and returns Unit.
 */
package app.fee;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FeeBundleInitializer extends Lambda implements Function1 {
    public final BigDecimal amount;
    public final List feeList;
    public final int selectedLevel;
    public final boolean sendAll;

    public FeeBundleInitializer(List list, int i, BigDecimal bigDecimal, boolean z) {
        // Arity 1, so invoke receives the Bundle as its single argument.
        super(1);
        this.feeList = list;
        this.selectedLevel = i;
        this.amount = bigDecimal;
        this.sendAll = z;
    }

    @Override
    public Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        r0.s.c.j.e(bundle, "$receiver");
        // putParcelableArrayList needs an ArrayList, so the list is copied first; a null list
        // would throw here.
        bundle.putParcelableArrayList("fee_list", new ArrayList<>(this.feeList));
        bundle.putInt("selected_level", this.selectedLevel);
        bundle.putSerializable("amount", this.amount);
        bundle.putBoolean("send_all", this.sendAll);

        return Unit.INSTANCE;
    }
}
