/*
 * Shared single-instance function that writes AddressOrigin.EXTERNAL into an argument Bundle under
 * the key address_chain; the pager adapter passes it to withArguments for its first page.
 */
package app.addresses.btc.chain;

import android.os.Bundle;

import app.wallet.address.AddressOrigin;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class ExternalChainBundle extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final ExternalChainBundle instance = new ExternalChainBundle();

    @Override
    public Object invoke(Object obj) {
        Bundle it = (Bundle) obj;
        j.e(it, "$receiver");
        it.putSerializable("address_chain", AddressOrigin.EXTERNAL);
        return Unit.INSTANCE;
    }

    public ExternalChainBundle() {
        super(1);
    }
}
