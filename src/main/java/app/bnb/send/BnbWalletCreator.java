/*
 * Creates a new BnbWallet, persists it and can ask the config loader to refresh. The wallet is
 * built lazily at subscription from walletsRepository.getChainId() and saved through
 * bnbGateway.saveTransaction. The same instance is emitted once the save completes.
 */
package app.bnb.send;

import java.util.concurrent.Callable;

import app.bnb.wallet.repository.ExchangeApi;
import app.ton.api.TonWalletApi;
import app.config.sync.ConfigLoader;
import app.wallet.model3.BnbWallet;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BnbWalletCreator {
    public final ExchangeApi bnbGateway;
    public final ConfigLoader sendConfigUseCase;
    public final TonWalletApi walletsRepository;

    public BnbWalletCreator(ExchangeApi bnbGateway2, TonWalletApi walletsRepository2, ConfigLoader configLoader) {
        Intrinsics.checkNotNullParameter(bnbGateway2, "bnbGateway");
        Intrinsics.checkNotNullParameter(walletsRepository2, "walletsRepository");
        Intrinsics.checkNotNullParameter(configLoader, "sendConfigUseCase");
        this.bnbGateway = bnbGateway2;
        this.walletsRepository = walletsRepository2;
        this.sendConfigUseCase = configLoader;
    }

    /**
     * updateConfig only decides whether triggerUpdate runs after a successful save; if the save
     * fails, the error reaches the subscriber and no update is triggered.
     */
    public final Single<BnbWallet> createWallet(final boolean updateConfig) {
        Single<BnbWallet> single = Single.fromCallable(new Callable<BnbWallet>() {
            @Override
            public BnbWallet call() {
                return new BnbWallet(null, null, null, false, null, null, 0, 0, 0, 0, 0L, null, null, BnbWalletCreator.this.walletsRepository.getChainId(), null, 24575);
            }
        }).flatMap(new Function<BnbWallet, Single<BnbWallet>>() {
            @Override
            public Single<BnbWallet> apply(BnbWallet bnbWallet) {
                Intrinsics.checkNotNullParameter(bnbWallet, "it");
                // toSingleDefault turns the save Completable back into a Single that emits the
                // wallet passed in, so callers receive exactly the object that was stored.
                return BnbWalletCreator.this.bnbGateway.saveTransaction(bnbWallet).toSingleDefault(bnbWallet);
            }
        }).doOnSuccess(new Consumer<BnbWallet>() {
            @Override
            public void accept(BnbWallet bnbWallet) {
                if (updateConfig) {
                    BnbWalletCreator.this.sendConfigUseCase.triggerUpdate();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  \u2026)\n            }\n        }");
        return single;
    }
}
