/*
 * Reports exchange availability as true only when the order API is online and the settings store
 * reports locked.
 */
package app.feature.access;

import app.device.security.SettingsStore;
import app.exchange.mapper.OrderApi;

import r0.s.c.j;

public final class ExchangeAvailability {
    public final OrderApi exchangeGateway;
    public final SettingsStore deviceGateway;

    public ExchangeAvailability(OrderApi exchangeGateway, SettingsStore deviceGateway) {
        j.e(exchangeGateway, "exchangeGateway");
        j.e(deviceGateway, "deviceGateway");
        this.exchangeGateway = exchangeGateway;
        this.deviceGateway = deviceGateway;
    }

    public final boolean isAvailable() {
        // Short-circuits, so isLocked is queried only after isOnline returns true.
        return this.exchangeGateway.isOnline() && this.deviceGateway.isLocked();
    }
}
