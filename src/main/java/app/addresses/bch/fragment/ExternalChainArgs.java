/*
 * Writes AddressKind.EXTERNAL under the "address_chain" key of the Bundle it receives.
 * AddressPagerAdapter passes the one stateless shared instance to withArguments for the page at
 * position 0.
 */
package app.addresses.bch.fragment;

import android.os.Bundle;

import app.wallet.address.AddressKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExternalChainArgs extends Lambda implements Function1 {
    public static final ExternalChainArgs instance;

    @Override
    public Object invoke(final Object p1) {
        final Bundle $receiver = (Bundle)p1;
        $receiver.putSerializable("address_chain", AddressKind.EXTERNAL);
        return Unit.INSTANCE;
    }

    public ExternalChainArgs() {
        super(1);
    }

    static {
        instance = new ExternalChainArgs();
    }
}
