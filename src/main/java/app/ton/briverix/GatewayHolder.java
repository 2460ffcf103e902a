/*
 * Keeps one EverStore instance, supplied at construction, in a final public field named gateway.
 */
package app.ton.briverix;

import app.ton.briverix.repository.EverStore;

import r0.s.c.j;

public final class GatewayHolder {
    public final EverStore gateway;

    public GatewayHolder(EverStore tonGateway) {
        j.e(tonGateway, "tonGateway");
        this.gateway = tonGateway;
    }
}
