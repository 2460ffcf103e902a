/*
 * Dependency-injection provider that assembles a WalletGateways from eleven javax.inject
 * providers, one per chain gateway. Construction only stores the providers, and nothing is
 * resolved until get(). Each get() asks every provider once, in BTC-to-XDC order, and passes the
 * results by position to the WalletGateways constructor. Null results are rejected there, not
 * here.
 */
package app.wallet.usecase;

import app.bch.wallet.repository.TransactionRepository;
import app.bnb.wallet.repository.ExchangeApi;
import app.wallet.btc.repository.WalletService;
import app.wallet.btcv.data.WalletDataSource;
import app.doge.wallet.repository.HistoryDataSource;
import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;
import app.ethereum.wallet.repository.WalletApi;
import app.ethereum.wallet.repository.WalletDatabase;
import app.ton.briverix.repository.EverStore;
import app.wallet.xdc.mapping.XdcStore;
import javax.inject.Provider;

public final class WalletGatewaysProvider implements Provider {
  /**
   * The providers are kept unresolved, so each gateway's own binding decides whether repeated
   * get() calls share instances.
   */
  public final Provider<WalletService> btcGatewayProvider;
  public final Provider<WalletApi> ethGatewayProvider;
  public final Provider<WalletDatabase> ethTokenGatewayProvider;
  public final Provider<TokenRepository> eosGatewayProvider;
  public final Provider<ElbeVikService> elbeVikGatewayProvider;
  public final Provider<TransactionRepository> bchGatewayProvider;
  public final Provider<HistoryDataSource> dogeGatewayProvider;
  public final Provider<WalletDataSource> btcvGatewayProvider;
  public final Provider<ExchangeApi> bnbGatewayProvider;
  public final Provider<EverStore> tonGatewayProvider;
  public final Provider<XdcStore> xinFinGatewayProvider;

  /**
   * The providers themselves are not null-checked. A null provider shows up only as a
   * NullPointerException on the first get().
   */
  public WalletGatewaysProvider(Provider<WalletService> btcGatewayProvider,
                                Provider<WalletApi> ethGatewayProvider,
                                Provider<WalletDatabase> ethTokenGatewayProvider,
                                Provider<TokenRepository> eosGatewayProvider,
                                Provider<ElbeVikService> elbeVikGatewayProvider,
                                Provider<TransactionRepository> bchGatewayProvider,
                                Provider<HistoryDataSource> dogeGatewayProvider,
                                Provider<WalletDataSource> btcvGatewayProvider,
                                Provider<ExchangeApi> bnbGatewayProvider,
                                Provider<EverStore> tonGatewayProvider,
                                Provider<XdcStore> xinFinGatewayProvider) {
    this.btcGatewayProvider = btcGatewayProvider;
    this.ethGatewayProvider = ethGatewayProvider;
    this.ethTokenGatewayProvider = ethTokenGatewayProvider;
    this.eosGatewayProvider = eosGatewayProvider;
    this.elbeVikGatewayProvider = elbeVikGatewayProvider;
    this.bchGatewayProvider = bchGatewayProvider;
    this.dogeGatewayProvider = dogeGatewayProvider;
    this.btcvGatewayProvider = btcvGatewayProvider;
    this.bnbGatewayProvider = bnbGatewayProvider;
    this.tonGatewayProvider = tonGatewayProvider;
    this.xinFinGatewayProvider = xinFinGatewayProvider;
  }

  /**
   * Returns a new WalletGateways on every call, so callers that want one shared bundle must scope
   * or cache it. If any provider throws, the later providers are not asked and no bundle is built.
   */
  @Override public Object get() {
    // Resolution follows field order. This matters only if providers have side effects or depend
    // on each other.
    WalletService walletService = btcGatewayProvider.get();
    WalletApi walletApi = ethGatewayProvider.get();
    WalletDatabase walletDatabase = ethTokenGatewayProvider.get();
    TokenRepository tokenRepository = eosGatewayProvider.get();
    ElbeVikService elbeVikService = elbeVikGatewayProvider.get();
    TransactionRepository transactionRepository = bchGatewayProvider.get();
    HistoryDataSource historyDataSource = dogeGatewayProvider.get();
    WalletDataSource walletDataSource = btcvGatewayProvider.get();
    ExchangeApi exchangeApi = bnbGatewayProvider.get();
    EverStore everStore = tonGatewayProvider.get();
    XdcStore xinFinGateway = xinFinGatewayProvider.get();
    // Arguments follow the WalletGateways constructor's order. Because each type differs, a
    // mismatch is caught at compile time, and a null result is rejected by that constructor.
    return new WalletGateways(
        walletService,
        walletApi,
        walletDatabase,
        tokenRepository,
        elbeVikService,
        transactionRepository,
        historyDataSource,
        walletDataSource,
        exchangeApi,
        everStore,
        xinFinGateway
    );
  }
}
