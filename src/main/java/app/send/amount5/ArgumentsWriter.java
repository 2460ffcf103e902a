/*
 * Fills a Bundle with the send screen's arguments. It holds a wallet, a value and optional initial
 * data, and when invoked with a Bundle writes them under the keys that ConfirmPresenterBinder
 * reads back to build ConfirmPresenter.
 */
package app.send.amount5;

import android.os.Bundle;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.TonWallet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsWriter extends Lambda implements Function1 {
    public final TonWallet wallet;
    public final FieldValueInfo valueInfo;
    public final InitialSendData initialData;

    public ArgumentsWriter(TonWallet tonWallet, FieldValueInfo fieldValueInfo, InitialSendData initialSendData) {
        // super(1) gives the Kotlin lambda an arity of one, matching the single Bundle argument.
        super(1);
        this.wallet = tonWallet;
        this.valueInfo = fieldValueInfo;
        this.initialData = initialSendData;
    }

    @Override
    public Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putParcelable("wallet", this.wallet);
        bundle.putParcelable("value_info", this.valueInfo);
        // The wallet's key is also stored as a plain string, beside the parcelled wallet.
        bundle.putString("wallet_id", this.wallet.getKey());
        InitialSendData data = this.initialData;
        // initial_data is left out when null, so the reader's getParcelable returns null and the
        // presenter seeds the amount from valueInfo instead.
        if (data != null) {
            bundle.putParcelable("initial_data", data);
        }
        return Unit.INSTANCE;
    }
}
