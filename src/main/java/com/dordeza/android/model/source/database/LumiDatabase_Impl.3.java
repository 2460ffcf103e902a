package com.dordeza.android.model.source.database;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Lazily created DAO accessors of the database implementation and the map of DAO classes.
public final class LumiDatabase_Impl extends LumiDatabase {
    /**
     * These fields cache one DAO each and are read without a lock, so they must stay volatile.
     * Otherwise a thread could see a non-null reference before the object's construction is
     * visible to it.
     */
    public volatile app.data.source.local.database.room.dao.storage.WalletDao dogeWalletDao;
    public volatile app.ton.db.dao.StakeDao tonStakeDao;
    public volatile app.db.exchange.ExchangeWalletNameStore exchangeWalletNameStore;
    public volatile app.data.dao.FiatCurrencyDao fiatCurrencyDao;
    public volatile app.data.dao.ProfileDao profileDao;
    public volatile app.data.dao.ItemDao itemDao;
    public volatile app.data.source.local.database.room.dao.wallet.WalletDao walletDao;

    /**
     * Returns one shared instance for the life of this database. The first caller builds it and
     * every later caller gets the same object.
     */
    @Override
    public app.data.source.local.database.room.dao.storage.WalletDao bookmarkDao() {
        // This unlocked read handles every call after the first without taking the monitor. It is
        // correct only because the field is volatile.
        if (dogeWalletDao != null) return dogeWalletDao;
        // Every accessor in this class locks on the database object itself. First-time creation of
        // different DAOs is therefore serialized, and any other code that synchronizes on this
        // instance delays it too.
        synchronized (this) {
            // The field is checked again under the lock because two threads may both pass the
            // unlocked check. Without this check each would build its own instance and one would
            // be overwritten.
            if (dogeWalletDao == null) {
                // The DAO is handed this database, so it lives and dies with this instance rather
                // than being shared across databases.
                dogeWalletDao = new app.data.source.local.database.room.dao.storage.WalletDaoImpl(this);
            }
            return dogeWalletDao;
        }
    }
    
    /**
     * Builds a new map on every call, so a caller that changes the result affects no one else.
     * Every listed DAO class maps to an empty list.
     */
    @Override
    public java.util.Map<Class<?>, List<Class<?>>> getDependencies() {
        HashMap<Class<?>, List<Class<?>>> _deps = new HashMap<Class<?>, List<Class<?>>>();
        // A class missing from this map has no entry at all, which is not the same as mapping to
        // an empty list. A new DAO type must be added here as well as given an accessor.
        _deps.put(app.data.source.local.database.room.dao.RateDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.RecordDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.exchange.ExchangeWalletNameStore.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.FiatCurrencyDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.ProfileDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.ItemDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.buy.BuyTransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.btc.wallet.dao.BtcTransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.bch.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.wallet.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.btc.wallet.dao.BtcAddressDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.wallet.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.bch.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.eos.AccountDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.eos.account.dao.ContactDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.eos.account.dao.ElbeVikListDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.eos.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.eos.account.dao.TransferRequestDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.db.dao.TokenDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.eth.AssetDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.db.dao.EthTransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.db.dao.AccountDao2.class, Collections.<Class<?>>emptyList());
        // Several entries share a simple name such as WalletDao or TransactionDao but differ by
        // package. Each key is a distinct class, so none replaces another.
        _deps.put(app.data.source.local.database.room.dao.storage.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.storage.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.exchange.dao.ExchangeDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.InactiveWalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.AssetDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.SuggestedTokenDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.eth.AccountDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.btc.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.btc.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.ton.RecordDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.ton.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.bnb.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.bnb.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.source.local.database.room.dao.market.RateDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.market.cache.NewsDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.market.cache.CoinDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.market.cache.BlockDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.buy.BuyWalletNameDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.exchange.ExchangeWalletNameDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.ton.db.dao.StakeDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.ton.db.dao.BriverixInfoDao.class, Collections.<Class<?>>emptyList());
        return _deps;
    }
    
    /**
     * The field name and the accessor name below do not match the type. The declared type decides
     * what callers receive.
     */
    public volatile app.data.source.local.database.room.dao.AssetDao ethTokenDao;

    @Override
    public app.data.source.local.database.room.dao.AssetDao deviceDao() {
        if (ethTokenDao != null) return ethTokenDao;
        synchronized (this) {
            if (ethTokenDao == null) {
                // The object built here comes from app.data.dao, not from the package of the
                // declared type. The assignment compiles only while AssetDaoImpl implements
                // room.dao.AssetDao.
                ethTokenDao = new app.data.dao.AssetDaoImpl(this);
            }
            return ethTokenDao;
        }
    }
    
    public volatile app.data.source.local.database.room.dao.bch.TransactionDao xdcWalletDao;

    @Override
    public app.data.source.local.database.room.dao.bch.TransactionDao sessionDao() {
        if (xdcWalletDao != null) return xdcWalletDao;
        synchronized (this) {
            if (xdcWalletDao == null) {
                xdcWalletDao = new app.data.source.local.database.room.dao.bch.TransactionDaoImpl(this);
            }
            return xdcWalletDao;
        }
    }
    
    public volatile app.data.source.local.database.room.dao.bch.WalletDao walletInfoDao;

    @Override
    public app.data.source.local.database.room.dao.bch.WalletDao tokenMetaDao() {
        if (walletInfoDao != null) return walletInfoDao;
        synchronized (this) {
            if (walletInfoDao == null) {
                walletInfoDao = new app.data.source.local.database.room.dao.bch.WalletDaoImpl(this);
            }
            return walletInfoDao;
        }
    }
    
