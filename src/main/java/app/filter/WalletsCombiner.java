/*
 * Function4 used by combineLatest: it casts the four emitted values to lists and builds the rows
 * through AssetRows.buildAssetRows, passing assets first and wallets second.
 */
package app.filter;

import io.reactivex.functions.Function4;

import java.util.List;

public final class WalletsCombiner<T1, T2, T3, T4, R> implements Function4 {

    public static final WalletsCombiner INSTANCE = new WalletsCombiner<>();

    @Override
    public Object apply(Object list, Object list2, Object list3, Object list4) {

        List wallets = (List) list;
        List assets = (List) list2;
        List ethAccounts = (List) list3;
        List eosWallets = (List) list4;

        return AssetRows.buildAssetRows(assets, wallets, ethAccounts, eosWallets);
    }

}
