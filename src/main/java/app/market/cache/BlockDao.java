package app.market.cache;

import app.market.block.MarketBlock;

import java.util.List;

public interface BlockDao {

    o0.b.b_2 insert(List<MarketBlock> blocks);

    o0.b.g<List<MarketBlock>> getAll();

    /**
     * Deletes match on block name only; see the DELETE statement in BlockDaoImpl.
     */
    o0.b.b_2 delete(List<MarketBlock> blocks);
}
