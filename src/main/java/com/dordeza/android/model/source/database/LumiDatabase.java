/*
 * Declares the app's Room database as an abstract class: each abstract no-argument method hands
 * out one DAO and is left to a subclass to implement. getDependencies lets a subclass report which
 * type converter classes each DAO class needs. The class also holds a static cipher provider.
 * Accessor names often differ from the DAO type they return, so choose an accessor by its return
 * type.
 */
package com.dordeza.android.model.source.database;

import androidx.room.RoomDatabase;

import app.crypto.CipherProvider;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.InactiveWalletDao;
import app.data.dao.ItemDao;
import app.data.dao.ProfileDao;
import app.data.dao.SuggestedTokenDao;
import app.db.btc.wallet.dao.BtcAddressDao;
import app.db.btc.wallet.dao.BtcTransactionDao;
import app.db.buy.BuyTransactionDao;
import app.db.buy.BuyWalletNameDao;
import app.db.exchange.ExchangeWalletNameDao;
import app.db.exchange.ExchangeWalletNameStore;
import app.eos.account.dao.ContactDao;
import app.eos.account.dao.ElbeVikListDao;
import app.eos.account.dao.TransferRequestDao;
import app.exchange.dao.ExchangeDao;
import app.market.cache.BlockDao;
import app.market.cache.CoinDao;
import app.market.cache.NewsDao;
import app.ton.db.dao.BriverixInfoDao;
import app.ton.db.dao.StakeDao;
import app.wallet.db.dao.AccountDao2;
import app.wallet.db.dao.EthTransactionDao;
import app.wallet.db.dao.TokenDao;

import java.util.List;
import java.util.Map;

public abstract class LumiDatabase extends RoomDatabase {

    /**
     * Static, so one value is shared by every instance and by all code in the process; it is
     * public and can be reassigned from anywhere.
     */
    public static CipherProvider cipher;

    public abstract AccountDao2 walletDao();

    public abstract EthTransactionDao transactionDao();

    /**
     * Several DAO classes share a simple name, such as TransactionDao, WalletDao, AccountDao,
     * RecordDao, AssetDao and RateDao, so they are written with fully qualified names to keep them
     * apart.
     */
    public abstract app.ton.db.dao.TransactionDao contactDao();

    public abstract StakeDao historyDao();

    public abstract app.ton.db.dao.RecordDao favoriteDao();

    public abstract BriverixInfoDao logDao();

    public abstract app.wallet.storage.dao.WalletDao bookmarkDao();

    public abstract ProfileDao settingsDao();

    public abstract ItemDao userDao();

    /**
     * networkDao returns ExchangeWalletNameStore, the only accessor here whose return type does
     * not end in Dao.
     */
    public abstract ExchangeWalletNameStore networkDao();

    public abstract InactiveWalletDao marketDao();

    /**
     * Returns app.data.dao.RecordDao, which is a different type from the app.ton.db.dao.RecordDao
     * returned by favoriteDao.
     */
    public abstract app.data.dao.RecordDao backupDao();

    public abstract FiatCurrencyDao priceDao();

    public abstract app.wallet.db.dao.AssetDao transferDao();

    public abstract app.data.dao.AssetDao deviceDao();

    public abstract BlockDao pendingDao();

    public abstract CoinDao statusDao();

    public abstract app.market.cache.RateDao syncDao();

    public abstract ExchangeWalletNameDao cacheDao();

    public abstract ExchangeDao cacheSettingDao();

    public abstract SuggestedTokenDao rateDao();

    public abstract BuyTransactionDao proposalDao();

    public abstract BuyWalletNameDao proposalVoteDao();

    public abstract TokenDao tokenDao();

    public abstract app.eos.account.dao.AccountDao assetDao();

    public abstract ContactDao balanceDao();

    /**
     * accountDao, ethAccountDao and assetDao return three different AccountDao or WalletDao types
     * from separate packages, so a change to one of those classes affects only its own accessor.
     */
    public abstract app.wallet.dao.WalletDao accountDao();

    public abstract app.wallet.db.dao.AccountDao ethAccountDao();

    public abstract app.eos.account.dao.TransactionDao eosAccountDao();

    public abstract TransferRequestDao eosKeyDao();

    public abstract ElbeVikListDao bnbTransactionDao();

    public abstract app.data.dao.WalletDao notificationDao();

    public abstract NewsDao newsDao();

    public abstract app.wallet.storage.dao.TransactionDao walletsDao();

    /**
     * The bch, bnb and btc packages each contribute a TransactionDao and WalletDao pair, told
     * apart here only by package.
     */
    public abstract app.bch.dao.TransactionDao sessionDao();

    public abstract app.bch.dao.WalletDao tokenMetaDao();

    public abstract app.bnb.dao.TransactionDao limitDao();

    public abstract app.bnb.dao.WalletDao limitHistoryDao();

    public abstract BtcTransactionDao stakeDao();

    public abstract BtcAddressDao stakeHistoryDao();

    public abstract app.btc.db.dao.TransactionDao voteDao();

    public abstract app.btc.db.dao.WalletDao voteHistoryDao();

    public abstract app.data.dao.RateDao ledgerDao();

    public abstract app.wallet.dao.TransactionDao addressBookDao();

    /** DAO classes mapped to the type converters each one requires. */
    public abstract Map<Class<?>, List<Class<?>>> getDependencies();
}
