/*
 * Fills a fragment argument Bundle with the wallet, its key under "wallet_id", the field value
 * info and, if present, the initial send data. AmountPresenterProvider reads the wallet, value
 * info and initial data back under the same keys. The class is a one-argument function over the
 * Bundle that returns Unit.
 */
package app.send.amount2;

import android.os.Bundle;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.EthWallet;

import kotlin.Unit;
import r0.s.c.l;

public final class ArgsBundler extends l implements r0.s.b.l {

    public final EthWallet wallet;
    public final FieldValueInfo valueInfo;
    public final InitialSendData initialData;

    @Override
    public Object invoke(Object receiver) {
        Bundle bundle = (Bundle) receiver;
            r0.s.c.j.e(bundle, "$receiver");
            bundle.putParcelable("wallet", wallet);
            bundle.putString("wallet_id", wallet.getKey());
            bundle.putParcelable("value_info", valueInfo);
            InitialSendData data = initialData;
            // Null initial data leaves the key out, so the reader gets null and uses valueInfo
            // instead.
            if (data != null) {
                bundle.putParcelable("initial_data", data);
            }
            return Unit.INSTANCE;
    }

    public ArgsBundler(EthWallet wallet, FieldValueInfo valueInfo, InitialSendData initialData) {
        super(1);
        this.wallet = wallet;
        this.valueInfo = valueInfo;
        this.initialData = initialData;
    }
}
