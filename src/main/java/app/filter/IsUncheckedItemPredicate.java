/*
 * Returns true for groups and empty groups that are not checked, and false for every other item
 * type, such as an Item or a Button, whatever that item's own checked flag is.
 */
package app.filter;

import app.accounts.list.WalletListItem;

public final class IsUncheckedItemPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IsUncheckedItemPredicate INSTANCE = new IsUncheckedItemPredicate();

    public IsUncheckedItemPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        WalletListItem item = (WalletListItem) o;
        r0.s.c.j.e(item, "item");
        return item instanceof WalletListItem.EmptyGroup && !((WalletListItem.EmptyGroup) item).checked
                || item instanceof WalletListItem.Group && !((WalletListItem.Group) item).checked;
    }
}
