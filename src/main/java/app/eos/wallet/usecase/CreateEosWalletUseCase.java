/*
 * Builds and stores a new EOS wallet from a private key in one reactive chain. createEosWallet
 * first saves account credentials through the token repository: the private key, the public key
 * string, three zero amounts and the isActive flag. It then reads the inactive-wallet list once
 * and takes the sorting of the inactive entry named "EOS", or 999 when there is none. It saves an
 * EosWallet with that sorting, deletes the inactive "EOS" entry and emits the wallet. A config
 * update is requested when the chain ends, whether it succeeded, failed or was disposed.
 */
package app.eos.wallet.usecase;

import app.config.sync.ConfigLoader;
import app.crypto.key.EosPrivateKey;
import app.eos.repository.TokenRepository;
import app.inactivewallet.GetInactiveWalletsUseCase;
import app.inactivewallet.RemoveInactiveWalletByNameUseCase;
import app.wallet.model3.AccountCredentials;
import app.wallet.model3.EosWallet;
import app.wallet.model3.InactiveWallet;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * UseCase for creating new EOS wallet.
 */
// Creates and stores EOS wallet record
public final class CreateEosWalletUseCase {
    public final TokenRepository eosGateway;
    public final RemoveInactiveWalletByNameUseCase deleteInactiveWalletUseCase;
    public final GetInactiveWalletsUseCase getInactiveWalletsUseCase;
    /**
     * Used only in the doFinally step of createEosWallet, so every subscription ends with one
     * triggerUpdate call.
     */
    public final ConfigLoader sendConfigUseCase;

    /**
     * Constructor.
     * 
     * @param eosGateway Gateway for EOS operations.
     * @param deleteInactiveWalletUseCase UseCase for deleting inactive wallets.
     * @param getInactiveWalletsUseCase UseCase for getting inactive wallets.
     * @param sendConfigUseCase UseCase for sending config.
     */
    public CreateEosWalletUseCase(TokenRepository eosGateway,
            RemoveInactiveWalletByNameUseCase deleteInactiveWalletUseCase,
            GetInactiveWalletsUseCase getInactiveWalletsUseCase, ConfigLoader sendConfigUseCase) {
        r0.s.c.j.e(eosGateway, "eosGateway");
        r0.s.c.j.e(deleteInactiveWalletUseCase, "deleteInactiveWalletUseCase");
        r0.s.c.j.e(getInactiveWalletsUseCase, "getInactiveWalletsUseCase");
        r0.s.c.j.e(sendConfigUseCase, "sendConfigUseCase");
        this.eosGateway = eosGateway;
        this.deleteInactiveWalletUseCase = deleteInactiveWalletUseCase;
        this.getInactiveWalletsUseCase = getInactiveWalletsUseCase;
        this.sendConfigUseCase = sendConfigUseCase;
    }

    /**
     * Creates EOS wallet.
     *
     * @param privateKey The EOS private key.
     * @param accountName The EOS account name.
     * @param isActive Flag passed to the account credentials.
     * @return Wallet.
     */
    public final io.reactivex.Single<EosWallet> createEosWallet(EosPrivateKey privateKey, String accountName,
            boolean isActive) {
        r0.s.c.j.e(privateKey, "privateKey");
        r0.s.c.j.e(accountName, "accountName");
        TokenRepository tokenRepository = this.eosGateway;
        String keyString = privateKey.getPrivateKey();
        String publicKeyString = privateKey.publicKey.toString();
        BigDecimal bigDecimal = BigDecimal.ZERO;
        r0.s.c.j.d(bigDecimal, "BigDecimal.ZERO");
        BigDecimal bigDecimal2 = BigDecimal.ZERO;
        r0.s.c.j.d(bigDecimal2, "BigDecimal.ZERO");
        BigDecimal bigDecimal3 = BigDecimal.ZERO;
        r0.s.c.j.d(bigDecimal3, "BigDecimal.ZERO");
        // Nothing runs until subscription. saveFiatRate must complete before the inactive list is
        // read. firstOrError takes only the first list emitted and fails if the stream completes
        // without one.
        io.reactivex.Single w1 = tokenRepository.saveFiatRate(new AccountCredentials(keyString, publicKeyString, bigDecimal, bigDecimal2, bigDecimal3, isActive)).andThen(this.getInactiveWalletsUseCase.getInactiveWallets().firstOrError()).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object value) {
                Object t;
                Iterable iterable = (List) value;
                r0.s.c.j.e(iterable, "inactive");
                String accountName2 = accountName;

                // Linear search for the first inactive wallet named exactly "EOS". t is left null
                // when nothing matches, so an empty list gives null.
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        t = null;
                        break;
                    }
                    t = iterator.next();
                    if (r0.s.c.j.a(((InactiveWallet) t).name, "EOS")) {
                        break;
                    }
                }
                InactiveWallet t2 = (InactiveWallet) t;
                // Reuses the inactive entry's sorting for the new wallet. For example, an inactive
                // "EOS" entry with sorting 3 gives a wallet sorted 3, and no entry gives 999.
                int orDefault = t2 != null ? t2.sorting : 999;
                // Persist new wallet
                EosWallet wallet = new EosWallet(accountName2, null, false, "EOS", "EOS", null, null, null, 0, 0, orDefault, 0L, null, 7142);

                CreateEosWalletUseCase eosWalletUseCase = CreateEosWalletUseCase.this;
                // The wallet is saved before the inactive entry is deleted. toSingleDefault emits
                // that same wallet object once both complete. If either step fails, the Single
                // errors and emits no wallet.
                return eosWalletUseCase.eosGateway.saveToken(wallet).andThen(eosWalletUseCase.deleteInactiveWalletUseCase.deleteByName("EOS")).toSingleDefault(wallet);
            }
        });
        // Trigger config sync after creation
        io.reactivex.functions.Action sendConfig = new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                CreateEosWalletUseCase.this.sendConfigUseCase.triggerUpdate();
            }
        };
        // doFinally runs triggerUpdate after success, error or disposal, so a failed creation
        // still requests a config update.
        io.reactivex.internal.operators.single.SingleDoFinally c = new io.reactivex.internal.operators.single.SingleDoFinally(w1, sendConfig);

        r0.s.c.j.d(c, "eosGateway.insertEosRoot\u2026y { sendConfigUseCase() }");
        return c;
    }
}
