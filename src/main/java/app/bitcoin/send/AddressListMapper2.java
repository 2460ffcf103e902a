/*
 * Maps an emitted Optional wallet to a list of address strings for the configured address type.
 * The addresses come from the key chain that walletsRepository.getBalanceByToken returns, for
 * indexes zero through the wallet's out index plus 100.
 */
package app.bitcoin.send;

import app.bitflag.KeyChain;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.core.util.ext.WalletUtils;
import r0.s.c.j;

import java.util.ArrayList;

public final class AddressListMapper2<T, R> implements o0.b.d0.j {
    public final WalletDependencies dependencies;
    public final BtcWallet.AddressType addressType;

    public AddressListMapper2(WalletDependencies walletDependencies, BtcWallet.AddressType addressType) {
        this.dependencies = walletDependencies;
        this.addressType = addressType;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        Optional optional = (Optional) obj;
        j.e(optional, "it");
        ArrayList arrayList = new ArrayList();
        BtcWallet btcWallet = (BtcWallet) optional.value;
        // With no wallet the bound is 100, so indexes 0 to 100 give 101 candidates; the bound is
        // inclusive because the loop breaks only after handling i equal to i2.
        int i = 0;
        // Derive 100 addresses beyond the last used external index
        int i2 = (btcWallet != null ? btcWallet.getOutIndex() : 0) + 100;
        if (i2 >= 0) {
            while (true) {
                // The chain is looked up again on each pass; when it is null nothing is added, so
                // the list can come back empty but never holds nulls.
                KeyChain externalChain = this.dependencies.walletsRepository.getBalanceByToken(this.addressType);
                String address = externalChain != null ? WalletUtils.getAddress(externalChain, this.addressType, i) : null;
                if (address != null) {
                    arrayList.add(address);
                }
                if (i == i2) {
                    break;
                }
                i++;
            }
        }
        return arrayList;
    }
}
