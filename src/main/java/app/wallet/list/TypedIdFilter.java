/*
 * Predicate over any ListItem that matches only ListItem.Promo items, passing getItemId() and
 * targetId to j.a. Wallet items with the same id yield false, the mirror image of
 * GroupTypeIdFilter.
 */
package app.wallet.list;

import kotlin.jvm.functions.Function1;
import app.wallet.group.ListItem;

import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class TypedIdFilter extends Lambda<Boolean> implements Function1<ListItem, Boolean> {
    public final String targetId;

    public TypedIdFilter(String targetId) {
        super(1);
        this.targetId = targetId;
    }

    @Override
    public Boolean invoke(ListItem it) {
        j.e(it, "it");
        // The instanceof check short-circuits, so non-promo items never reach the id comparison.
        return it instanceof ListItem.Promo && j.a(it.getItemId(), this.targetId);
    }
}
