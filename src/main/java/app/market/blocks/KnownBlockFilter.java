/*
 * Filters a list of HomeSection values, keeping every entry except HomeSection.UNKNOWN.
 */
package app.market.blocks;

import common.util.text.helpers.LayoutInflaterHelper;
import app.market.model2.HomeSection;

import java.util.ArrayList;
import java.util.List;

import o0.b.d0.j;

/**
 * Drops blocks of the unknown section type
 */
public final class KnownBlockFilter<T, R> implements j {
    public static final KnownBlockFilter INSTANCE = new KnownBlockFilter<>();

    @Override
    public final Object apply(Object obj) {
        List it = (List) obj;
        ArrayList known = LayoutInflaterHelper.newCheckedList(it, "blocks");
        // Each element is compared by reference with UNKNOWN; known sections keep their input
        // order, and duplicates are kept.
        for (Object element : it) {
            if (((HomeSection) element) != HomeSection.UNKNOWN) {
                known.add(element);
            }
        }
        return known;
    }
}
