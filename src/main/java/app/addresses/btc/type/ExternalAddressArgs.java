/*
 * Fills a Bundle with arguments: the address chain as AddressOrigin.EXTERNAL and the chosen
 * AddressType. This is the same pair that AddressListPresenter's constructor takes.
 */
package app.addresses.btc.type;

import android.os.Bundle;

import app.wallet.model3.BtcWallet.AddressType;
import app.wallet.address.AddressOrigin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExternalAddressArgs extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final AddressType addressType;

    public ExternalAddressArgs(AddressType addressType) {
        super(1);
        this.addressType = addressType;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Bundle bundle) {
        Bundle args = bundle;
        r0.s.c.j.e(args, "$receiver");
        // The keys must match what reads these arguments; "args address type" includes spaces and
        // must be copied exactly.
        args.putSerializable("address_chain", AddressOrigin.EXTERNAL);
        args.putSerializable("args address type", this.addressType);
        return Unit.INSTANCE;
    }
}
