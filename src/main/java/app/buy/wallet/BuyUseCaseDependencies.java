/*
 * Bundles what the buy-order chain needs. QuoteBuyOrder reads getUserIdUseCase to obtain the user
 * id, and PlaceBuyOrder uses buyGateway to update the wallet. PlaceBuyOrder also consults
 * isBuyNotificationsEnabledUseCase and generalGateway to decide whether a push token goes with the
 * order.
 */
package app.buy.wallet;

import app.auth.prefs.PreferenceStore;
import app.buy.repository.WalletRepository;
import app.credential.UserIdSource;
import app.feature.access.BuyAvailability;

public final class BuyUseCaseDependencies {
    public final WalletRepository buyGateway;
    public final PreferenceStore generalGateway;
    public final UserIdSource getUserIdUseCase;
    public final BuyAvailability isBuyNotificationsEnabledUseCase;

    public BuyUseCaseDependencies(final WalletRepository buyGateway, final PreferenceStore generalGateway, final UserIdSource getUserIdUseCase, final BuyAvailability isBuyNotificationsEnabledUseCase) {
        r0.s.c.j.e(buyGateway, "buyGateway");
        r0.s.c.j.e(generalGateway, "generalGateway");
        r0.s.c.j.e(getUserIdUseCase, "getUserIdUseCase");
        r0.s.c.j.e(isBuyNotificationsEnabledUseCase, "isBuyNotificationsEnabledUseCase");
        this.buyGateway = buyGateway;
        this.generalGateway = generalGateway;
        this.getUserIdUseCase = getUserIdUseCase;
        this.isBuyNotificationsEnabledUseCase = isBuyNotificationsEnabledUseCase;
    }
}
