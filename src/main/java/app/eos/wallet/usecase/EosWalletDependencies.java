package app.eos.wallet.usecase;

import app.config.sync.ConfigLoader;
import app.eos.repository.TokenRepository;
import r0.s.c.j;

/**
 * Holds the EOS gateway, the wallet creation use case and the config loader. All three are final
 * and are set once in the constructor.
 */
public final class EosWalletDependencies {
    public final TokenRepository eosGateway;
    public final CreateEosWalletUseCase createEosWalletUseCase;
    public final ConfigLoader sendConfigUseCase;

    public EosWalletDependencies(TokenRepository eosGateway, CreateEosWalletUseCase createEosWalletUseCase, ConfigLoader sendConfigUseCase) {
        j.e(eosGateway, "eosGateway");
        j.e(createEosWalletUseCase, "createEosWalletUseCase");
        j.e(sendConfigUseCase, "sendConfigUseCase");
        this.eosGateway = eosGateway;
        this.createEosWalletUseCase = createEosWalletUseCase;
        this.sendConfigUseCase = sendConfigUseCase;
    }

    /**
     * Imports the EOS account that a private key controls: a key that is not a valid WIF is
     * refused; the key's first account on the chain (get_key_accounts) is saved with the key as
     * the EOS wallet, then the wallets' config is sent.
     */
    public final io.reactivex.Completable execute(String privateKey) {
        return io.reactivex.Single.fromCallable(() -> new app.crypto.key.EosPrivateKey(privateKey))
                .flatMapCompletable(key -> io.reactivex.Single.just(key)
                        .flatMap(new PrivateKeyMapper<>(new EosKeyGateway(eosGateway)))
                        .map(FirstAccountNameMapper.INSTANCE)
                        .flatMapCompletable(new ImportEosWalletMapper<>(this, key)))
                .doOnComplete(new SendConfigAfterImportAction(this));
    }
}
