/*
 * A one-argument predicate that selects only inactive-wallet items from a list.
 */
package app.wallet.list;

import app.wallet.group.ListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupFilter extends Lambda<Boolean> implements Function1<ListItem, Boolean> {
    /**
     * It holds no state, so one shared instance can serve every caller.
     */
    public static final GroupFilter INSTANCE = new GroupFilter();

    public GroupFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(ListItem listItem) {
        ListItem it = listItem;
        return Boolean.valueOf(it instanceof ListItem.InactiveEos);
    }
}
