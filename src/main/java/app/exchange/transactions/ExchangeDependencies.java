/*
 * Groups the four collaborators RateRequestMapper needs to create an exchange order: the user id
 * source, the OrderApi that makes the call, the PreferenceStore that supplies the push token, and
 * the ExchangeAvailability check that decides whether that token is sent.
 */
package app.exchange.transactions;

import app.auth.prefs.PreferenceStore;
import app.credential.UserIdSource;
import app.exchange.mapper.OrderApi;
import app.feature.access.ExchangeAvailability;
import r0.s.c.j;

public final class ExchangeDependencies {
    public final PreferenceStore generalGateway;
    public final OrderApi exchangeGateway;
    public final UserIdSource getUserIdUseCase;
    /**
     * Its isAvailable() result is checked before the push token is read, so when it is false the
     * token is never read.
     */
    public final ExchangeAvailability isExchangeNotificationsEnabledUseCase;

    public ExchangeDependencies(UserIdSource userIdSource, OrderApi orderApi, PreferenceStore preferenceStore, ExchangeAvailability exchangeAvailability) {
        j.e(userIdSource, "getUserIdUseCase");
        j.e(orderApi, "exchangeGateway");
        j.e(preferenceStore, "generalGateway");
        j.e(exchangeAvailability, "isExchangeNotificationsEnabledUseCase");
        this.getUserIdUseCase = userIdSource;
        this.exchangeGateway = orderApi;
        this.generalGateway = preferenceStore;
        this.isExchangeNotificationsEnabledUseCase = exchangeAvailability;
    }
}
