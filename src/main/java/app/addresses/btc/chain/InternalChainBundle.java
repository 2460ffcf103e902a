package app.addresses.btc.chain;

import android.os.Bundle;

import app.wallet.address.AddressOrigin;

import r0.m;
import r0.s.c.j;
import r0.s.c.l;

/**
 * One shared, stateless instance that writes AddressOrigin.INTERNAL into a fragment's bundle under
 * "address_chain".
 */
public final class InternalChainBundle extends l implements r0.s.b.l {
    public static final InternalChainBundle instance = new InternalChainBundle();

    @Override
    public Object invoke(Object obj) {
        Bundle it = (Bundle) obj;
        j.e(it, "$receiver");
        it.putSerializable("address_chain", AddressOrigin.INTERNAL);
        return m.a;
    }

    public InternalChainBundle() {
        super(1);
    }
}
