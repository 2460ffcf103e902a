/*
 * Comparator that passes both items' getOrder values to AppExtensionsKt.compareNullsFirst and
 * returns its result. Kind 0 casts both arguments to ListItem and kind 1 casts them to
 * ListItem.Wallet.
 */
package unnamed;

import app.analytics.AppExtensionsKt;
import app.wallet.group.ListItem;
import app.wallet.group.ListItem.Wallet;

import java.util.Comparator;

public final class OrderComparator<T> implements Comparator<T> {
  public final int kind;

  @Override // java.util.Comparator
  public final int compare(T first, T second) {
    switch (this.kind) {
      case 0:
        ListItem listItem = (ListItem) first;
        return AppExtensionsKt.compareNullsFirst(listItem.getOrder(), ((ListItem) second).getOrder());
      case 1:
        Wallet wallet = (Wallet) first;
        return AppExtensionsKt.compareNullsFirst(wallet.getOrder(), ((Wallet) second).getOrder());
      // A kind other than 0 or 1 throws a NullPointerException on the first compare.
      default:
        throw null;
    }
  }

  public OrderComparator(int kind) {
    this.kind = kind;
  }
}
