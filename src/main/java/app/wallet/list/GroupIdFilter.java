/*
 * Predicate over wallet items that passes a ListItem.Wallet's getItemId() and the targetId given
 * at construction to j.a and returns that result.
 */
package app.wallet.list;

import kotlin.jvm.functions.Function1;
import app.wallet.group.ListItem;

import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class GroupIdFilter extends Lambda<Boolean> implements Function1<ListItem.Wallet, Boolean> {
    public final String targetId;

    public GroupIdFilter(String targetId) {
        // super(1) gives the Kotlin lambda an arity of one argument, matching Function1.
        super(1);
        this.targetId = targetId;
    }

    @Override
    public Boolean invoke(ListItem.Wallet it) {
        j.e(it, "it");
        return j.a(it.getItemId(), this.targetId);
    }
}
