/*
 * Holds an ElbeVikService and a ConfigLoader. EosPriceRunnable uses this ConfigLoader to call
 * triggerUpdate when it runs.
 */
package elbevik.transfer;

import app.config.sync.ConfigLoader;
import app.eos.repository.ElbeVikService;
import r0.s.c.j;

public final class EosBalanceDependencies {
    public final ElbeVikService elbeVikGateway;
    public final ConfigLoader sendConfigUseCase;

    public EosBalanceDependencies(ElbeVikService elbeVikService, ConfigLoader configLoader) {
        j.e(elbeVikService, "elbeVikGateway");
        j.e(configLoader, "sendConfigUseCase");
        this.elbeVikGateway = elbeVikService;
        this.sendConfigUseCase = configLoader;
    }
}
