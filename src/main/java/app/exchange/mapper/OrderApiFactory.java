/*
 * Injection provider that builds a new ExchangeRepository on each get call from eight dependency
 * providers. The repository receives the record DAO, wallet-name store and DAO, exchange and
 * wallet APIs, asset repository, app preferences and scheduler.
 */
package app.exchange.mapper;

import app.asset.repo.AssetRepository;
import app.data.dao.RecordDao;
import app.wallet.core.data.source.preferences.AppPreferences;
import app.db.exchange.ExchangeWalletNameDao;
import app.db.exchange.ExchangeWalletNameStore;
import app.exchange.api.ExchangeApi;
import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;

public final class OrderApiFactory implements javax.inject.Provider {
  /**
   * A field's type, not its name, tells what it supplies: lockProvider yields ExchangeApi,
   * optionsProvider AssetRepository, sessionProvider AppPreferences, storeProvider WalletApi and
   * assetProvider ExchangeWalletNameDao.
   */
  public final javax.inject.Provider<RecordDao> repositoryProvider;
  public final javax.inject.Provider<ExchangeWalletNameStore> settingsProvider;
  public final javax.inject.Provider<ExchangeApi> lockProvider;
  public final javax.inject.Provider<AssetRepository> optionsProvider;
  public final javax.inject.Provider<AppPreferences> sessionProvider;
  public final javax.inject.Provider<WalletApi> storeProvider;
  public final javax.inject.Provider<ExchangeWalletNameDao> assetProvider;
  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public OrderApiFactory(javax.inject.Provider<RecordDao> repositoryProvider, javax.inject.Provider<ExchangeWalletNameStore> settingsProvider, javax.inject.Provider<ExchangeApi> lockProvider, javax.inject.Provider<AssetRepository> optionsProvider, javax.inject.Provider<AppPreferences> sessionProvider, javax.inject.Provider<WalletApi> storeProvider, javax.inject.Provider<ExchangeWalletNameDao> assetProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.lockProvider = lockProvider;
    this.optionsProvider = optionsProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.assetProvider = assetProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Each get resolves all eight providers afresh, in the order ExchangeRepository's constructor
    // takes its arguments. If any provider throws, construction stops before the repository
    // exists. The local names follow the types, so they are the reliable guide when reordering
    // arguments.
    RecordDao recordDao = this.repositoryProvider.get();
    ExchangeWalletNameStore walletNameStore = this.settingsProvider.get();
    ExchangeApi exchangeApi = this.lockProvider.get();
    AssetRepository assetRepository = this.optionsProvider.get();
    AppPreferences preferences = this.sessionProvider.get();
    WalletApi walletApi = this.storeProvider.get();
    ExchangeWalletNameDao walletNameDao = this.assetProvider.get();
    SchedulerProvider scheduler = this.schedulerProvider.get();
    return new ExchangeRepository(recordDao, walletNameStore, exchangeApi, assetRepository, preferences, walletApi, walletNameDao, scheduler);
  }
}
