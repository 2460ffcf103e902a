/*
 * Holds one ElbeVikService reference set at construction and adds no behavior of its own.
 */
package elbevik.transfer;

import app.eos.repository.ElbeVikService;
import r0.s.c.j;

public final class GetElbeVikHolder {
    public final ElbeVikService elbeVikGateway;

    public GetElbeVikHolder(ElbeVikService elbeVikService) {
        j.e(elbeVikService, "elbeVikGateway");
        this.elbeVikGateway = elbeVikService;
    }
}
