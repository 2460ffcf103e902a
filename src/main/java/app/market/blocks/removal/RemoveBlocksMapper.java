/*
 * Hands each incoming list unchanged to saveNews on the gateway held by BlockRemovalSource, and
 * returns that call's result as this mapper's output.
 */
package app.market.blocks.removal;

import io.reactivex.functions.Function;

import java.util.List;

import r0.s.c.j;

/**
 * Passes the given blocks to the market gateway
 */
public final class RemoveBlocksMapper<T, R> implements o0.b.d0.j {
    public final BlockRemovalSource source;

    public RemoveBlocksMapper(BlockRemovalSource blockRemovalSource) {
        this.source = blockRemovalSource;
    }

    @Override
    public final Object apply(Object obj) {
        List it = (List) obj;
        j.e(it, "it");
        return this.source.marketGateway.saveNews(it);
    }
}
