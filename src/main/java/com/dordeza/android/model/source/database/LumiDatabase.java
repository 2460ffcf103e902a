package com.dordeza.android.model.source.database;

import androidx.room.RoomDatabase;

import app.crypto.CipherProvider;
import app.lumi.shared.model.source.local.dao.AssetDao;
import app.lumi.shared.model.source.local.dao.CacheSettingsDao;
import app.lumi.shared.model.source.local.dao.CurrencyRateDao;
import app.lumi.shared.model.source.local.dao.DeviceAssetDao;
import app.data.dao.FiatCurrencyDao;
import app.lumi.shared.model.source.local.dao.NotificationWalletDao;
import app.lumi.shared.model.source.local.dao.ProfitDao;
import app.lumi.shared.model.source.local.dao.RateDao;
import app.lumi.shared.model.source.local.dao.WalletLimitDao;
import app.lumi.shared.model.source.local.dao.bnb.BnbTransactionDao;
import app.lumi.shared.model.source.local.dao.bnb.BnbWalletDao;
import app.db.btc.wallet.dao.BtcAddressDao;
import app.lumi.shared.model.source.local.dao.btc.BtcStakeDao;
import app.lumi.shared.model.source.local.dao.cache.BlockNumberDao;
import app.lumi.shared.model.source.local.dao.cache.CacheFiatCurrencyDao;
import app.lumi.shared.model.source.local.dao.cache.CoinStatusDao;
import app.lumi.shared.model.source.local.dao.cache.ProfileSettingsDao;
import app.lumi.shared.model.source.local.dao.common.AppDao;
import app.lumi.shared.model.source.local.dao.common.CommonWalletDao;
import app.data.dao.ItemDao;
import app.lumi.shared.model.source.local.dao.common.NetworkDao;
import app.lumi.shared.model.source.local.dao.common.TransactionDao;
import app.eos.account.dao.ElbeVikListDao;
import app.wallet.db.dao.EthTransactionDao;
import app.lumi.shared.model.source.local.dao.eth.EthAddressDao;
import app.lumi.shared.model.source.local.dao.eth.EthTransferDao;
import app.lumi.shared.model.source.local.dao.exchange.info.ExchangeWalletInfoDao;
import app.lumi.shared.model.source.local.dao.exchange.info.ExchangeWalletNameCacheDao;
import app.lumi.shared.model.source.local.dao.exchange.meta.WalletMetadataDao;
import app.lumi.shared.model.source.local.dao.exchange.name.RecordDao;
import app.lumi.shared.model.source.local.dao.exchange.name.WalletNameDao;
import app.lumi.shared.model.source.local.dao.limit.AccountLimitDao;
import app.lumi.shared.model.source.local.dao.limit.TransactionLimitDao;
import app.lumi.shared.model.source.local.dao.ton.BchTransactionDao;
import app.lumi.shared.model.source.local.dao.ton.TonLiquidityDao;
import app.lumi.shared.model.source.local.dao.ton.TonLiquidityInfoDao;
import app.lumi.shared.model.source.local.dao.ton.TonTransactionDao;
import app.lumi.shared.model.source.local.dao.ton.TonWalletMetadataDao;
import app.lumi.shared.model.source.local.dao.token.AccountDao;
import app.wallet.db.dao.TokenDao;
import app.lumi.shared.model.source.local.dao.token.TokenWalletNameDao;
import app.eos.account.dao.TransferRequestDao;
import app.lumi.shared.model.source.local.dao.wallet.WalletAccountDao;
import app.lumi.shared.model.source.local.dao.wallet.WalletDao;

/**
 * Room generates the concrete subclass of this class. Each abstract method below becomes an
 * accessor returning a DAO implementation bound to this database.
 */
public abstract class LumiDatabase extends RoomDatabase {

    /**
     * Static and public, so one CipherProvider is shared by every database instance. It is null
     * until something assigns it.
     */
    public static CipherProvider cipher;

    /**
     * Which tables an accessor reaches is decided by its declared DAO return type, not by the
     * method name. Check the return type before relying on a name.
     */
    public abstract WalletDao walletDao();

    public abstract BchTransactionDao transactionDao();

    public abstract TonTransactionDao contactDao();

    public abstract TonWalletMetadataDao historyDao();

    public abstract TonLiquidityDao favoriteDao();

    public abstract TonLiquidityInfoDao logDao();

    public abstract CommonWalletDao bookmarkDao();

    public abstract TransactionDao dappDao();

    public abstract AppDao settingsDao();

    public abstract ItemDao userDao();

    public abstract NetworkDao networkDao();

    public abstract WalletNameDao marketDao();

    public abstract RecordDao backupDao();

    public abstract FiatCurrencyDao priceDao();

    public abstract AssetDao transferDao();

    public abstract DeviceAssetDao deviceDao();

    public abstract BlockNumberDao pendingDao();

    public abstract CoinStatusDao statusDao();

    public abstract CacheFiatCurrencyDao syncDao();

    public abstract ProfileSettingsDao cacheDao();

    public abstract CacheSettingsDao cacheSettingDao();

    public abstract RateDao rateDao();

    public abstract WalletMetadataDao favoriteNetworkDao();

    public abstract ProfitDao proposalDao();

    public abstract TokenWalletNameDao proposalVoteDao();

    public abstract TokenDao tokenDao();

    public abstract AccountDao assetDao();

    public abstract TransferRequestDao balanceDao();

    public abstract BnbWalletDao accountDao();

    public abstract BnbTransactionDao ethAccountDao();

    public abstract WalletLimitDao eosAccountDao();

    public abstract TransactionLimitDao eosKeyDao();

    public abstract AccountLimitDao ethTokenDao();

    public abstract ElbeVikListDao bnbTransactionDao();

    public abstract EthTransactionDao tokenListItemDao();

    public abstract BtcAddressDao btcAddressDao();

    public abstract BtcStakeDao btcStakeDao();

    public abstract EthAddressDao ethAddressDao();

    public abstract EthTransferDao ethTransferDao();

    public abstract ExchangeWalletInfoDao exchangeWalletInfoDao();

    public abstract ExchangeWalletNameCacheDao exchangeWalletNameCacheDao();

    public abstract CurrencyRateDao currencyRateDao();

    public abstract NotificationWalletDao notificationWalletDao();

    public abstract WalletAccountDao walletAccountDao();
}
