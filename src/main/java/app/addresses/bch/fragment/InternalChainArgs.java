/*
 * Writes AddressKind.INTERNAL under the "address_chain" key of the Bundle it receives.
 * AddressPagerAdapter passes the one stateless shared instance to withArguments for the page at
 * position 1.
 */
package app.addresses.bch.fragment;

import android.os.Bundle;

import app.wallet.address.AddressKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InternalChainArgs extends Lambda implements Function1 {
    public static final InternalChainArgs instance;

    @Override
    public Object invoke(final Object p1) {
        final Bundle $receiver = (Bundle)p1;
        $receiver.putSerializable("address_chain", AddressKind.INTERNAL);
        return Unit.INSTANCE;
    }

    public InternalChainArgs() {
        super(1);
    }

    static {
        instance = new InternalChainArgs();
    }
}
