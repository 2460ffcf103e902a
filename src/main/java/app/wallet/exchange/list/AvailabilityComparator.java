/*
 * Comparator over wallet list items that ranks them by selection. A Group counts as selected when
 * any of its groupItems is selected, a SelectableWallet uses its own isSelected, and anything else
 * counts as unselected.
 */
package app.wallet.exchange.list;

import app.analytics.AppExtensionsKt;
import app.exchange.model.WalletListItem;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Orders items that contain a selected wallet first.
 */
public final class AvailabilityComparator<T> implements Comparator<T> {
	@Override
	public final int compare(final T t1, final T t2) {
		final Boolean secondSelected;
		if (t2 instanceof WalletListItem.Group) {
			final List<WalletListItem.SelectableWallet> groupItems = ((WalletListItem.Group) t2).groupItems;
			boolean anySelected = false;
			// An empty group goes straight to unselected without iterating.
			if (groupItems instanceof Collection && groupItems.isEmpty()) {
				anySelected = false;
			} else {
				for (WalletListItem.SelectableWallet wallet : groupItems) {
					if (wallet.isSelected()) {
						anySelected = true;
						break;
					}
				}
			}

			secondSelected = anySelected;
		} else if (t2 instanceof WalletListItem.SelectableWallet) {
			secondSelected = ((WalletListItem.SelectableWallet) t2).isSelected();
		} else {
			secondSelected = false;
		}
		if (t1 instanceof WalletListItem.Group) {
			final List<WalletListItem.SelectableWallet> groupItems = ((WalletListItem.Group) t1).groupItems;
			boolean anySelected = false;
			if (groupItems instanceof Collection && groupItems.isEmpty()) {
				anySelected = false;
			} else {
				for (WalletListItem.SelectableWallet wallet : groupItems) {
					if (wallet.isSelected()) {
						anySelected = true;
						break;
					}
				}
			}
			// The arguments go in second-then-first order, which reverses the order
			// compareNullsFirst would give. For example, a group t1 holding one selected wallet
			// against an unselected wallet t2 makes the call compareNullsFirst(false, true).
			return AppExtensionsKt.compareNullsFirst(secondSelected, anySelected);
		} else if (t1 instanceof WalletListItem.SelectableWallet) {
			final Boolean firstSelected = ((WalletListItem.SelectableWallet) t1).isSelected();
			return AppExtensionsKt.compareNullsFirst(secondSelected, firstSelected);
		} else {
			// Here t1 counts as unselected, so the result depends only on t2's flag.
			return AppExtensionsKt.compareNullsFirst(secondSelected, false);
		}
	}
}
