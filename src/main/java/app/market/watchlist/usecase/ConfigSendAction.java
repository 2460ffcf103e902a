/*
 * An Action whose run calls triggerUpdate on the ConfigLoader kept in the given
 * MarketConfigHolder, once for each time run is invoked.
 */
package app.market.watchlist.usecase;

public final class ConfigSendAction implements io.reactivex.functions.Action {

    public final MarketConfigHolder configHolder;

    @Override public final void run() {
        configHolder.sendConfigUseCase.triggerUpdate();
    }

    public ConfigSendAction(MarketConfigHolder configHolder) {
        this.configHolder = configHolder;
    }
}
