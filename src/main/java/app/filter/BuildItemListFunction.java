/*
 * Rebuilds the visible wallet list from a freshly loaded item list while keeping the presenter's
 * selection and expansion state. When a key is given, the matching group from the presenter's
 * previous allItems is checked, and for an ETH token group the ETH group of the new list and the
 * indexed account in it are checked too. Ids of selected items and their checked accounts are then
 * applied to the new list's groups, and the checked groups become selectedItems. Expanded groups
 * are shown followed by their items, that list becomes allItems, and copies are returned.
 */
package app.filter;

import io.reactivex.functions.Function;

import app.analytics.AppExtensionsKt;
import app.accounts.list.WalletListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public final class BuildItemListFunction<T, R> implements o0.b.d0.j {
    public final WalletListPresenter viewModel;
    /**
     * Optional; when null, all new-selection work is skipped and only earlier selections are
     * carried over.
     */
    public final String selectedItemKey;

    public BuildItemListFunction(WalletListPresenter presenter, String str) {
        this.viewModel = presenter;
        this.selectedItemKey = str;
    }

    @Override
    public Object apply(Object o) {
        List items = (List) o;
        r0.s.c.j.e(items, "items");
        // Collects the ids that should end up checked; it is only read with contains(), so
        // duplicate ids are harmless.
        ArrayList newSelectionIds = new ArrayList<>();
        String str = selectedItemKey;
        if (str != null) {
            // The key is "<group id> <account index>"; find the group named by its first part
            Iterator<? extends WalletListItem> it = viewModel.allItems.iterator();
            Object walletListItem;
            while (true) {
                if (!it.hasNext()) {
                    walletListItem = null;
                    break;
                }
                walletListItem = it.next();
                WalletListItem candidate = (WalletListItem) walletListItem;
                if (candidate instanceof WalletListItem.Group
                        && r0.s.c.j.a(candidate.getId(), (String) r0.n.g.j(StringsKt.split(str, new String[]{" "}, false, 0)))) {
                    break;
                }
            }
            // The search leaves null when no group had that id, and then the whole selection step
            // is skipped.
            WalletListItem.Group group = (WalletListItem.Group) (!(walletListItem instanceof WalletListItem.Group) ? null : walletListItem);
            if (group != null) {
                group.checked = true;
                newSelectionIds.add(str);
                // Only for an ETH token group, the ETH group is searched in the new list via
                // isEthGroup, and it and the account named by the key are checked as well.
                if (group.family == WalletListItem.Group.Family.ETH_TOKEN) {
                    Iterator it2 = items.iterator();
                    Object ethCandidate;
                    while (true) {
                        if (!it2.hasNext()) {
                            ethCandidate = null;
                            break;
                        }
                        ethCandidate = it2.next();
                        if (viewModel.isEthGroup((WalletListItem) ethCandidate)) {
                            break;
                        }
                    }
                    WalletListItem ethGroup = (WalletListItem) ethCandidate;
                    if (ethGroup != null) {
                        boolean isGroup = ethGroup instanceof WalletListItem.Group;
                        WalletListItem.Group ethGroupAsGroup = (WalletListItem.Group) (!isGroup ? null : ethGroup);
                        Iterable groupItems;
                        WalletListItem accountItem;
                        if (ethGroupAsGroup != null && (groupItems = ethGroupAsGroup.groupItems) != null) {
                            // Look for the account whose index is the second part of the key
                            Iterator it3 = groupItems.iterator();
                            Object child;
                            while (true) {
                                if (!it3.hasNext()) {
                                    child = null;
                                    break;
                                }
                                child = it3.next();
                                WalletListItem childItem = (WalletListItem) child;
                                // A key without a second part matches no account; a second part
                                // that is not a number makes parseInt throw NumberFormatException.
                                if (childItem instanceof WalletListItem.Item && StringsKt.split(str, new String[]{" "}, false, 0).size() > 1
                                        && ((WalletListItem.Item) childItem).accountIndex
                                        == Integer.parseInt((String) StringsKt.split(str, new String[]{" "}, false, 0).get(1))) {
                                    break;
                                }
                            }
                            accountItem = (WalletListItem) child;
                        } else {
                            accountItem = null;
                        }
                        WalletListItem.Item item = (WalletListItem.Item) (!(accountItem instanceof WalletListItem.Item) ? null : accountItem);
                        if (item != null) {
                            item.checked = true;
                        }
                        WalletListItem.Group checkedEthGroup = (WalletListItem.Group) (!isGroup ? null : ethGroup);
                        if (checkedEthGroup != null) {
                            checkedEthGroup.checked = true;
                        }
                        // Recording the account's id lets the later pass keep it checked in the
                        // new list.
                        if (accountItem != null) {
                            newSelectionIds.add(accountItem.getId());
                        }
                        Object existingEthGroup = null;
                        // The ETH group is added to selectedItems only when no item with its id is
                        // already there, so repeated selections do not list it twice.
                        for (WalletListItem selected : viewModel.selectedItems) {
                            if (r0.s.c.j.a(selected.getId(), ethGroup.getId())) {
                                existingEthGroup = selected;
                                break;
                            }
                        }
                        if (existingEthGroup == null) {
                            WalletListPresenter presenter = this.viewModel;
                            List updated = r0.n.g.L(presenter.selectedItems);
                            ((ArrayList) updated).add(ethGroup);
                            presenter.selectedItems = updated;
                        }
                    }
                }
                // The same id check keeps the selected group from being added to selectedItems
                // twice.
                Object existingGroup = null;
                for (WalletListItem selected : viewModel.selectedItems) {
                    if (r0.s.c.j.a(selected.getId(), group.getId())) {
                        existingGroup = selected;
                        break;
                    }
                }
                if (existingGroup == null) {
                    WalletListPresenter presenter = this.viewModel;
                    List updated = r0.n.g.L(presenter.selectedItems);
                    ((ArrayList) updated).add(group);
                    presenter.selectedItems = updated;
                }
            }
        }
        // Every selected item contributes its id, and a selected group also contributes each of
        // its checked accounts, so account checks survive the rebuild.
        for (WalletListItem walletListItem3 : viewModel.selectedItems) {
            newSelectionIds.add(walletListItem3.getId());
            if (walletListItem3 instanceof WalletListItem.Group) {
                for (WalletListItem walletListItem4 : ((WalletListItem.Group) walletListItem3).groupItems) {
                    if (walletListItem4 instanceof WalletListItem.Item && ((WalletListItem.Item) walletListItem4).checked) {
                        newSelectionIds.add(walletListItem4.getId());
                    }
                }
            }
        }
        // Only groups and empty groups of the new list are kept here; child items come back later,
        // and only for expanded groups.
        ArrayList arrayList = new ArrayList<>();
        Iterator it6 = items.iterator();
        while (it6.hasNext()) {
            Object next = it6.next();
            WalletListItem walletListItem5 = (WalletListItem) next;
            if (walletListItem5 instanceof WalletListItem.Group || walletListItem5 instanceof WalletListItem.EmptyGroup) {
                arrayList.add(next);
            }
        }
        // Restore the checked state of groups and accounts from the collected ids
        for (WalletListItem walletListItem6 : (ArrayList<WalletListItem>) arrayList) {
            if (walletListItem6 instanceof WalletListItem.EmptyGroup) {
                ((WalletListItem.EmptyGroup) walletListItem6).checked = newSelectionIds.contains(walletListItem6.getId());
                continue;
            }
            if (walletListItem6 instanceof WalletListItem.Group) {
                WalletListItem.Group group = (WalletListItem.Group) walletListItem6;
                // Flags are overwritten from the ids, so a group arriving checked whose id was not
                // collected ends up unchecked.
                group.checked = newSelectionIds.contains(walletListItem6.getId());
                for (WalletListItem item : group.groupItems) {
                    if (item instanceof WalletListItem.Item) {
                        ((WalletListItem.Item) item).checked = newSelectionIds.contains(item.getId());
                    }
                }
            }
        }
        // selectedItems is replaced by exactly the groups that ended up checked, which drops
        // selections whose id no longer appears in the new list.
        ArrayList checkedGroups = new ArrayList<>();
        for (Object next : arrayList) {
            WalletListItem walletListItem7 = (WalletListItem) next;
            if (walletListItem7 instanceof WalletListItem.EmptyGroup && ((WalletListItem.EmptyGroup) walletListItem7).checked
                    || walletListItem7 instanceof WalletListItem.Group && ((WalletListItem.Group) walletListItem7).checked) {
                checkedGroups.add(next);
            }
        }
        WalletListPresenter presenter = this.viewModel;
        presenter.selectedItems = checkedGroups;
        // Expansion is read from the old allItems before that field is overwritten below;
        // reversing these steps would lose which groups were open.
        Iterable iterable3 = presenter.allItems;
        ArrayList expandedGroups = new ArrayList<>();
        for (Object next : iterable3) {
            WalletListItem walletListItem8 = (WalletListItem) next;
            if (walletListItem8 instanceof WalletListItem.Group && ((WalletListItem.Group) walletListItem8).expanded) {
                expandedGroups.add(next);
            }
        }
        // Groups that were expanded before stay expanded and show their items right after them
        ArrayList visibleItems = new ArrayList<>();
        for (WalletListItem walletListItem9 : (ArrayList<WalletListItem>) arrayList) {
            if (walletListItem9 instanceof WalletListItem.EmptyGroup) {
                visibleItems.add(walletListItem9);
                continue;
            }
            if (walletListItem9 instanceof WalletListItem.Group) {
                visibleItems.add(walletListItem9);
                boolean wasExpanded = false;
                // Matching is by id because the new list holds different objects from the old one.
                for (Object expanded : expandedGroups) {
                    if (r0.s.c.j.a(((WalletListItem) expanded).getId(), walletListItem9.getId())) {
                        wasExpanded = true;
                        break;
                    }
                }
                if (wasExpanded) {
                    WalletListItem.Group group = (WalletListItem.Group) walletListItem9;
                    group.expanded = true;
                    visibleItems.addAll(group.groupItems);
                }
            }
        }
        // allItems keeps the same objects that were just checked and expanded.
        this.viewModel.allItems = visibleItems;
        // The caller receives the result of copy() on each visible item, in the same order.
        ArrayList result = new ArrayList<>(AppExtensionsKt.sizeOrDefault(visibleItems, 10));
        for (WalletListItem walletListItem10 : (ArrayList<WalletListItem>) visibleItems) {
            result.add(walletListItem10.copy());
        }
        return result;
    }
}
