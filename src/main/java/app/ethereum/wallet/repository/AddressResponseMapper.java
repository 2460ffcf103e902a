/*
 * Validates the WalletAddressesResponse from getWalletAddresses and turns its address entries into
 * model3 EthAccount values, one per entry in response order. apply either returns the complete
 * list or throws, so the caller never sees a partial result.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.error.AppException;
import app.wallet.api.response2.WalletAddressesResponse;
import app.wallet.model3.EthAccount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o0.b.d0.j;

public final class AddressResponseMapper<T, R> implements j {
    public static final AddressResponseMapper INSTANCE = new AddressResponseMapper<>();

    public final R apply(Object value) throws Exception {
        WalletAddressesResponse response = (WalletAddressesResponse) value;
        r0.s.c.j.e(response, "response");
        Iterable addresses;

        WalletAddressesResponse.WalletAddressesData data = response.getData();
        if (data != null) {
            addresses = data.getAddresses();
        } else {
            addresses = null;
        }

        // Throws unless the r0.s.c.j.a check of getStatus() against "success" holds and the
        // address list is present; a null data object counts as a missing list. An exception
        // thrown inside map reaches the caller's Single as an error.
        if ((!r0.s.c.j.a(response.getStatus(), "success") || addresses == null)) {
            throw new AppException(null, 1);
        }
        Iterable iterable = addresses;
        int i = AppExtensionsKt.sizeOrDefault(
                iterable,
                10
        );
        List<EthAccount> destination = new ArrayList<>(i);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            WalletAddressesResponse.WalletAddressesData.WalletAddressInfo from =
                    (WalletAddressesResponse.WalletAddressesData.WalletAddressInfo) iterator.next();
            r0.s.c.j.e(from, "from");
            Integer index = from.getIndex();
            r0.s.c.j.c(index);
            // Unboxing here throws NullPointerException for a null index if the call above has not
            // already thrown.
            int indexInt = index;
            String name = from.getName();
            r0.s.c.j.c(name);

            EthAccount account = new EthAccount(indexInt, name);
            destination.add(account);
        }
        return (R) destination;
    }
}
