/*
 * Joins the latest wallets, assets, Ethereum accounts and EOS wallets into asset rows; the
 * arguments arrive in that order and are passed to buildAssetRows with assets first and wallets
 * second.
 */
package app.filter;

import io.reactivex.functions.Function4;

import java.util.List;

public final class CombineWalletsFunction<T1, T2, T3, T4, R> implements Function4 {
    public static final CombineWalletsFunction INSTANCE = new CombineWalletsFunction<>();

    @Override
    public Object apply(Object o, Object o1, Object o2, Object o3) {
        List wallets = (List) o;
        List assets = (List) o1;
        List ethAccounts = (List) o2;
        List eosWallets = (List) o3;
        r0.s.c.j.e(wallets, "wallets");
        r0.s.c.j.e(assets, "assets");
        r0.s.c.j.e(ethAccounts, "ethAccounts");
        r0.s.c.j.e(eosWallets, "eosWallets");
        return AssetRows.buildAssetRows(assets, wallets, ethAccounts, eosWallets);
    }
}
