/*
 * Declares reactive access to stored market blocks, where lists are inserted, observed and deleted
 * through Completable and Flowable results.
 */
package app.market.cache;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.market.block.MarketBlock;

import java.util.List;

public interface BlockDao {

    Completable insert(List<MarketBlock> blocks);

    Flowable<List<MarketBlock>> getAll();

    Completable delete(List<MarketBlock> blocks);
}
