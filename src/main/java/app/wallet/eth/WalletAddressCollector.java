/*
 * Given a wallet id, collects the address of each EthWallet in the stored list and returns what
 * the Ethereum WalletApi, reached through the WalletListMapper, gives back for saving that address
 * order under the id. The mapper and the list are fixed at construction, so every apply call saves
 * the same sequence for whichever id it receives.
 */
package app.wallet.eth;

import app.analytics.AppExtensionsKt;
import app.ethereum.wallet.repository.WalletApi;
import app.wallet.model3.EthWallet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r0.s.c.j;

public final class WalletAddressCollector<T, R> implements o0.b.d0.j {
    public final WalletListMapper useCase;
    public final List ethWallets;

    @Override
    public Object apply(Object walletId) {
        String id = (String) walletId;
        j.e(id, "walletId");
        WalletApi walletApi = this.useCase.userEthWalletSource.ethereumGateway;
        Iterable wallets = this.ethWallets;
        j.d(wallets, "ethWallets");
        ArrayList addresses = new ArrayList(AppExtensionsKt.sizeOrDefault(wallets, 10));
        Iterator it = wallets.iterator();
        while (it.hasNext()) {
            // Addresses are added in list iteration order, and that order is what
            // saveAddressesOrder receives.
            addresses.add(((EthWallet) it.next()).address);
        }
        return walletApi.saveAddressesOrder(id, addresses);
    }

    public WalletAddressCollector(WalletListMapper walletListMapper, List list) {
        this.useCase = walletListMapper;
        this.ethWallets = list;
    }
}
