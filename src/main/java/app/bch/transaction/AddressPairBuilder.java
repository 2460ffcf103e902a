/*
 * Combines the incoming and change address lists into one AddressPair, trimming each list on its
 * own with WalletInfoLoader.trimAddresses. A run of unused addresses in one list never shortens
 * the other.
 */
package app.bch.transaction;

import app.wallet.model3.BchAddress;
import io.reactivex.functions.BiFunction;

import java.util.List;

public final class AddressPairBuilder
        implements BiFunction<List<BchAddress>, List<BchAddress>, WalletInfoLoader.AddressPair> {
    public final WalletInfoLoader loader;

    @Override
    public WalletInfoLoader.AddressPair apply(List<BchAddress> inAddresses, List<BchAddress> outAddresses) {
        return new WalletInfoLoader.AddressPair(
                WalletInfoLoader.trimAddresses(loader, inAddresses),
                WalletInfoLoader.trimAddresses(loader, outAddresses));
    }

    public AddressPairBuilder(WalletInfoLoader loader) {
        this.loader = loader;
    }
}
