/*
 * Defines two shared predicates over ListItem, picked by caseIndex. Case 0 returns false for added
 * wallets, both as single items and as groups that contain one. Case 1 returns false for selected
 * wallet items and for groups that contain any selected item. Both cases scan a group's items only
 * until the first match.
 */
package unnamed;

import app.buy.model.ListItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemListPredicate extends Lambda implements Function1 {
    public static final ItemListPredicate firstInstance = new ItemListPredicate(0);
    public static final ItemListPredicate secondInstance = new ItemListPredicate(1);
    public final int caseIndex;

    public ItemListPredicate(int i) {
        super(1);
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ListItem it = (ListItem) obj;
                Intrinsics.checkNotNullParameter(it, "item");
                // A group that contains an AddedWallet returns false here. Otherwise it falls
                // through to the AddedWallet check below.
                if (it instanceof ListItem.WalletGroup) {
                    List<ListItem.WalletItem> list = ((ListItem.WalletGroup) it).getGroupItems();
                    boolean z = false;
                    // A List is always a Collection, so this test only skips iterating an empty
                    // group. z then stays false, and an empty group never returns false at this
                    // point.
                    if (!(list instanceof Collection) || !list.isEmpty()) {
                        Iterator<ListItem.WalletItem> it2 = list.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            } else if (it2.next() instanceof ListItem.WalletItem.AddedWallet) {
                                z = true;
                                break;
                            }
                        }
                    }
                    if (z) {
                        return Boolean.FALSE;
                    }
                }
                if (it instanceof ListItem.WalletItem.AddedWallet) {
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            case 1:
                ListItem item = (ListItem) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                if (item instanceof ListItem.WalletGroup) {
                    List<ListItem.WalletItem> list2 = ((ListItem.WalletGroup) item).getGroupItems();
                    boolean z = false;
                    if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                        Iterator<ListItem.WalletItem> it3 = list2.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            } else if (it3.next().getSelected()) {
                                z = true;
                                break;
                            }
                        }
                    }
                    // z ^ true equals !z. Example: a group with items [unselected, selected] sets
                    // z to true and yields false; an empty group yields true.
                    return Boolean.valueOf(z ^ true);
                } else if (item instanceof ListItem.WalletItem) {
                    return Boolean.valueOf(!((ListItem.WalletItem) item).getSelected());
                } else {
                    // A ListItem that is neither a group nor a wallet item throws here, whereas
                    // case 0 returns true for it.
                    throw new NoWhenBranchMatchedException();
                }
            default:
                // Indexes other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
