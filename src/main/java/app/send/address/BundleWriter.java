/*
 * Writes the send screen's arguments into a Bundle: the wallet, the value info, the wallet's key
 * as wallet_id and the initial send data. FeePresenterBinder reads wallet, value_info and
 * initial_data back under the same keys to build FeePresenter.
 */
package app.send.address;

import android.os.Bundle;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.DogeWallet;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BundleWriter extends Lambda implements Function1 {
    public final DogeWallet wallet;
    public final FieldValueInfo valueInfo;
    public final InitialSendData initialData;

    @Override
    public final Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        j.e(bundle, "$receiver");
        bundle.putParcelable("wallet", this.wallet);
        bundle.putParcelable("value_info", this.valueInfo);
        bundle.putString("wallet_id", this.wallet.getKey());
        InitialSendData initialSendData = this.initialData;
        // Without initial data the key stays unset, so the binder reads null and the presenter
        // takes the value-info path.
        if (initialSendData != null) {
            bundle.putParcelable("initial_data", initialSendData);
        }
        return Unit.INSTANCE;
    }

    public BundleWriter(DogeWallet wallet, FieldValueInfo valueInfo, InitialSendData initialData) {
        super(1);
        this.wallet = wallet;
        this.valueInfo = valueInfo;
        this.initialData = initialData;
    }
}
