/*
 * Groups the token repository, the wallet creation use case and the config loader for EOS wallet
 * mappers and actions. CreateEosWalletMapper calls createEosWalletUseCase through it, and
 * SendConfigAfterWalletAction calls triggerUpdate on sendConfigUseCase.
 */
package app.eos.wallet.usecase;

import app.config.sync.ConfigLoader;
import app.eos.repository.TokenRepository;

// Convenience dependency container for EOS wallet operations
public final class EosWalletDeps {
    public final TokenRepository eosGateway;
    public final CreateEosWalletUseCase createEosWalletUseCase;
    public final ConfigLoader sendConfigUseCase;

    public EosWalletDeps(TokenRepository tokenRepository, CreateEosWalletUseCase createEosWalletUseCase, ConfigLoader configLoader) {
        r0.s.c.j.e(tokenRepository, "eosGateway");
        r0.s.c.j.e(createEosWalletUseCase, "createEosWalletUseCase");
        r0.s.c.j.e(configLoader, "sendConfigUseCase");
        this.eosGateway = tokenRepository;
        this.createEosWalletUseCase = createEosWalletUseCase;
        this.sendConfigUseCase = configLoader;
    }
}
