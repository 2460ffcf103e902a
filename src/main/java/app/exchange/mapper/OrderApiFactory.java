package app.exchange.mapper;

import app.asset.repo.AssetRepository;
import app.data.dao.RecordDao;
import app.wallet.core.data.source.preferences.AppPreferences;
import app.db.exchange.ExchangeWalletNameDao;
import app.db.exchange.ExchangeWalletNameStore;
import app.exchange.api.ExchangeApi;
import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;
import javax.inject.Provider;

/**
 * Field names do not describe what each provider supplies, so trust the type parameter instead.
 */
public final class OrderApiFactory implements Provider {
  public final Provider<RecordDao> repositoryProvider;
  public final Provider<ExchangeWalletNameStore> settingsProvider;
  public final Provider<ExchangeApi> lockProvider;
  public final Provider<AssetRepository> optionsProvider;
  public final Provider<AppPreferences> sessionProvider;
  public final Provider<WalletApi> storeProvider;
  public final Provider<ExchangeWalletNameDao> assetProvider;
  public final Provider<SchedulerProvider> schedulerProvider;

  public OrderApiFactory(Provider<RecordDao> repositoryProvider, Provider<ExchangeWalletNameStore> settingsProvider, Provider<ExchangeApi> lockProvider, Provider<AssetRepository> optionsProvider, Provider<AppPreferences> sessionProvider, Provider<WalletApi> storeProvider, Provider<ExchangeWalletNameDao> assetProvider, Provider<SchedulerProvider> schedulerProvider) {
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
    RecordDao recordDao = this.repositoryProvider.get();
    ExchangeWalletNameStore walletNameStore = this.settingsProvider.get();
    ExchangeApi exchangeApi = this.lockProvider.get();
    AssetRepository assetRepository = this.optionsProvider.get();
    AppPreferences preferences = this.sessionProvider.get();
    WalletApi walletApi = this.storeProvider.get();
    ExchangeWalletNameDao walletNameDao = this.assetProvider.get();
    SchedulerProvider scheduler = this.schedulerProvider.get();
    // Argument order must follow the ExchangeRepository constructor; several types sit side by
    // side, so a swap shows up as a type error only when the types differ.
    return new ExchangeRepository(recordDao, walletNameStore, exchangeApi, assetRepository, preferences, walletApi, walletNameDao, scheduler);
  }
}
