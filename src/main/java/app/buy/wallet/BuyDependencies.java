/*
 * Bundles the wallet repository, the user-id source, a BuyEventsHolder and a GetBuyWalletsUseCase
 * into one immutable object. LoadBuyData reads getBuyWalletsUseCase and getBuyEventsUseCase from
 * it, and MapAssetCodes and FilterBuyEvents reach buyGateway through it.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;
import app.credential.UserIdSource;

public final class BuyDependencies {
    public final WalletRepository buyGateway;
    public final UserIdSource getUserId;
    public final BuyEventsHolder getBuyEventsUseCase;
    public final GetBuyWalletsUseCase getBuyWalletsUseCase;

    public BuyDependencies(final WalletRepository buyGateway, final UserIdSource getUserId, final BuyEventsHolder getBuyEventsUseCase, final GetBuyWalletsUseCase getBuyWalletsUseCase) {
        r0.s.c.j.e(buyGateway, "buyGateway");
        r0.s.c.j.e(getUserId, "getUserId");
        r0.s.c.j.e(getBuyEventsUseCase, "getBuyEventsUseCase");
        r0.s.c.j.e(getBuyWalletsUseCase, "getBuyWalletsUseCase");
        this.buyGateway = buyGateway;
        this.getUserId = getUserId;
        this.getBuyEventsUseCase = getBuyEventsUseCase;
        this.getBuyWalletsUseCase = getBuyWalletsUseCase;
    }
}
