/*
 * Retry callback passed with showNetworkError; invoking it shows the loading indicator, calls
 * loadBlocks on the consumer's presenter, then returns Unit.
 */
package app.market.blocks.presenter;

import kotlin.jvm.functions.Function0;

public final class RetryAction extends r0.s.c.l implements Function0 {
    public final BlocksLoadedConsumer consumer;

    public RetryAction(BlocksLoadedConsumer consumer) {
        super(0);
        this.consumer = consumer;
    }

    @Override
    public Object invoke() {
        ((MarketBlocksView) consumer.presenter.C).showLoading();
        consumer.presenter.loadBlocks();
        return kotlin.Unit.INSTANCE;
    }
}
