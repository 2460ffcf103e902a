/*
 * Converts the storage account rows emitted by ethAccountDao.getAccounts into model3 EthAccount
 * values for observeWalletItems, carrying over only each row's account index and alias, in input
 * order.
 */
package app.ethereum.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.EthAccount;

import java.util.ArrayList;
import java.util.List;

import o0.b.d0.j;

public final class AccountsMapper<T, R> implements j {
    public static final AccountsMapper INSTANCE = new AccountsMapper<>();

    public final List<EthAccount> apply(Object value) {
        Iterable<? extends app.wallet.eth.storage.EthAccount> accounts = (List) value;
        r0.s.c.j.e(accounts, "accounts");

        // The size helper only sets the initial capacity; the list starts empty, so an empty input
        // yields an empty result.
        List<EthAccount> uniqueContent = new ArrayList<>(AppExtensionsKt.sizeOrDefault(
                accounts,
                10
        ));
        for (app.wallet.eth.storage.EthAccount t : accounts) {
          r0.s.c.j.e(t, "from");

            EthAccount ethAccount = new EthAccount(
                    t.getAccountIndex(), t.getAlias());

          uniqueContent.add(ethAccount);
        }
        return uniqueContent;
    }
}
