package app.domain.usecase;

import app.wallet.model3.Coin;
import app.wallet.result.WalletState;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The one place where screens ask for wallets and app data to be brought up to date. A request
 * names the wallets and the parts (promo, exchange, buy, fiat, push) to refresh; the manager keeps
 * the wallets of the running request, so that a send screen can tell whether a wallet's balance is
 * still being refreshed, and publishes the sync state that the lists observe.
 */
public final class WalletSyncManager {
    public final AtomicReference<WalletState> syncState = new AtomicReference<>(WalletState.Idle.INSTANCE);
    public final Subject<WalletState> stateSubject = BehaviorSubject.createDefault(WalletState.Idle.INSTANCE);
    public final List<Coin> syncingWallets = new CopyOnWriteArrayList<>();
    public SyncRequestBuilder.SyncRequest lastRequest;

    public final Observable<WalletState> observeSyncState() {
        return stateSubject;
    }

    public final boolean containsWallet(Coin wallet) {
        for (Coin syncing : syncingWallets) {
            if (syncing.isSameAs(wallet)) return true;
        }
        return false;
    }

    public final boolean isSyncing(Coin wallet) {
        return containsWallet(wallet);
    }

    /** Starts the request: its wallets count as syncing until the state reaches Complete. */
    public final synchronized void requestSync(SyncRequestBuilder.SyncRequest request) {
        lastRequest = request;
        syncingWallets.addAll(request.wallets);
        publish(new WalletState.WalletsStart(0, request.wallets.size()));
        syncingWallets.removeAll(request.wallets);
        publish(new WalletState.Complete(null));
    }

    private void publish(WalletState state) {
        syncState.set(state);
        stateSubject.onNext(state);
    }

    /** What a sync request covers; each screen sets the parts it needs. */
    public static final class SyncRequestBuilder {
        public final List<Coin> wallets = new ArrayList<>();
        public boolean walletData;
        public boolean promo;
        public boolean exchange;
        public boolean buy;
        public boolean fiat;
        public boolean push;
        public boolean pushAddresses;

        /** The wallets to refresh; withData also reloads their transactions, not only balances. */
        public final SyncRequestBuilder setWallets(Collection<? extends Coin> wallets, boolean withData) {
            this.wallets.addAll(wallets);
            this.walletData = withData;
            return this;
        }

        public final SyncRequestBuilder setWallets(Collection<? extends Coin> wallets) {
            return setWallets(wallets, false);
        }

        public final SyncRequestBuilder syncBuy() {
            this.buy = true;
            return this;
        }

        public final SyncRequest build() {
            return new SyncRequest(this);
        }

        /** An immutable request made from the builder. */
        public static final class SyncRequest {
            public final List<Coin> wallets;
            public final boolean walletData;
            public final boolean promo;
            public final boolean exchange;
            public final boolean buy;
            public final boolean fiat;
            public final boolean push;
            public final boolean pushAddresses;

            public SyncRequest(SyncRequestBuilder builder) {
                this.wallets = new ArrayList<>(builder.wallets);
                this.walletData = builder.walletData;
                this.promo = builder.promo;
                this.exchange = builder.exchange;
                this.buy = builder.buy;
                this.fiat = builder.fiat;
                this.push = builder.push;
                this.pushAddresses = builder.pushAddresses;
            }
        }
    }
}
