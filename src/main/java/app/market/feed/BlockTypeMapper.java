/*
 * Converts cached MarketBlock rows into HomeSection values one to one, keeping order and
 * duplicates; observeSavedCoins applies it to each list the block DAO emits.
 */
package app.market.feed;

import app.market.block.MarketBlock;
import app.market.model2.HomeSection;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class BlockTypeMapper implements Function {
    @Override
    public Object apply(Object value) {
        return invoke((List<MarketBlock>) value);
    }

    public final List<HomeSection> invoke(List<MarketBlock> blocks) {
        List<HomeSection> tmp = new ArrayList<>(blocks.size());
        for (MarketBlock block : blocks) {
            HomeSection section;
            // Each of the four listed BlockName constants maps to the HomeSection of the same
            // name. Any other constant ends the stream with NoWhenBranchMatchedException rather
            // than being skipped.
            switch (block.getBlockName()) {
                case RATES:
                    section = HomeSection.RATES;
                    break;
                case NEWS:
                    section = HomeSection.NEWS;
                    break;
                case MORE_TO_EXPLORE:
                    section = HomeSection.MORE_TO_EXPLORE;
                    break;
                case UNKNOWN:
                    section = HomeSection.UNKNOWN;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            tmp.add(section);
        }

        return tmp;
    }
}
