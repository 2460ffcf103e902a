/*
 * Turns an optional Doge wallet into the list of addresses derived from the key chain returned by
 * getTokenDetails, the chain WalletInfoLoader uses for its in addresses.
 */
package app.doge.history;

import app.bitflag.KeyChain;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeWallet;
import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Derives the receive addresses of the given wallet for the given address type.
 */
public final class ReceiveAddressesLoader<T, R> implements Function<Optional<DogeWallet>, R> {
    public final WalletDependencies2 dependencies;
    public final DogeWallet.AddressType addressType;

    public ReceiveAddressesLoader(WalletDependencies2 dependencies, DogeWallet.AddressType addressType) {
        this.dependencies = dependencies;
        this.addressType = addressType;
    }

    @Override
    public R apply(Optional<DogeWallet> it) {
        ArrayList<String> addresses = new ArrayList<>();
        DogeWallet wallet = it.value;
        // With no wallet the range is 0 to 100, 101 indices; otherwise it ends at getOutIndex() +
        // 99, so an out index of 1 gives 0 to 100.
        int lastReceived = 100;

        if (wallet != null) {
            lastReceived = wallet.getOutIndex() + 99;
        }
        // The loop counts up from zero and stops only on equality, so a negative end, also from
        // overflow, must return early.
        if (lastReceived < 0) return (R) addresses;
        int index = 0;

        while (true) {
            // Fetched anew each pass; a null chain or null address skips that index without ending
            // the loop.
            KeyChain keyChain = this.dependencies.walletsRepository.getTokenDetails(this.addressType);
            if (keyChain != null) {
                String address = AppExtensionsKt.getLegacyAddress(keyChain, this.addressType, index);
                if (address != null) {
                    addresses.add(address);
                }
            }
            if (index == lastReceived) {
                break;
            }
            index++;
        }

        return (R) addresses;
    }
}
