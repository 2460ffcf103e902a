/*
 * Pairs the wallet repository with a config loader, both fixed at construction; SendConfigRunner
 * reaches the loader through this object.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import app.config.sync.ConfigLoader;
import r0.s.c.j;

public final class PriceSendConfig {

    public final WalletRepository priceGateway;
    public final ConfigLoader sendConfigUseCase;

    public PriceSendConfig(WalletRepository priceGateway, ConfigLoader sendConfigUseCase) {
        j.e(priceGateway, "priceGateway");
        j.e(sendConfigUseCase, "sendConfigUseCase");
        this.priceGateway = priceGateway;
        this.sendConfigUseCase = sendConfigUseCase;
    }
}
