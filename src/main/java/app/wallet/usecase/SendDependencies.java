package app.wallet.usecase;

import app.config.sync.ConfigLoader;
import app.bch.wallet.repository.TransactionRepository;
import app.wallet.btc.repository.WalletService;
import app.doge.wallet.repository.HistoryDataSource;
import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;
import app.ethereum.wallet.repository.WalletApi;
import app.ethereum.wallet.repository.WalletDatabase;
import app.ton.briverix.repository.EverStore;

/**
 * Holds one gateway per chain plus the send config loader used by send use cases. Every field is
 * final and set only by the constructor. ConditionalClearAction reads sendConfigUseCase from here
 * to trigger updates.
 */
public final class SendDependencies {

    public final WalletService bitcoinGateway;
    public final WalletApi ethereumGateway;
    public final TransactionRepository bitcoinCashGateway;
    public final TokenRepository eosGateway;
    public final WalletDatabase ethereumTokenGateway;
    public final ElbeVikService elbeVikGateway;
    public final ConfigLoader sendConfigUseCase;
    public final HistoryDataSource dogeGateway;
    public final EverStore tonGateway;

    public SendDependencies(WalletService bitcoinGateway, WalletApi ethereumGateway, TransactionRepository bitcoinCashGateway, TokenRepository eosGateway, WalletDatabase ethereumTokenGateway, ElbeVikService elbeVikGateway, ConfigLoader sendConfigUseCase, HistoryDataSource dogeGateway, EverStore tonGateway) {
        this.bitcoinGateway = bitcoinGateway;
        this.ethereumGateway = ethereumGateway;
        this.bitcoinCashGateway = bitcoinCashGateway;
        this.eosGateway = eosGateway;
        this.ethereumTokenGateway = ethereumTokenGateway;
        this.elbeVikGateway = elbeVikGateway;
        this.sendConfigUseCase = sendConfigUseCase;
        this.dogeGateway = dogeGateway;
        this.tonGateway = tonGateway;
    }
}
