package app.exchange.mapper;

import app.asset.repo.AssetRepository;
import app.data.dao.RecordDao;
import app.wallet.core.data.source.preferences.AppPreferences;
import app.db.exchange.ExchangeWalletNameDao;
import app.db.exchange.ExchangeWalletNameStore;
import app.exchange.api.ExchangeApi;
import app.ui.SchedulerProvider;
import app.wallet.api.WalletApi;

/**
 * Field names do not describe what each provider supplies, so trust the type parameter instead.
 */
public final class OrderApiFactory implements p0.a.a {
  public final p0.a.a<RecordDao> repositoryProvider;
  public final p0.a.a<ExchangeWalletNameStore> settingsProvider;
  public final p0.a.a<ExchangeApi> lockProvider;
  public final p0.a.a<AssetRepository> optionsProvider;
  public final p0.a.a<AppPreferences> sessionProvider;
  public final p0.a.a<WalletApi> storeProvider;
  public final p0.a.a<ExchangeWalletNameDao> assetProvider;
  public final p0.a.a<SchedulerProvider> schedulerProvider;

  public OrderApiFactory(p0.a.a<RecordDao> repositoryProvider, p0.a.a<ExchangeWalletNameStore> settingsProvider, p0.a.a<ExchangeApi> lockProvider, p0.a.a<AssetRepository> optionsProvider, p0.a.a<AppPreferences> sessionProvider, p0.a.a<WalletApi> storeProvider, p0.a.a<ExchangeWalletNameDao> assetProvider, p0.a.a<SchedulerProvider> schedulerProvider) {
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
