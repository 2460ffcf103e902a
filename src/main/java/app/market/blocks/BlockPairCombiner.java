/*
 * Pairs two lists, taking the first as the available blocks and the second as the saved blocks, so
 * BlockDiffMapper can read them back as pair.first and pair.second.
 */
package app.market.blocks;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Pair;
import r0.s.c.j;

/**
 * Combines the available blocks and the saved blocks into a pair
 */
public final class BlockPairCombiner<T1, T2, R> implements BiFunction {
    public static final BlockPairCombiner INSTANCE = new BlockPairCombiner<>();

    @Override
    public Object apply(Object first, Object second) {
        List list = (List) first;
        List list2 = (List) second;
        j.e(list, "availableBlocks");
        j.e(list2, "savedBlocks");
        return new Pair<>(list, list2);
    }
}
