package app.domain.usecase;

import app.wallet.model3.Coin;
import app.wallet.result.ActionResult;
import app.wallet.result.WalletState;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the app's wallet sync requests: which wallets are being synced (a send waits while its
 * wallet is), and the sync state that the screens observe (start, each wallet, complete, idle).
 * A request refreshes each of its wallets through the sync service of the wallet's coin (the
 * component adds them with addWalletSync), one after another on the io scheduler; a wallet whose
 * coin has no sync service here counts as ready without a refresh.
 */
public class WalletSyncManager {

    public final AtomicReference<WalletState> syncState = new AtomicReference<>(WalletState.Idle.INSTANCE);
    /** The same last state, under the name that the home-screen widget reads. */
    public final AtomicReference<WalletState> mLastSyncMessage = syncState;
    public final FlowableProcessor<WalletState> stateSubject = BehaviorProcessor.<WalletState>createDefault(WalletState.Idle.INSTANCE).toSerialized();
    /** The wallets of the requests that run, matched by key. */
    public final List<Coin> pendingWallets = new CopyOnWriteArrayList<>();
    /** The same list, under the name that other callers use. */
    public final List<Coin> syncingWallets = pendingWallets;
    public SyncRequestBuilder.SyncRequest lastRequest;
    /** Each coin's sync: a wallet of that class in, its ActionResult (WalletSuccess or WalletFailure) out. */
    public final Map<Class<?>, Function<Coin, Single<?>>> walletSyncs = new LinkedHashMap<>();

    /** The promo cards' refresh, which a request with its promo flag runs after its wallets (the component sets it). */
    public java.util.concurrent.Callable<Single<?>> promoSync;

    public WalletSyncManager addWalletSync(Class<? extends Coin> walletClass, Function<Coin, Single<?>> sync) {
        walletSyncs.put(walletClass, sync);
        return this;
    }

    /** The buy sync (the card-payment service's orders kept as the app's buys), which a request's syncBuy() runs. */
    public io.reactivex.Completable buySync;

    public WalletSyncManager setBuySync(io.reactivex.Completable sync) {
        buySync = sync;
        return this;
    }

    /** What the request's other flags run with (the component sets them): the exchange's orders (exchange), the fiat
     *  rates (fiat), the push token sent with the config sender's gateway (push), the ETH wallets' addresses (pushAddresses). */
    public javax.inject.Provider<app.exchange.transactions.ExchangeUseCaseBundle> exchangeUseCaseProvider;
    public javax.inject.Provider<app.portfolio.fiat.FiatRatesLoader> fiatRatesUseCaseProvider;
    public javax.inject.Provider<app.config.sync.ConfigLoader> sendConfigUseCaseProvider;
    public javax.inject.Provider<app.wallet.eth.UserEthWalletSource> ethWalletsProvider;

    public Flowable<WalletState> observeSyncState() {
        return stateSubject.onBackpressureLatest();
    }

    public Flowable<WalletState> observeSyncProgress() {
        return observeSyncState();
    }

    public boolean containsWallet(Coin wallet) {
        for (Coin pending : pendingWallets) {
            if (wallet != null && pending.getKey() != null && pending.getKey().equals(wallet.getKey())) {
                return true;
            }
        }
        return false;
    }

    public boolean isSyncing(Coin wallet) {
        return containsWallet(wallet);
    }

    public void requestSyncAsync(SyncRequestBuilder.SyncRequest request) {
        requestSync(request);
    }

    public void requestSync(SyncRequestBuilder.SyncRequest request) {
        lastRequest = request;
        List<Coin> wallets = request.wallets;
        synchronized (WalletSyncManager.class) {
            pendingWallets.addAll(wallets);
        }
        emit(new WalletState.WalletsStart(0, wallets.size()));
        Schedulers.io().scheduleDirect(() -> runSyncs(request));
    }

