/*
 * Combines the wallet list and the stored account list into a single EthAccount list for each
 * emission pair from WalletAccountsCombiner.
 */
package app.wallet.eth;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.EthAccount;
import app.wallet.model3.EthWallet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WalletAccountsMerger<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final WalletAccountsMerger INSTANCE = new WalletAccountsMerger<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        return apply((List) obj, (List) obj2);
    }

    public final List<EthAccount> apply(List<EthWallet> list, List<EthAccount> list2) {
        r0.s.c.j.e(list, "ethWallets");
        r0.s.c.j.e(list2, "ethAccounts");
        ArrayList arrayList = new ArrayList(AppExtensionsKt.collectionSizeOrDefault(list, 10));
        Iterator<EthWallet> it = list.iterator();
        while (it.hasNext()) {
            EthWallet wallet = it.next();
            // Every wallet becomes an account built from its accountIndex and description. Wallet
            // entries are never dropped, even when two share an index.
            arrayList.add(new EthAccount(wallet.accountIndex, wallet.description));
        }
        List accounts = r0.n.g.L(arrayList);
        // A stored account is added only if no entry with its index is present yet, so
        // wallet-derived entries win. For example, wallets 0 and 2 with stored accounts 0 and 1
        // give 0 and 2 from wallets plus 1 from storage.
        for (EthAccount account : list2) {
            boolean found = false;
            if (!accounts.isEmpty()) {
                Iterator<EthAccount> it2 = accounts.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (it2.next().accountIndex == account.accountIndex) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                accounts.add(account);
            }
        }
        // The AccountIndexComparator passed here orders the entries by accountIndex.
        return r0.n.g.B(accounts, new AccountIndexComparator<>());
    }
}
