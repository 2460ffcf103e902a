/*
 * Maps an Optional wallet to the list of HD addresses for indexes 0 through a bound taken from the
 * wallet's out index. It derives each address from the key chain that
 * dependencies.walletsRepository returns for the address type.
 */
package app.bitcoin.send;

import app.bitflag.KeyChain;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import java.util.ArrayList;

public final class AddressListMapper<T, R> implements o0.b.d0.j {
    public final BitcoinDependencies dependencies;
    public final BtcWallet.AddressType addressType;

    public AddressListMapper(BitcoinDependencies bitcoinDependencies, BtcWallet.AddressType addressType) {
        this.dependencies = bitcoinDependencies;
        this.addressType = addressType;
    }

    @Override
    public Object apply(Object o) {
        Optional optional = (Optional) o;
        int i;
        ArrayList arrayList = new ArrayList();
        BtcWallet btcWallet = (BtcWallet) optional.value;
        if (btcWallet != null) {
            // The bound is outIndex + 99, so an outIndex of 5 scans indexes 0..104, giving up to
            // 105 addresses; with no wallet the bound is 100.
            i = btcWallet.getOutIndex() + 99;
        } else {
            i = 100;
        }
        int i3 = 0;
        if (i >= 0) {
            // Derives the addresses for indexes 0..i inclusive
            while (true) {
                // The key chain is fetched again for every index. When it is null, or getHdAddress
                // gives null, that index adds nothing, so the list can be shorter than the range.
                KeyChain balanceByToken = this.dependencies.walletsRepository.getBalanceByToken(this.addressType);
                if (balanceByToken != null) {
                    String hdAddress = AppExtensionsKt.getHdAddress(balanceByToken, this.addressType, i3);
                    if (hdAddress != null) {
                        arrayList.add(hdAddress);
                    }
                }
                if (i3 == i) {
                    return arrayList;
                }
                i3++;
            }
        }
        return arrayList;
    }
}
