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
}
