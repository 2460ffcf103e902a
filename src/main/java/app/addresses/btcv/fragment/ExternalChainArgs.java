/*
 * Writes the external chain and the given address type into an argument bundle under
 * "address_chain" and "args address type". It returns Unit so it can be passed as a Kotlin
 * one-argument function.
 */
package app.addresses.btcv.fragment;

import android.os.Bundle;

import app.wallet.address.AddressSource;
import app.wallet.model3.BtcvWallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExternalChainArgs extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final BtcvWallet.AddressType addressType;

    public ExternalChainArgs(BtcvWallet.AddressType addressType) {
        super(1);
        this.addressType = addressType;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        bundle.putSerializable("address_chain", AddressSource.EXTERNAL);
        bundle.putSerializable("args address type", this.addressType);
        return Unit.INSTANCE;
    }
}
