/*
 * Turns a list of wallet entries into one Completable that applies each entry's wallet operation
 * in turn. apply receives the current wallet list, walks the entries in their stored order, and
 * picks a gateway on the WalletOperation request according to each entry's kind. In the ChangeKind
 * case it looks the wallet up by key and chooses by the wallet's concrete class. Every gateway
 * call gets the entry's order value, and the token and ElbeVik calls also get a contract. The
 * collected Completables are concatenated, so they run one after another.
 */
package app.wallet.usecase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class WalletOperationMapper<T, R> implements Function {
    /**
     * Entries are read in list order, and that order is also the run order of the resulting
     * operations.
     */
    public final List<WalletOperation.WalletEntry> entries;
    public final WalletOperation request;

    public WalletOperationMapper(WalletOperation walletGateways, List<WalletOperation.WalletEntry> list) {
        this.request = walletGateways;
        this.entries = list;
    }

    @Override
    public Object apply(Object o) {
        List wallets = (List) o;
        Intrinsics.checkNotNullParameter(wallets, "wallets");
        ArrayList operations = new ArrayList();
        // An entry whose kind matches no branch adds nothing; an empty entry list yields a
        // Completable that completes at once.
        for (WalletOperation.WalletEntry entry : this.entries) {
            WalletOperation.WalletEntry.OperationKind type = entry.type;
            if (type instanceof WalletOperation.WalletEntry.OperationKind.BtcKind) {
                operations.add(this.request.bitcoinGateway.toWallet(entry.order));
                continue;
            }
            if (type instanceof WalletOperation.WalletEntry.OperationKind.ReceiveKind) {
                operations.add(this.request.ethereumGateway.toWallet(entry.order));
                continue;
            }
            if (type instanceof WalletOperation.WalletEntry.OperationKind.TokenSendKind) {
                operations.add(this.request.ethereumTokenGateway.toWallet(entry.order, ((WalletOperation.WalletEntry.OperationKind.TokenSendKind) type).contract));
                continue;
            }
            if (type instanceof WalletOperation.WalletEntry.OperationKind.TokenReceiveKind) {
                operations.add(this.request.inactiveWalletGateway.toWallet(entry.order));
                continue;
            }
            if (type instanceof WalletOperation.WalletEntry.OperationKind.SwapKind) {
                operations.add(this.request.promoGateway.toWallet(entry.order));
                continue;
            }
            if (type instanceof WalletOperation.WalletEntry.OperationKind.ChangeKind) {
                // find the wallet this entry refers to by its key
                Coin coin = null;
                Iterator iterator = wallets.iterator();
                while (iterator.hasNext()) {
                    Object wallet = iterator.next();
                    // The key match uses equals and stops at the first wallet found. If no wallet
                    // has that key, coin stays null, no instanceof check matches, and the entry is
                    // skipped.
                    if (Intrinsics.areEqual(((Coin) wallet).getKey(), ((WalletOperation.WalletEntry.OperationKind.ChangeKind) entry.type).id)) {
                        coin = (Coin) wallet;
                        break;
                    }
                }
                // The checks run in this order and only the first matching class is used, so a
                // wallet that is an instance of several listed types goes to the earliest branch.
                if (coin instanceof BtcWallet) {
                    operations.add(this.request.bitcoinGateway.toWallet(entry.order));
                } else if (coin instanceof EthWallet) {
                    operations.add(this.request.ethereumGateway.toWallet(entry.order));
                } else if (coin instanceof BchWallet) {
                    operations.add(this.request.bitcoinCashGateway.toWallet(entry.order));
                } else if (coin instanceof EosWallet) {
                    operations.add(this.request.eosGateway.toWallet(entry.order));
                } else if (coin instanceof EthToken) {
                    operations.add(this.request.ethereumTokenGateway.toWallet(entry.order, ((EthToken) coin).contractAddress));
                } else if (coin instanceof ElbeVik) {
                    operations.add(this.request.elbeVikGateway.toWallet(entry.order, ((ElbeVik) coin).contract));
                } else if (coin instanceof DogeWallet) {
                    operations.add(this.request.dogeGateway.toWallet(entry.order));
                } else if (coin instanceof BtcvWallet) {
                    operations.add(this.request.btcvGateway.toWallet(entry.order));
                } else if (coin instanceof BnbWallet) {
                    operations.add(this.request.bnbGateway.toWallet(entry.order));
                } else if (coin instanceof TonWallet) {
                    operations.add(this.request.tonGateway.toWallet(entry.order));
                } else if (coin instanceof XdcWallet) {
                    operations.add(this.request.xinFinGateway.toWallet(entry.order));
                }
            }
        }
        // concat subscribes to each operation only after the previous one completes; an error
        // stops the chain, and later operations do not run.
        return io.reactivex.Completable.concat(operations);
    }
}
