/*
 * Matches Item and Button entries whose group id equals the stored string, and any other item type
 * gives false. Of the constructor's arguments, only the string is stored; the flag, number and
 * group are ignored.
 */
package app.filter;

import app.accounts.list.WalletListItem;

public final class MatchesAccountNamePredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String accountName;

    public MatchesAccountNamePredicate(boolean z, int i, WalletListItem.Group group, String str) {
        super(1);
        this.accountName = str;
    }

    @Override
    public Object invoke(Object o) {
        WalletListItem it = (WalletListItem) o;
        r0.s.c.j.e(it, "it");
        return it instanceof WalletListItem.Item && r0.s.c.j.a(((WalletListItem.Item) it).groupId, accountName)
                || it instanceof WalletListItem.Button && r0.s.c.j.a(((WalletListItem.Button) it).groupId, accountName);
    }
}
