/*
 * An Action whose run calls triggerUpdate on the ConfigLoader in the given SendConfigHolder. It
 * works like ConfigSendAction but takes the other holder type.
 */
package app.market.watchlist.usecase;

public final class ConfigSendRunnable implements io.reactivex.functions.Action {

    public final SendConfigHolder configHolder;

    @Override
    public final void run() {
        this.configHolder.sendConfigUseCase.triggerUpdate();
    }

    public ConfigSendRunnable(SendConfigHolder configHolder) {
        this.configHolder = configHolder;
    }

}
