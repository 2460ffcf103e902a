/*
 * Turns an optional Doge wallet into the list of addresses derived from the key chain returned by
 * getTokenBalance, the same chain WalletInfoLoader uses for its out addresses.
 */
package app.doge.history;

import app.bitflag.KeyChain;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeWallet;
import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Derives the change addresses of the given wallet for the given address type.
 */
public final class ChangeAddressesLoader<T, R> implements Function<Optional<DogeWallet>, R> {
    public final WalletDependencies dependencies;
    public final DogeWallet.AddressType addressType;

    public ChangeAddressesLoader(WalletDependencies dependencies, DogeWallet.AddressType addressType) {
        this.dependencies = dependencies;
        this.addressType = addressType;
    }

    @Override
    public R apply(Optional<DogeWallet> it) {
        ArrayList<String> addresses = new ArrayList<>();
        DogeWallet wallet = it.value;
        // Without a wallet indices 0 to 100 are derived; with one the last index is getOutIndex()
        // + 99, so an out index of 5 gives indices 0 to 104.
        int lastReceived = 100;
        if (wallet != null) {
            lastReceived = wallet.getOutIndex() + 99;
        }
        // A negative last index, including one from int overflow of the addition, yields an empty
        // list.
        if (lastReceived < 0) return (R) addresses;
        int index = 0;

        while (true) {
            // The chain is looked up on every pass; a null chain or address skips that index, so
            // the list can be shorter than the range.
            KeyChain keyChain = this.dependencies.walletsRepository.getTokenBalance(this.addressType);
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
