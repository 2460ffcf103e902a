/*
 * Given a user id, returns one Completable merging two jobs. The first fetches the buyable wallets
 * and passes their short names to deleteWallets through MapAssetCodes. The second fetches the
 * user's transactions with getTransactions and saves the filtered events through FilterBuyEvents.
 */
package app.buy.wallet;

import java.util.List;
import java.util.Objects;

public final class LoadBuyData<T, R> implements o0.b.d0.j {
    public final BuyDependencies dependencies;

    public LoadBuyData(final BuyDependencies buyDependencies) {
        dependencies = buyDependencies;
    }

    @Override public Object apply(Object obj) {
        final String userId = (String) obj;
        r0.s.c.j.e(userId, "userId");
        io.reactivex.Completable[] completables = new io.reactivex.Completable[2];
        BuyDependencies buyDependencies = dependencies;
        io.reactivex.Completable saveWallets = buyDependencies.getBuyWalletsUseCase.getBuyWallets().flatMapCompletable(new MapAssetCodes<>(this));

        BuyEventsHolder getBuyEventsUseCase = buyDependencies.getBuyEventsUseCase;
        Objects.requireNonNull(getBuyEventsUseCase);
        r0.s.c.j.e(userId, "walletId");
        // The user id is passed as the first argument of getTransactions, with null as the second.
        io.reactivex.Completable obtainTransactions = getBuyEventsUseCase.buyGateway.getTransactions(userId, null).flatMapCompletable(new FilterBuyEvents<>(this));

        // Nothing runs until the result is subscribed. merge subscribes to both jobs at once, so
        // their order in the array does not order execution. The merged Completable completes only
        // after both complete and fails if either fails.
        completables[0] = saveWallets;
        completables[1] = obtainTransactions;
        List list = r0.n.g.t(completables);
        return io.reactivex.Completable.merge(list);
    }
}
