/*
 * Refreshes one BnbWallet and reports the outcome as a Single of WalletSuccess or WalletFailure
 * rather than an error. A stale wallet triggers three fetch-and-store jobs (fiat rate, fee and
 * transactions), built with the small mapper classes, merged, and followed by a purge of old
 * transactions. A wallet that is not stale just waits one second before reporting success.
 */
package app.bnb.send;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.bnb.wallet.repository.ExchangeApi;
import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;
import app.wallet.model3.BnbWallet;
import app.wallet.result.ActionResult.WalletSuccess;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class WalletSyncService {
    public final ExchangeApi exchangeApi;
    public final WalletRepository priceGateway;
    public final TonWalletApi walletsRepository;

    public WalletSyncService(ExchangeApi exchangeApi2, WalletRepository walletRepository, TonWalletApi tonWalletApi) {
        Intrinsics.checkNotNullParameter(exchangeApi2, "bnbGateway");
        Intrinsics.checkNotNullParameter(walletRepository, "priceGateway");
        Intrinsics.checkNotNullParameter(tonWalletApi, "walletsRepository");
        this.exchangeApi = exchangeApi2;
        this.priceGateway = walletRepository;
        this.walletsRepository = tonWalletApi;
    }

    public final Single syncWallet(BnbWallet bnbWallet) {
        Intrinsics.checkNotNullParameter(bnbWallet, "bnbWallet");
        // isStale decides whether any network work happens at all; getChainId is read below when
        // syncWallet is called, not at subscription.
        if (bnbWallet.isStale()) {
            List arrayList = new ArrayList();
            Completable priceSync = this.priceGateway.getFiatRate(bnbWallet.shortName).flatMapCompletable(new PriceFetchMapper<>(this));
            Intrinsics.checkNotNullExpressionValue(priceSync, "priceGateway.fetchWallet\u2026e(it).onErrorComplete() }");
            arrayList.add(priceSync);
            Completable balanceSync = this.exchangeApi.getFeeEstimate(this.walletsRepository.getChainId()).flatMapCompletable(new BalanceMapper<>(this));
            Intrinsics.checkNotNullExpressionValue(balanceSync, "bnbGateway.fetchBalance(\u2026Balance(it)\n            }");
            arrayList.add(balanceSync);
            Completable transactionsSync = this.exchangeApi.getTransactions(this.walletsRepository.getChainId()).flatMapCompletable(new TransactionsMapper<>(this));
            Intrinsics.checkNotNullExpressionValue(transactionsSync, "bnbGateway.fetchTransact\u2026ransactions(it)\n        }");
            arrayList.add(transactionsSync);
            // mergeDelayError subscribes to all three jobs and waits for every one to finish
            // before passing on errors, so one failure does not cancel the others. The purge runs
            // only after all three succeed, uses the current time, and its own failure is ignored.
            Completable merged = Completable.mergeDelayError(arrayList).andThen(this.exchangeApi.removeOldTransactions(System.currentTimeMillis()).onErrorComplete());
            Single success = Single.just(new WalletSuccess(bnbWallet, null));
            // Any error from the merged jobs becomes a WalletFailure through WalletErrorMapper,
            // with a CompositeException reduced to its first cause.
            Single result = merged.andThen(success).onErrorResumeNext(new WalletErrorMapper<>(bnbWallet));
            Intrinsics.checkNotNullExpressionValue(result, "Completable.mergeDelayEr\u2026error))\n                }");
            return result;
        }
        // No network call is made here; Single.timer emits after 1000 ms on RxJava's default
        // computation scheduler, and WalletSuccessMapper turns the tick into a success.
        Single result = Single.timer(1000L, TimeUnit.MILLISECONDS).flatMap(new WalletSuccessMapper<>(bnbWallet));
        Intrinsics.checkNotNullExpressionValue(result, "Single.timer(1000L, Time\u2026lletSuccess(bnbWallet)) }");
        return result;
    }
}