    /** Refreshes the request's wallets in turn, then completes with a request of the failed ones (or none). */
    private void runSyncs(SyncRequestBuilder.SyncRequest request) {
        if (request.buy && buySync != null) runPart(buySync);
        if (request.exchange && exchangeUseCaseProvider != null) {
            // the service's pages of the user's orders, those new or changed stored; and the currencies it takes
            app.exchange.transactions.ExchangeUseCaseBundle exchange = exchangeUseCaseProvider.get();
            runPart(exchange.fetchExchangeTransactionUseCase.fetchTransactions(null, 0).firstOrError()
                    .flatMap(new app.exchange.transactions.TransactionSyncMapper<>(exchange))
                    .flatMapCompletable(new app.exchange.transactions.TransactionSaver<>(exchange)));
            runPart(exchange.exchangeGateway.getOrderHistory().flatMapCompletable(new app.exchange.transactions.TransactionFetchMapper<>(exchange)));
        }
        if (request.fiat && fiatRatesUseCaseProvider != null) runPart(fiatRatesUseCaseProvider.get().loadFiatRates().ignoreElement());
        if (request.push && sendConfigUseCaseProvider != null) {
            app.config.sync.ConfigLoader config = sendConfigUseCaseProvider.get();
            runPart(config.getUserIdUseCase.invoke().flatMapCompletable(userId -> config.configGateway.sendPushToken(userId, config.generalGateway.getPushToken())));
        }
        if (request.pushAddresses && ethWalletsProvider != null) {
            app.wallet.eth.UserEthWalletSource eth = ethWalletsProvider.get();
            runPart(eth.getEthWalletsUseCase.invoke().firstOrError().flatMapCompletable(new app.wallet.eth.WalletListMapper<>(eth)));
        }
        List<Coin> wallets = request.wallets;
        SyncRequestBuilder failed = new SyncRequestBuilder();
        int ready = 0;
        for (Coin wallet : wallets) {
            Object result = null;
            Throwable error = null;
            try {
                Function<Coin, Single<?>> sync = syncFor(wallet);
                result = sync == null ? null : sync.apply(wallet).blockingGet();
            } catch (Throwable e) {
                error = e;
            }
            if (result instanceof ActionResult.WalletFailure) {
                error = ((ActionResult.WalletFailure) result).getError();
            }
            pendingWallets.remove(wallet);
            ready++;
            if (error != null) {
                failed.addWallets(java.util.Collections.singletonList(wallet));
                emit(new WalletState.WalletError(wallet, error, ready, wallets.size()));
            } else if (result != null) {
                android.os.Bundle extra = result instanceof ActionResult.WalletSuccess ? ((ActionResult.WalletSuccess) result).getExtra() : null;
                emit(new WalletState.WalletSynced(wallet, ready, wallets.size(), extra));
            }
        }
        if (request.promo && promoSync != null) {
            try {
                promoSync.call().blockingGet();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        emit(new WalletState.Complete(failed.wallets.isEmpty() ? null : failed.build()));
        synchronized (WalletSyncManager.class) {
            if (pendingWallets.isEmpty()) {
                onSyncComplete();
                emit(WalletState.Idle.INSTANCE);
            }
        }
    }

    private static void runPart(io.reactivex.Completable part) {
        Throwable error = part.blockingGet();
        if (error != null) error.printStackTrace();
    }

    private Function<Coin, Single<?>> syncFor(Coin wallet) {
        for (Map.Entry<Class<?>, Function<Coin, Single<?>>> entry : walletSyncs.entrySet()) {
            if (entry.getKey().isInstance(wallet)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public void onSyncComplete() {
        pendingWallets.clear();
    }

    private void emit(WalletState state) {
        syncState.set(state);
        stateSubject.onNext(state);
    }

    /** What a sync request covers: wallets (with their data when full), and the app's other data. */
    public static class SyncRequestBuilder {
        public final List<Coin> wallets = new ArrayList<>();
        public boolean full;
        /** The same flag, under the name that other callers use. */
        public boolean walletData;
        public boolean promo;
        public boolean exchange;
        public boolean buy;
        public boolean fiat;
        public boolean fiatSync;
        public boolean push;
        public boolean pushAddresses;
        /** The sells' statuses too (the withdraw success screen asks for it). */
        public boolean sellSync;

        /** The wallets to refresh; full (walletData) also reloads their transactions, not only balances. */
        public SyncRequestBuilder setWallets(java.util.Collection<? extends Coin> list, boolean full) {
            wallets.clear();
            wallets.addAll(list);
            this.full = full;
            this.walletData = full;
            return this;
        }

        public SyncRequestBuilder setWallets(java.util.Collection<? extends Coin> list) {
            return setWallets(list, false);
        }

        public SyncRequestBuilder addWallets(java.util.Collection<? extends Coin> list) {
            wallets.addAll(list);
            return this;
        }

        public SyncRequestBuilder syncBuy() {
            buy = true;
            return this;
        }

        public SyncRequest build() {
            return new SyncRequest(this);
        }

        public static class SyncRequest {
            public final List<Coin> wallets;
            public final boolean full;
            public final boolean walletData;
            public final boolean promo;
            public final boolean exchange;
            public final boolean buy;
            public final boolean fiat;
            public final boolean push;
            public final boolean pushAddresses;

            public SyncRequest(SyncRequestBuilder builder) {
                wallets = new ArrayList<>(builder.wallets);
                full = builder.full || builder.walletData;
                walletData = full;
                promo = builder.promo;
                exchange = builder.exchange;
                buy = builder.buy;
                fiat = builder.fiat || builder.fiatSync;
                push = builder.push;
                pushAddresses = builder.pushAddresses;
            }
        }
    }

    /** SyncRequestBuilder under the names that other callers use. */
    public static class Builder extends SyncRequestBuilder {
        public static class SyncRequest extends SyncRequestBuilder.SyncRequest {
            public SyncRequest(SyncRequestBuilder builder) {
                super(builder);
            }
        }
    }

    public static class SyncParams extends SyncRequestBuilder {
        public static class Request extends SyncRequestBuilder.SyncRequest {
            public Request(SyncRequestBuilder builder) {
                super(builder);
            }
        }
    }

    public static class Request {
        public static class SyncRequest extends SyncRequestBuilder.SyncRequest {
            public SyncRequest(SyncRequestBuilder builder) {
                super(builder);
            }
        }
    }
}
