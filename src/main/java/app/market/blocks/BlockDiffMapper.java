package app.market.blocks;

import app.market.feed.MarketGateway;
import app.market.model2.HomeSection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import r0.s.c.j;

/**
 * Calculates the diff between available and saved blocks: saved blocks that are no longer available
 * go to one gateway call, available blocks that are not saved yet go to the other
 */
public final class BlockDiffMapper<T, R> implements o0.b.d0.j {
    public final BlockDiffSource source;

    public BlockDiffMapper(BlockDiffSource blockDiffSource) {
        this.source = blockDiffSource;
    }

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        j.e(pair, "pair");
        Object first = pair.getFirst();
        j.d(first, "pair.first");
        List availableBlocks = (List) first;
        Object second = pair.getSecond();
        j.d(second, "pair.second");
        List savedBlocks = (List) second;
        MarketGateway gateway = this.source.marketGateway;
        // These are saved sections missing from the available list. Saved [A, B] and available [B,
        // C] give [A] here and [C] below.
        ArrayList outdatedBlocks = new ArrayList<>();
        for (Object element : savedBlocks) {
            // contains uses equals on each entry, so a saved duplicate that is outdated is added
            // twice.
            if (!availableBlocks.contains((HomeSection) element)) {
                outdatedBlocks.add(element);
            }
        }
        // deleteCoins is invoked before removeCoins, because the second call only happens in the
        // return expression.
        io.reactivex.Completable completable = gateway.deleteCoins(outdatedBlocks);
        MarketGateway gateway2 = this.source.marketGateway;
        ArrayList newBlocks = new ArrayList<>();
        for (Object element : availableBlocks) {
            if (!savedBlocks.contains((HomeSection) element)) {
                newBlocks.add(element);
            }
        }
        return completable.andThen(gateway2.removeCoins(newBlocks));
    }
}
