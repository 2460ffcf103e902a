package app.portfolio.fiat;

/**
 * Action whose run asks the config loader held by PriceSendConfig to trigger an update, every time
 * it is run.
 */
public final class SendConfigRunner implements io.reactivex.functions.Action {

    public final PriceSendConfig priceSendConfig;

    public SendConfigRunner(PriceSendConfig priceSendConfig) {
        this.priceSendConfig = priceSendConfig;
    }

    @Override
    public final void run() {
        this.priceSendConfig.sendConfigUseCase.triggerUpdate();
    }
}