    public volatile app.data.source.local.database.room.dao.bnb.TransactionDao eosWalletDao;

    @Override
    public app.data.source.local.database.room.dao.bnb.TransactionDao limitDao() {
        if (eosWalletDao != null) return eosWalletDao;
        synchronized (this) {
            if (eosWalletDao == null) {
                eosWalletDao = new app.data.source.local.database.room.dao.bnb.TransactionDaoImpl(this);
            }
            return eosWalletDao;
        }
    }
    
    public volatile app.data.source.local.database.room.dao.bnb.WalletDao bnbDao;

    @Override
    public app.data.source.local.database.room.dao.bnb.WalletDao limitHistoryDao() {
        if (bnbDao != null) return bnbDao;
        synchronized (this) {
            if (bnbDao == null) {
                bnbDao = new app.data.source.local.database.room.dao.bnb.WalletDaoImpl(this);
            }
            return bnbDao;
        }
    }
    
    public volatile app.db.btc.wallet.dao.BtcTransactionDao kycDao;

    @Override
    public app.db.btc.wallet.dao.BtcTransactionDao stakeDao() {
        if (kycDao != null) return kycDao;
        synchronized (this) {
            if (kycDao == null) {
                kycDao = new app.db.btc.wallet.dao.BtcTransactionDaoImpl(this);
            }
            return kycDao;
        }
    }
    
    public volatile app.db.btc.wallet.dao.BtcAddressDao btcvWalletDao;

    @Override
    public app.db.btc.wallet.dao.BtcAddressDao stakeHistoryDao() {
        if (btcvWalletDao != null) return btcvWalletDao;
        synchronized (this) {
            if (btcvWalletDao == null) {
                // The declared type is BtcAddressDao but the object built is BtcWalletDaoImpl.
                // That class must keep implementing BtcAddressDao for this line to compile.
                btcvWalletDao = new app.db.btc.wallet.dao.BtcWalletDaoImpl(this);
            }
            return btcvWalletDao;
        }
    }
    
    public volatile app.data.source.local.database.room.dao.btc.TransactionDao limitsDao;

    @Override
    public app.data.source.local.database.room.dao.btc.TransactionDao voteDao() {
        if (limitsDao != null) return limitsDao;
        synchronized (this) {
            if (limitsDao == null) {
                limitsDao = new app.data.source.local.database.room.dao.btc.TransactionDaoImpl(this);
            }
            return limitsDao;
        }
    }
    
    public volatile app.data.source.local.database.room.dao.btc.WalletDao btcWalletDao;

    @Override
    public app.data.source.local.database.room.dao.btc.WalletDao voteHistoryDao() {
        if (btcWalletDao != null) return btcWalletDao;
        synchronized (this) {
            if (btcWalletDao == null) {
                btcWalletDao = new app.data.source.local.database.room.dao.btc.WalletDaoImpl(this);
            }
            return btcWalletDao;
        }
    }
    
    public volatile app.db.buy.BuyTransactionDao sellDao;

    @Override
    public app.db.buy.BuyTransactionDao proposalDao() {
        if (sellDao != null) return sellDao;
        synchronized (this) {
            if (sellDao == null) {
                sellDao = new app.db.buy.BuyTransactionDaoImpl(this);
            }
            return sellDao;
        }
    }
    
    public volatile app.db.buy.BuyWalletNameDao exchangeWalletNameDao;

    @Override
    public app.db.buy.BuyWalletNameDao proposalVoteDao() {
        if (exchangeWalletNameDao != null) return exchangeWalletNameDao;
        synchronized (this) {
            if (exchangeWalletNameDao == null) {
                exchangeWalletNameDao = new app.db.buy.BuyWalletNameDaoImpl(this);
            }
            return exchangeWalletNameDao;
        }
    }
    
    public volatile app.data.source.local.database.room.dao.RateDao tokenRateDao;

    @Override
    public app.data.source.local.database.room.dao.RateDao ledgerDao() {
        if (tokenRateDao != null) return tokenRateDao;
        synchronized (this) {
            if (tokenRateDao == null) {
                // RateDaoImpl here is the one in app.data.dao, not the market.RateDao type. This
                // accessor always returns the room.dao.RateDao view.
                tokenRateDao = new app.data.dao.RateDaoImpl(this);
            }
            return tokenRateDao;
        }
    }
    
    public volatile app.data.source.local.database.room.dao.RecordDao ethAccountDao;

    @Override
    public app.data.source.local.database.room.dao.RecordDao backupDao() {
        if (ethAccountDao != null) return ethAccountDao;
        synchronized (this) {
            if (ethAccountDao == null) {
                // The cached object is a CredentialDaoImpl. Callers reach it only through the
                // RecordDao type.
                ethAccountDao = new app.data.dao.CredentialDaoImpl(this);
            }
            return ethAccountDao;
        }
    }
    
    public volatile app.data.source.local.database.room.dao.wallet.TransactionDao walletAddressDao;

    @Override
    public app.data.source.local.database.room.dao.wallet.TransactionDao addressBookDao() {
        if (walletAddressDao != null) return walletAddressDao;
        synchronized (this) {
            if (walletAddressDao == null) {
                walletAddressDao = new app.data.source.local.database.room.dao.wallet.TransactionDaoImpl(this);
            }
            return walletAddressDao;
        }
    }
}
