/*
 * Fills a fragment argument bundle with the keys that PresenterProvider reads back. wallet and
 * value_info are always written; initial_data is written only when present, so the provider gets
 * null otherwise. The wallet's key also goes under wallet_id, a key PresenterProvider does not
 * read.
 */
package app.brilenor.amount;

import android.os.Bundle;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.BtcvWallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final  class WalletArgsBundler extends Lambda implements Function1 {
    public final BtcvWallet wallet;
    public final FieldValueInfo valueInfo;
    public final InitialSendData initialData;

    public WalletArgsBundler(BtcvWallet btcvWallet, FieldValueInfo fieldValueInfo, InitialSendData initialSendData) {
        super(1);
        this.wallet = btcvWallet;
        this.valueInfo = fieldValueInfo;
        this.initialData = initialSendData;
    }

    @Override
    public Object invoke(Object obj) {
        Bundle bundle = (Bundle)obj;
        
        bundle.putParcelable("wallet", this.wallet);
        bundle.putParcelable("value_info", this.valueInfo);
        bundle.putString("wallet_id", this.wallet.getKey());
        InitialSendData initialSendData = this.initialData;
        if (initialSendData != null) {
            bundle.putParcelable("initial_data", initialSendData);
        }
        return Unit.INSTANCE;
    }
}
