/*
 * Writes the send-amount arguments into a Bundle under the keys AmountPresenterProvider reads
 * back. The wallet is also stored as a "wallet_id" string taken from its key.
 */
package app.send.amount4;

import android.os.Bundle;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.BnbWallet;

import kotlin.Unit;
import r0.s.c.j;
import r0.s.c.l;

public final class ArgumentsWriter extends l implements r0.s.b.l {
    public final FieldValueInfo $valueInfo;
    public final BnbWallet $wallet;
    public final InitialSendData $initialData;

    @Override
    public Unit invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        j.e(bundle, "$receiver");
        bundle.putParcelable("wallet", this.$wallet);
        bundle.putParcelable("value_info", this.$valueInfo);
        bundle.putString("wallet_id", this.$wallet.getKey());
        InitialSendData initialSendData = $initialData;
        // Left out when null, so the later getParcelable("initial_data") returns null and
        // AmountPresenter falls back to valueInfo.
        if (initialSendData != null) {
            bundle.putParcelable("initial_data", initialSendData);
        }
        return Unit.INSTANCE;
    }

    public ArgumentsWriter(BnbWallet bnbWallet, FieldValueInfo fieldValueInfo, InitialSendData initialSendData) {
        super(1);
        this.$wallet = bnbWallet;
        this.$valueInfo = fieldValueInfo;
        this.$initialData = initialSendData;
    }
}
