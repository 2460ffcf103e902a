/*
 * Writes the send-amount arguments into the Bundle it receives as its one argument: the wallet,
 * its key, the value info and, when present, the initial send data. The keys wallet, value_info
 * and initial_data are the ones FeePresenterProvider reads back to build a FeePresenter.
 */
package app.send.amount8;

import android.os.Bundle;

import app.wallet.model3.XdcWallet;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeeArgsWriter extends Lambda implements Function1 {
    public final InitialSendData $initialData;
    public final FieldValueInfo $valueInfo;
    public final XdcWallet $wallet;

    @Override
    public Object invoke(Object target) {
        Bundle bundle = (Bundle) target;
        r0.s.c.j.e(bundle, "$receiver");

        bundle.putParcelable("wallet", this.$wallet);
        bundle.putString("wallet_id", this.$wallet.getKey());
        bundle.putParcelable("value_info", this.$valueInfo);

        // Initial data is optional and only stored when present
        InitialSendData it = this.$initialData;
        if (it != null) {
            bundle.putParcelable("initial_data", it);
        }
        return Unit.INSTANCE;
    }

    public FeeArgsWriter(XdcWallet wallet, FieldValueInfo valueInfo, InitialSendData initialData) {
        // Arity 1 matches invoke, which takes only the Bundle to fill.
        super(1);
        this.$wallet = wallet;
        this.$valueInfo = valueInfo;
        this.$initialData = initialData;
    }
}
