package app.wallet.usecase;

import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.ethereum.wallet.repository.WalletDatabase;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds one balance-order update per transfer, in transfer order, and hands the collected list
 * on.
 */
public final class BalanceListMapper<T, R> implements o0.b.d0.j {

    public final WalletsTypeOrderUseCase balanceGateways;
    public final List transfers;

    public final Object apply(List wallets) {
        ArrayList balances = new ArrayList();

        // Each transfer scans the whole wallet list, so the cost grows with transfers times
        // wallets.
        for (WalletsTypeOrderUseCase.TypeOrder transferIn : (List<WalletsTypeOrderUseCase.TypeOrder>) transfers) {
            final WalletsTypeOrderUseCase.TypeOrder transfer = transferIn;
            Iterator iterator = wallets.iterator();
            Object element, match;
            while (true) {
                if (iterator.hasNext()) {
                    element = iterator.next();
                    // Only the first wallet whose key passes the check against walletId is used.
                    // Later duplicates are ignored.
                    if (!r0.s.c.j.a(((Coin)element).getKey(), transfer.walletId)) {
                        continue;
                    }
                    match = element;
                    break;
                }

                match = null;
                break;
            }

            // A transfer with no matching wallet, or with a wallet that is not BTC, ETH or an ETH
            // token, adds nothing. The result can therefore be shorter than transfers.
            Coin wallet = (Coin) match;
            Object btcBalance ;
            if (wallet instanceof BtcWallet) {
                btcBalance = balanceGateways.bitcoinGateway.updateItemSorting(transfer.order, ((BtcWallet) wallet).getAddressType());

                balances.add(btcBalance);

            } else if (wallet instanceof EthWallet) {

                Object ethBalance = balanceGateways.ethereumGateway.updateTransactionStatus(transfer.order, ((EthWallet) wallet).accountIndex);
                balances.add(ethBalance);


            } else if (wallet instanceof EthToken) {

                WalletDatabase ethTokenGateway = balanceGateways.ethereumTokenGateway;
                Object observable = ethTokenGateway.updateTransactionState(transfer.order, ((EthToken) wallet).accountIndex, ((EthToken) wallet).contractAddress);
                balances.add(observable);

            }

        }

        return io.reactivex.Completable.concat(balances);

    }


    public BalanceListMapper(WalletsTypeOrderUseCase balanceGateways, List transfers) {
        this.balanceGateways = balanceGateways;
        this.transfers = transfers;
    }

    public Object apply(Object value) {
        return this.apply((List) value);
    }
}
