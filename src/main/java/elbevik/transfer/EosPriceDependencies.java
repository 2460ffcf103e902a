/*
 * Holds the same pair as EosBalanceDependencies, an ElbeVikService and a ConfigLoader.
 * EosTransferRunnable calls triggerUpdate on the ConfigLoader held here.
 */
package elbevik.transfer;

import app.config.sync.ConfigLoader;
import app.eos.repository.ElbeVikService;
import r0.s.c.j;

public final class EosPriceDependencies {
    public final ElbeVikService elbeVikGateway;
    public final ConfigLoader sendConfigUseCase;

    public EosPriceDependencies(ElbeVikService elbeVikService, ConfigLoader configLoader) {
        j.e(elbeVikService, "elbeVikGateway");
        j.e(configLoader, "sendConfigUseCase");
        this.elbeVikGateway = elbeVikService;
        this.sendConfigUseCase = configLoader;
    }
}
