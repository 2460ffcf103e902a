/*
 * Fills a fragment's argument Bundle with the wallet, the amount info and optional initial send
 * data. Its wallet, value_info and initial_data keys are the ones SendPresenterFactory reads back
 * to build SendPresenter.
 */
package app.fee.view;

import android.os.Bundle;

import app.wallet.model3.BtcWallet;
import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgsWriter extends Lambda implements Function1 {
    public final BtcWallet wallet;
    public final FieldValueInfo valueInfo;
    public final InitialSendData initialData;

    public FragmentArgsWriter(BtcWallet wallet, FieldValueInfo valueInfo, InitialSendData initialData) {
        super(1);
        this.wallet = wallet;
        this.valueInfo = valueInfo;
        this.initialData = initialData;
    }

    @Override
    public Object invoke(Object $receiver) {
        Bundle bundle = (Bundle) $receiver;
        bundle.putParcelable("wallet", wallet);
        bundle.putParcelable("value_info", valueInfo);
        // The wallet key is also stored as its own string next to the parcelled wallet.
        bundle.putString("wallet_id", wallet.getKey());
        InitialSendData initialSendData = initialData;
        // When there is no initial data the key is left out, so the factory reads null and the
        // presenter seeds amounts from value_info instead.
        if (initialSendData != null)
            bundle.putParcelable("initial_data", initialSendData);
        // Function1 needs a return value; Unit marks that only the Bundle was changed.
        return Unit.INSTANCE;
    }
}
