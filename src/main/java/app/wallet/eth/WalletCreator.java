/*
 * Creates and stores a new Ethereum wallet for an account index. createWallet looks up the
 * address, builds the EthWallet, saves it and then a matching EthAccount, all on the io scheduler,
 * and emits the wallet. If asked, it then triggers the send-config loader. createWalletDefaults
 * applies bit flags that override arguments before it delegates.
 */
package app.wallet.eth;

import app.config.sync.ConfigLoader;
import app.ethereum.wallet.repository.WalletApi;
import app.ton.api.TonWalletApi;
import app.ui.SchedulerProvider;
import app.wallet.model3.EthAccount;
import app.wallet.model3.EthWallet;

import java.util.concurrent.Callable;

public final class WalletCreator {

    public final WalletApi ethereumGateway;
    public final TonWalletApi walletsRepository;
    public final ConfigLoader sendConfigUseCase;
    public final SchedulerProvider scheduler;

    public WalletCreator(WalletApi ethereumGateway, TonWalletApi walletsRepository, ConfigLoader sendConfigUseCase, SchedulerProvider scheduler) {
        r0.s.c.j.e(ethereumGateway, "ethereumGateway");
        r0.s.c.j.e(walletsRepository, "walletsRepository");
        r0.s.c.j.e(sendConfigUseCase, "sendConfigUseCase");
        r0.s.c.j.e(scheduler, "scheduler");
        this.ethereumGateway = ethereumGateway;
        this.walletsRepository = walletsRepository;
        this.sendConfigUseCase = sendConfigUseCase;
        this.scheduler = scheduler;
    }

    public static io.reactivex.Single createWalletDefaults(WalletCreator walletCreator, int accountIndex, String alias, int decimals, int rank, boolean updateSendConfig, int flags) {
        // Each set bit replaces one argument: 4 sets decimals to 999, 8 sets rank to 999, and 16
        // forces updateSendConfig on. For example, flags 12 replaces decimals and rank but keeps
        // the given updateSendConfig.
        if ((flags & 4) != 0) {
            decimals = 999;
        }
        if ((flags & 8) != 0) {
            rank = 999;
        }
        if ((flags & 16) != 0) {
            updateSendConfig = true;
        }
        return walletCreator.createWallet(accountIndex, alias, decimals, rank, updateSendConfig);
    }

    public final io.reactivex.Single<EthWallet> createWallet(int accountIndex, String alias, int decimals, int rank, boolean updateSendConfig) {
        r0.s.c.j.e(alias, "alias");
        // Runs only on subscription, so the address is read at that time, on the io thread chosen
        // below.
        Callable walletFactory = new Callable() {
            @Override
            public Object call() {
                String address = walletsRepository.getAddressAt(accountIndex);
                return new EthWallet(null, null, null, false, null, null, 0, 0, decimals, rank, 0L, null, null, address,
                        accountIndex, alias, 7423);
            }
        };
        io.reactivex.Single f = io.reactivex.Single.fromCallable(walletFactory).flatMap(new o0.b.d0.j() {
            @Override
            public Object apply(Object o) {
                EthWallet wallet = (EthWallet) o;
                // The account is saved only after the wallet save completes, using the new
                // wallet's index and description. If either save fails, the Single fails.
                return ethereumGateway.saveWallet(wallet)
                        .andThen(ethereumGateway.saveAccount(new EthAccount(wallet.accountIndex, wallet.description))).toSingleDefault(wallet);
            }
        }).subscribeOn(scheduler.io()).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                // Runs only after both saves succeed, and before the wallet reaches the
                // subscriber.
                if (updateSendConfig) {
                    sendConfigUseCase.invoke();
                }
            }
        });
        r0.s.c.j.d(f, "Single.fromCallable {\n  …)\n            }\n        }");
        return f;
    }
}
