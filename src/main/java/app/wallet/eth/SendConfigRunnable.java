package app.wallet.eth;

import io.reactivex.functions.Action;

/**
 * Action that, when run, asks the held ConfigLoader to start an update; it keeps no state besides
 * the holder.
 */
public final class SendConfigRunnable implements Action {
    public final SendConfigHolder $sendConfig;

    public SendConfigRunnable(SendConfigHolder sendConfigHolder) {
        this.$sendConfig = sendConfigHolder;
    }

    @Override
    public final void run() {
        this.$sendConfig.sendConfigUseCase.triggerUpdate();
    }
}
