/*
 * Converts stored wallet rows into AccountCredentials for observeFiatRates, one per row and in the
 * same order.
 */
package app.eos.repository;

import app.analytics.AppExtensionsKt;
import app.eos.db.model.EosWallet;
import app.wallet.model3.AccountCredentials;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public final class WalletsMapper<T, R> implements Function<List<EosWallet>, List<AccountCredentials>> {
    public static final WalletsMapper INSTANCE = new WalletsMapper<>();

    @Override
    public List<AccountCredentials> apply(List<EosWallet> wallets) {
        ArrayList<AccountCredentials> arrayList = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(wallets, 10));
        for (EosWallet eosWallet : wallets) {
            // Each entry carries the unwrapped private key string, the public key, cpu, ram, net
            // and the imported flag of its row.
            arrayList.add(new AccountCredentials(eosWallet.getPrivateKey().getPrivateKey(), eosWallet.getPublicKey(), eosWallet.getCpu(), eosWallet.getRam(), eosWallet.getNet(),
                    eosWallet.getImported()));
        }
        return arrayList;
    }
}
