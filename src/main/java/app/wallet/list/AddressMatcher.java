/*
 * A one-argument predicate on list items: true only for a wallet group whose item id equals the
 * address given at construction; the presenter argument is not kept.
 */
package app.wallet.list;

import app.wallet.group.ListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressMatcher extends Lambda<Boolean> implements Function1<ListItem, Boolean> {
    public final String address;

    public AddressMatcher(WalletsPresenter owner, String address) {
        super(1);
        this.address = address;
    }

    @Override
    public Boolean invoke(ListItem listItem) {
        ListItem it = listItem;
        // Other item kinds never match, even when their id equals the address.
        return it instanceof ListItem.WalletGroup && Intrinsics.areEqual(it.getItemId(), this.address);
    }
}
