/*
 * Room database implementation that creates the SQLite schema, checks it against the expected
 * layout whenever the file is opened, and hands out one lazily built DAO object per interface.
 * Room first calls createOpenHelper, which wires a RoomOpenHelper to the delegate defined there.
 * On a new file the helper runs createAllTables, then onValidateSchema, which stops at the first
 * table whose columns, foreign keys or indices differ, then onOpen, which turns on foreign keys
 * and starts the invalidation tracker. Each DAO getter fills one volatile field under a lock on
 * this database, so repeated calls return the same instance. tableNames supplies the table list to
 * both dropAllTables and clearAllTables, so those two act on the same set of tables.
 */
package com.dordeza.android.model.source.database;

import androidx.room.InvalidationTracker;
import app.data.dao.FiatCurrencyDao;
import app.data.dao.FiatCurrencyDaoImpl;
import app.data.dao.InactiveWalletDao;
import app.data.dao.InactiveWalletDaoImpl;
import app.data.dao.ItemDao;
import app.data.dao.LimitDaoImpl;
import app.data.dao.ProfileDao;
import app.data.dao.ProfileDaoImpl;
import app.data.dao.PromoCardDaoImpl;
import app.data.dao.SuggestedTokenDao;
import app.data.dao.SuggestedTokenDaoImpl;
import app.db.btc.wallet.dao.BtcAddressDao;
import app.db.btc.wallet.dao.BtcTransactionDao;
import app.wallet.dao.WalletDaoImpl;
import app.eos.account.dao.ContactDao;
import app.eos.account.dao.ElbeVikDaoImpl;
import app.eos.account.dao.ElbeVikListDao;
import app.eos.account.dao.EosTransactionDaoImpl;
import app.eos.account.dao.EosWalletDaoImpl;
import app.eos.account.dao.TokenTransactionDaoImpl;
import app.eos.account.dao.TransferRequestDao;
import app.wallet.db.dao.AccountDao2;
import app.wallet.db.dao.EthTokenTransactionDaoImpl;
import app.wallet.db.dao.EthTransactionDao;
import app.wallet.db.dao.EthTransactionDaoImpl;
import app.wallet.db.dao.EthWalletDaoImpl;
import app.wallet.db.dao.TokenDao;
import app.wallet.db.dao.TokenDaoImpl;
import app.market.cache.BlockDao;
import app.market.cache.BlockDaoImpl;
import app.market.cache.CoinDao;
import app.market.cache.MarketWatchlistDao;
import app.market.cache.NewsDao;
import app.market.cache.NewsDaoImpl;
import app.market.cache.RateDaoImpl;
import app.ton.db.dao.BriverixInfoDao;
import app.ton.db.dao.BriverixInfoDaoImpl;
import app.ton.db.dao.StakeDao;
import app.ton.db.dao.StakeDaoImpl;
import app.ton.db.dao.TonWalletDaoImpl;
import app.db.buy.BuyTransactionDao;
import app.db.buy.BuyWalletNameDao;
import app.db.exchange.ExchangeDaoImpl;
import app.db.exchange.ExchangeWalletNameDao;
import app.db.exchange.ExchangeWalletNameDaoImpl;
import app.db.exchange.ExchangeWalletNameStore;
import app.exchange.dao.ExchangeDao;
import app.exchange.dao.SellTransactionDaoImpl;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.content.Context;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import common.util.text.helpers.LayoutInflaterHelper;
import java.util.Arrays;
import java.util.HashSet;
/**
 * Concrete database that overrides the abstract DAO getters of LumiDatabase, the invalidation
 * tracker factory, the open helper factory and table clearing. The DAO fields below are public and
 * volatile, and a getter builds a new instance whenever its field reads null, so if outside code
 * assigns null to a field, the next call to that getter builds a fresh object.
 */
public final class LumiDatabase_Impl extends LumiDatabase {
  /**
   * Cached app.eos.account.dao.AccountDao. assetDao() fills it with an
   * app.eos.account.dao.AccountDaoImpl, and it stays null until that first call.
   */
  public volatile app.eos.account.dao.AccountDao credentialDao;

  /**
   * ContactDao instance behind balanceDao(). Once built it holds an ElbeVikDaoImpl; before that it
   * is null.
   */
  public volatile ContactDao fiatCurrencyDao;

  /**
   * ElbeVikListDao cached by bnbTransactionDao(), which stores a TokenTransactionDaoImpl here.
   */
  public volatile ElbeVikListDao profileDao;

  /**
   * Holds the app.eos.account.dao.TransactionDao that eosAccountDao() builds as an
   * EosTransactionDaoImpl.
   */
  public volatile app.eos.account.dao.TransactionDao promoCardDao;

  /**
   * TransferRequestDao that eosKeyDao() sets to an EosWalletDaoImpl on first use.
   */
  public volatile TransferRequestDao coinRateDao;

  /**
   * TokenDao returned by tokenDao(); it holds a TokenDaoImpl after the first call.
   */
  public volatile TokenDao exchangeDao;

  /**
   * app.wallet.db.dao.AssetDao that transferDao() fills with an EthTokenTransactionDaoImpl.
   */
  public volatile app.wallet.db.dao.AssetDao buyTransactionDao;

  /**
   * EthTransactionDao kept for transactionDao() and built as an EthTransactionDaoImpl.
   */
  public volatile EthTransactionDao btcWalletDao;

  /**
   * AccountDao2 kept for walletDao() and built as an EthWalletDaoImpl.
   */
  public volatile AccountDao2 bchWalletDao;

  /**
   * app.wallet.storage.dao.WalletDao that bookmarkDao() writes with the WalletDaoImpl from the
   * same package.
   */
  public volatile app.wallet.storage.dao.WalletDao dogeWalletDao;

  /**
   * app.wallet.storage.dao.TransactionDao that walletsDao() writes with that package's
   * TransactionDaoImpl.
   */
  public volatile app.wallet.storage.dao.TransactionDao eosAccountDao;

  /**
   * ExchangeDao from app.exchange.dao, cached by cacheSettingDao() as a SellTransactionDaoImpl.
   */
  public volatile ExchangeDao tokenDao;

  /**
   * InactiveWalletDao behind marketDao(); it holds an InactiveWalletDaoImpl once created.
   */
  public volatile InactiveWalletDao elbeVikDao;

  /**
   * app.data.dao.AssetDao behind deviceDao(), created as app.data.dao.AssetDaoImpl. It is a
   * different type from the app.wallet.db.dao.AssetDao held in buyTransactionDao.
   */
  public volatile app.data.dao.AssetDao ethTokenDao;

  /**
   * app.data.dao.WalletDao behind notificationDao(), created as a LimitDaoImpl.
   */
  public volatile app.data.dao.WalletDao ethTransactionDao;

  /**
   * SuggestedTokenDao cached by rateDao() as a SuggestedTokenDaoImpl.
   */
  public volatile SuggestedTokenDao ethWalletDao;

  /**
   * app.wallet.db.dao.AccountDao cached by ethAccountDao() as that package's AccountDaoImpl. It is
   * a different type from the app.eos.account.dao.AccountDao held in credentialDao.
   */
  public volatile app.wallet.db.dao.AccountDao sellTransactionDao;

  /**
   * app.btc.db.dao.WalletDao that voteHistoryDao() keeps as an app.btc.db.dao.WalletDaoImpl.
   */
  public volatile app.btc.db.dao.WalletDao btcDbWalletDao;

  /**
   * app.btc.db.dao.TransactionDao that voteDao() keeps as that package's TransactionDaoImpl.
   */
  public volatile app.btc.db.dao.TransactionDao limitsDao;

  /**
   * app.ton.db.dao.RecordDao cached by favoriteDao() as a TonWalletDaoImpl.
   */
  public volatile app.ton.db.dao.RecordDao suggestedTokenDao;

  /**
   * app.ton.db.dao.TransactionDao cached by contactDao() as app.ton.db.dao.TransactionDaoImpl.
   */
  public volatile app.ton.db.dao.TransactionDao xdcDao;

  /**
   * app.bnb.dao.WalletDao written by limitHistoryDao() with the WalletDaoImpl of the same package.
   */
  public volatile app.bnb.dao.WalletDao bnbDao;

  /**
   * app.bnb.dao.TransactionDao written by limitDao() with the TransactionDaoImpl of the same
   * package.
   */
  public volatile app.bnb.dao.TransactionDao eosWalletDao;

  /**
   * app.market.cache.RateDao behind syncDao(), built as the RateDaoImpl imported from
   * app.market.cache.
   */
  public volatile app.market.cache.RateDao tonStakeDao;

  /**
   * NewsDao behind newsDao(), built as a NewsDaoImpl.
   */
  public volatile NewsDao dogeWalletDao2;

  /**
   * CoinDao behind statusDao(); the object stored here is a MarketWatchlistDao.
   */
  public volatile CoinDao tonBriverixDao;

  /**
   * BlockDao behind pendingDao(), built as a BlockDaoImpl.
   */
  public volatile BlockDao buyWalletNameDao;

  /**
   * BuyWalletNameDao held for proposalVoteDao(), which builds an app.db.buy.BuyWalletNameDaoImpl.
   */
  public volatile BuyWalletNameDao exchangeWalletNameDao;

  /**
   * ExchangeWalletNameDao held for cacheDao() and built as an ExchangeWalletNameDaoImpl.
   */
  public volatile ExchangeWalletNameDao marketDao;

  /**
   * StakeDao held for historyDao() and built as a StakeDaoImpl.
   */
  public volatile StakeDao marketRateDao;

  /**
   * BriverixInfoDao held for logDao() and built as a BriverixInfoDaoImpl.
   */
  public volatile BriverixInfoDao marketNewsDao;

  /**
   * app.data.dao.RateDao cached by ledgerDao(). It is distinct from the app.market.cache.RateDao
   * in tonStakeDao.
   */
  public volatile app.data.dao.RateDao tokenRateDao;

  /**
   * app.data.dao.RecordDao cached by backupDao() as a CredentialDaoImpl. It is distinct from the
   * app.ton.db.dao.RecordDao in suggestedTokenDao.
   */
  public volatile app.data.dao.RecordDao ethAccountDao;

  /**
   * ExchangeWalletNameStore cached by networkDao() as an ExchangeDaoImpl.
   */
  public volatile ExchangeWalletNameStore exchangeWalletNameStore;

  /**
   * FiatCurrencyDao cached by priceDao() as a FiatCurrencyDaoImpl.
   */
  public volatile FiatCurrencyDao fiatCurrencyListDao;

  /**
   * ProfileDao cached by settingsDao() as a ProfileDaoImpl.
   */
  public volatile ProfileDao profileListDao;

  /**
   * ItemDao cached by userDao() as a PromoCardDaoImpl.
   */
  public volatile ItemDao itemDao;

  /**
   * BuyTransactionDao cached by proposalDao() as an app.db.buy.BuyTransactionDaoImpl.
   */
  public volatile BuyTransactionDao sellDao;

  /**
   * BtcTransactionDao cached by stakeDao() as an app.db.btc.wallet.dao.BtcTransactionDaoImpl.
   */
  public volatile BtcTransactionDao kycDao;

  /**
   * app.bch.dao.TransactionDao kept for sessionDao() and built from the same package's
   * TransactionDaoImpl.
   */
  public volatile app.bch.dao.TransactionDao xdcWalletDao;

  /**
   * app.wallet.dao.TransactionDao kept for addressBookDao() and built from the same package's
   * TransactionDaoImpl.
   */
  public volatile app.wallet.dao.TransactionDao bnbWalletDao;

  /**
   * BtcAddressDao kept for stakeHistoryDao(), which stores a BtcWalletDaoImpl here.
   */
  public volatile BtcAddressDao btcvWalletDao;

  /**
   * app.wallet.dao.WalletDao kept for accountDao() and built as the imported WalletDaoImpl.
   */
  public volatile app.wallet.dao.WalletDao walletAddressDao;

  /**
   * app.bch.dao.WalletDao kept for tokenMetaDao() and built from the same package's WalletDaoImpl.
   */
  public volatile app.bch.dao.WalletDao walletInfoDao;

  /**
   * Returns the app.wallet.dao.WalletDao cached in walletAddressDao, creating a WalletDaoImpl
   * bound to this database on the first call. Every DAO getter in this class repeats this
   * double-checked pattern: an unlocked read serves the common case, and only a null read takes
   * the lock on this database.
   */
  @Override
  public app.wallet.dao.WalletDao accountDao() {
    // Fast path: once the field is set, no lock is taken. Because the field is volatile, this read
    // sees a reference that another thread wrote inside the lock, along with the fully built
    // object behind it.
    if (walletAddressDao != null) {
      return walletAddressDao;
    } else {
      // Every getter locks the same monitor, this, so two different DAOs being built at the same
      // time also wait on each other.
      synchronized(this) {
        // Check again under the lock. Another thread may have built the instance between the
        // unlocked read and entering the monitor; without this check both threads would construct
        // one, and the first would be overwritten.
        if(walletAddressDao == null) {
          walletAddressDao = new WalletDaoImpl(this);
        }
        // Returning inside the lock gives the caller whichever instance ended up in the field, no
        // matter which thread wrote it.
        return walletAddressDao;
      }
    }
  }

  /**
   * Builds an app.eos.account.dao.AccountDaoImpl into credentialDao on first use. The fully
   * qualified names keep it apart from app.wallet.db.dao.AccountDao, which ethAccountDao()
   * returns.
   */
  @Override
  public app.eos.account.dao.AccountDao assetDao() {
    if (credentialDao != null) {
      return credentialDao;
    } else {
      synchronized(this) {
        if(credentialDao == null) {
          credentialDao = new app.eos.account.dao.AccountDaoImpl(this);
        }
        return credentialDao;
      }
    }
  }

  /**
   * Getter for ContactDao. The instance created on the first call is an ElbeVikDaoImpl stored in
   * fiatCurrencyDao, and every later call returns that same object.
   */
  @Override
  public ContactDao balanceDao() {
    if (fiatCurrencyDao != null) {
      return fiatCurrencyDao;
    } else {
      synchronized(this) {
        if(fiatCurrencyDao == null) {
          fiatCurrencyDao = new ElbeVikDaoImpl(this);
        }
        return fiatCurrencyDao;
      }
    }
  }

  /**
   * Returns the ElbeVikListDao held in profileDao, constructing a TokenTransactionDaoImpl the
   * first time the field reads null.
   */
  @Override
  public ElbeVikListDao bnbTransactionDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new TokenTransactionDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  /**
   * Returns the app.eos.account.dao.TransactionDao in promoCardDao and builds an
   * EosTransactionDaoImpl only once. The field named eosAccountDao belongs to walletsDao(); this
   * getter reads and writes promoCardDao.
   */
  @Override
  public app.eos.account.dao.TransactionDao eosAccountDao() {
    if (promoCardDao != null) {
      return promoCardDao;
    } else {
      synchronized(this) {
        if(promoCardDao == null) {
          promoCardDao = new EosTransactionDaoImpl(this);
        }
        return promoCardDao;
      }
    }
  }

  /**
   * Returns the TransferRequestDao in coinRateDao, creating an EosWalletDaoImpl with this database
   * when the field is still null.
   */
  @Override
  public TransferRequestDao eosKeyDao() {
    if (coinRateDao != null) {
      return coinRateDao;
    } else {
      synchronized(this) {
        if(coinRateDao == null) {
          coinRateDao = new EosWalletDaoImpl(this);
        }
        return coinRateDao;
      }
    }
  }

  /**
   * Returns the app.wallet.db.dao.AccountDao stored in sellTransactionDao, built once as that
   * package's AccountDaoImpl. The field named ethAccountDao is used by backupDao(), not by this
   * getter.
   */
  @Override
  public app.wallet.db.dao.AccountDao ethAccountDao() {
    if (sellTransactionDao != null) {
      return sellTransactionDao;
    } else {
      synchronized(this) {
        if(sellTransactionDao == null) {
          sellTransactionDao = new app.wallet.db.dao.AccountDaoImpl(this);
        }
        return sellTransactionDao;
      }
    }
  }

  /**
   * Returns the TokenDao held in exchangeDao, creating a TokenDaoImpl on first use. The field
   * called tokenDao is used by cacheSettingDao() instead.
   */
  @Override
  public TokenDao tokenDao() {
    if (exchangeDao != null) {
      return exchangeDao;
    } else {
      synchronized(this) {
        if(exchangeDao == null) {
          exchangeDao = new TokenDaoImpl(this);
        }
        return exchangeDao;
      }
    }
  }

  /**
   * Returns the app.wallet.db.dao.AssetDao in buyTransactionDao; the object constructed on the
   * first call is an EthTokenTransactionDaoImpl.
   */
  @Override
  public app.wallet.db.dao.AssetDao transferDao() {
    if (buyTransactionDao != null) {
      return buyTransactionDao;
    } else {
      synchronized(this) {
        if(buyTransactionDao == null) {
          buyTransactionDao = new EthTokenTransactionDaoImpl(this);
        }
        return buyTransactionDao;
      }
    }
  }

  /**
   * Returns the EthTransactionDao cached in btcWalletDao, building an EthTransactionDaoImpl the
   * first time.
   */
  @Override
  public EthTransactionDao transactionDao() {
    if (btcWalletDao != null) {
      return btcWalletDao;
    } else {
      synchronized(this) {
        if(btcWalletDao == null) {
          btcWalletDao = new EthTransactionDaoImpl(this);
        }
        return btcWalletDao;
      }
    }
  }

  /**
   * Returns the AccountDao2 cached in bchWalletDao, building an EthWalletDaoImpl the first time.
   */
  @Override
  public AccountDao2 walletDao() {
    if (bchWalletDao != null) {
      return bchWalletDao;
    } else {
      synchronized(this) {
        if(bchWalletDao == null) {
          bchWalletDao = new EthWalletDaoImpl(this);
        }
        return bchWalletDao;
      }
    }
  }

  /**
   * Returns the ExchangeWalletNameDao stored in the field marketDao, built once as an
   * ExchangeWalletNameDaoImpl. The method named marketDao() uses a different field, elbeVikDao.
   */
  @Override
  public ExchangeWalletNameDao cacheDao() {
    if (marketDao != null) {
      return marketDao;
    } else {
      synchronized(this) {
        if(marketDao == null) {
          marketDao = new ExchangeWalletNameDaoImpl(this);
        }
        return marketDao;
      }
    }
  }

  /**
   * Returns the ExchangeWalletNameStore in exchangeWalletNameStore, creating an ExchangeDaoImpl on
   * the first call.
   */
  @Override
  public ExchangeWalletNameStore networkDao() {
    if (exchangeWalletNameStore != null) {
      return exchangeWalletNameStore;
    } else {
      synchronized(this) {
        if(exchangeWalletNameStore == null) {
          exchangeWalletNameStore = new ExchangeDaoImpl(this);
        }
        return exchangeWalletNameStore;
      }
    }
  }

  /**
   * Returns the FiatCurrencyDao in fiatCurrencyListDao, creating a FiatCurrencyDaoImpl on the
   * first call.
   */
  @Override
  public FiatCurrencyDao priceDao() {
    if (fiatCurrencyListDao != null) {
      return fiatCurrencyListDao;
    } else {
      synchronized(this) {
        if(fiatCurrencyListDao == null) {
          fiatCurrencyListDao = new FiatCurrencyDaoImpl(this);
        }
        return fiatCurrencyListDao;
      }
    }
  }

  /**
   * Returns the InactiveWalletDao held in elbeVikDao, building an InactiveWalletDaoImpl once. The
   * field named marketDao is unrelated to this method and belongs to cacheDao().
   */
  @Override
  public InactiveWalletDao marketDao() {
    if (elbeVikDao != null) {
      return elbeVikDao;
    } else {
      synchronized(this) {
        if(elbeVikDao == null) {
          elbeVikDao = new InactiveWalletDaoImpl(this);
        }
        return elbeVikDao;
      }
    }
  }

  /**
   * Returns the app.data.dao.WalletDao kept in ethTransactionDao; the instance built on the first
   * call is a LimitDaoImpl.
   */
  @Override
  public app.data.dao.WalletDao notificationDao() {
    if (ethTransactionDao != null) {
      return ethTransactionDao;
    } else {
      synchronized(this) {
        if(ethTransactionDao == null) {
          ethTransactionDao = new LimitDaoImpl(this);
        }
        return ethTransactionDao;
      }
    }
  }

  /**
   * Returns the BlockDao kept in buyWalletNameDao, building a BlockDaoImpl the first time the
   * field is null.
   */
  @Override
  public BlockDao pendingDao() {
    if (buyWalletNameDao != null) {
      return buyWalletNameDao;
    } else {
      synchronized(this) {
        if(buyWalletNameDao == null) {
          buyWalletNameDao = new BlockDaoImpl(this);
        }
        return buyWalletNameDao;
      }
    }
  }

  /**
   * Returns the NewsDao kept in dogeWalletDao2, building a NewsDaoImpl the first time.
   */
  @Override
  public NewsDao newsDao() {
    if (dogeWalletDao2 != null) {
      return dogeWalletDao2;
    } else {
      synchronized(this) {
        if(dogeWalletDao2 == null) {
          dogeWalletDao2 = new NewsDaoImpl(this);
        }
        return dogeWalletDao2;
      }
    }
  }

  /**
   * Returns the app.market.cache.RateDao in tonStakeDao, created as the RateDaoImpl imported from
   * app.market.cache.
   */
  @Override
  public app.market.cache.RateDao syncDao() {
    if (tonStakeDao != null) {
      return tonStakeDao;
    } else {
      synchronized(this) {
        if(tonStakeDao == null) {
          tonStakeDao = new RateDaoImpl(this);
        }
        return tonStakeDao;
      }
    }
  }

  /**
   * Returns the CoinDao in tonBriverixDao. The instance created on the first call is a
   * MarketWatchlistDao, constructed with this database like the Impl classes used by the other
   * getters.
   */
  @Override
  public CoinDao statusDao() {
    if (tonBriverixDao != null) {
      return tonBriverixDao;
    } else {
      synchronized(this) {
        if(tonBriverixDao == null) {
          tonBriverixDao = new MarketWatchlistDao(this);
        }
        return tonBriverixDao;
      }
    }
  }

  /**
   * Returns the ProfileDao in profileListDao, constructing a ProfileDaoImpl on the first call.
   */
  @Override
  public ProfileDao settingsDao() {
    if (profileListDao != null) {
      return profileListDao;
    } else {
      synchronized(this) {
        if(profileListDao == null) {
          profileListDao = new ProfileDaoImpl(this);
        }
        return profileListDao;
      }
    }
  }

  /**
   * Returns the ItemDao in itemDao; what the first call builds is a PromoCardDaoImpl.
   */
  @Override
  public ItemDao userDao() {
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new PromoCardDaoImpl(this);
        }
        return itemDao;
      }
    }
  }

  /**
   * Returns the ExchangeDao from app.exchange.dao, stored in the field tokenDao and built once as
   * a SellTransactionDaoImpl.
   */
  @Override
  public ExchangeDao cacheSettingDao() {
    if (tokenDao != null) {
      return tokenDao;
    } else {
      synchronized(this) {
        if(tokenDao == null) {
          tokenDao = new SellTransactionDaoImpl(this);
        }
        return tokenDao;
      }
    }
  }

  /**
   * Returns the SuggestedTokenDao cached in ethWalletDao, constructing a SuggestedTokenDaoImpl on
   * first use.
   */
  @Override
  public SuggestedTokenDao rateDao() {
    if (ethWalletDao != null) {
      return ethWalletDao;
    } else {
      synchronized(this) {
        if(ethWalletDao == null) {
          ethWalletDao = new SuggestedTokenDaoImpl(this);
        }
        return ethWalletDao;
      }
    }
  }

  /**
   * Returns the BriverixInfoDao cached in marketNewsDao, constructing a BriverixInfoDaoImpl on
   * first use.
   */
  @Override
  public BriverixInfoDao logDao() {
    if (marketNewsDao != null) {
      return marketNewsDao;
    } else {
      synchronized(this) {
        if(marketNewsDao == null) {
          marketNewsDao = new BriverixInfoDaoImpl(this);
        }
        return marketNewsDao;
      }
    }
  }

  /**
   * Returns the StakeDao cached in marketRateDao, constructing a StakeDaoImpl on first use.
   */
  @Override
  public StakeDao historyDao() {
    if (marketRateDao != null) {
      return marketRateDao;
    } else {
      synchronized(this) {
        if(marketRateDao == null) {
          marketRateDao = new StakeDaoImpl(this);
        }
        return marketRateDao;
      }
    }
  }

  /**
   * Returns the app.ton.db.dao.TransactionDao stored in xdcDao, built as
   * app.ton.db.dao.TransactionDaoImpl. The fully qualified names separate it from the other
   * TransactionDao types of the eos, wallet, btc, bnb and bch packages.
   */
  @Override
  public app.ton.db.dao.TransactionDao contactDao() {
    if (xdcDao != null) {
      return xdcDao;
    } else {
      synchronized(this) {
        if(xdcDao == null) {
          xdcDao = new app.ton.db.dao.TransactionDaoImpl(this);
        }
        return xdcDao;
      }
    }
  }

  /**
   * Returns the app.ton.db.dao.RecordDao stored in suggestedTokenDao; the object built on the
   * first call is a TonWalletDaoImpl.
   */
  @Override
  public app.ton.db.dao.RecordDao favoriteDao() {
    if (suggestedTokenDao != null) {
      return suggestedTokenDao;
    } else {
      synchronized(this) {
        if(suggestedTokenDao == null) {
          suggestedTokenDao = new TonWalletDaoImpl(this);
        }
        return suggestedTokenDao;
      }
    }
  }

  /**
   * Creates the change tracker over every entity table in the schema. Observers can only register
   * for table names listed here, so a table added to createAllTables must also be added to this
   * list before anything can watch it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No table maps to a shadow table, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    // No database views are declared, so there is no mapping from a view to the tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // The names follow the same order in which onValidateSchema checks the tables, from
    // credentials to xdc_transactions.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "credentials","fiat_currencies","profiles","promo_card","coin_usd_rates","exchanges","buy_transactions","btc_transactions","bch_transactions","doge_transactions","btc_wallets","bch_wallets","doge_wallets","eos_accounts","tokens_eos","eos_token_transactions","eos_transactions","eos_wallets","eth_tokens","eth_token_transactions","eth_transactions","eth_wallets","sell_transactions","inactive_wallets","assets","limits","suggested_tokens","eth_accounts","btcv_transactions","btcv_wallets","bnb_wallets","bnb_transactions","ton_wallets","ton_transactions","market_rates","market_news","market_watchlist","market_blocks","buy_wallet_names","exchange_wallet_names","ton_stake","ton_briverix_info","xdc_wallets","xdc_transactions");
  }

  /**
   * Returns the app.wallet.storage.dao.TransactionDao held in the field eosAccountDao, creating
   * that package's TransactionDaoImpl on the first call. The method named eosAccountDao() uses
   * promoCardDao instead.
   */
  @Override
  public app.wallet.storage.dao.TransactionDao walletsDao() {
    if (eosAccountDao != null) {
      return eosAccountDao;
    } else {
      synchronized(this) {
        if(eosAccountDao == null) {
          eosAccountDao = new app.wallet.storage.dao.TransactionDaoImpl(this);
        }
        return eosAccountDao;
      }
    }
  }


    /**
     * Returns the app.wallet.storage.dao.WalletDao in dogeWalletDao, creating that package's
     * WalletDaoImpl the first time. This and the getters that follow use an early return instead
     * of an else branch; the locking and re-check behave the same as in accountDao().
     */
    @Override
    public app.wallet.storage.dao.WalletDao bookmarkDao() {
        // Unlocked read first; only a null value falls through to the synchronized block.
        if (dogeWalletDao != null) return dogeWalletDao;
        synchronized (this) {
            if (dogeWalletDao == null) {
                dogeWalletDao = new app.wallet.storage.dao.WalletDaoImpl(this);
            }
            return dogeWalletDao;
        }
    }
    
    /**
     * Builds a new mutable map on each call, with one key for each interface type returned by a
     * DAO getter in this class, and every key mapped to an empty class list. The keys are the
     * interfaces, not the Impl classes the getters construct, so a caller looking up an Impl class
     * gets null.
     */
    @Override
    public java.util.Map<Class<?>, List<Class<?>>> getDependencies() {
        HashMap<Class<?>, List<Class<?>>> _deps = new HashMap<Class<?>, List<Class<?>>>();
        // Collections.emptyList() is immutable, so a caller that tries to add to any value list
        // gets UnsupportedOperationException.
        _deps.put(app.data.dao.RateDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.RecordDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.exchange.ExchangeWalletNameStore.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.FiatCurrencyDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.ProfileDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.ItemDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.buy.BuyTransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.btc.wallet.dao.BtcTransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.bch.dao.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.dao.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.db.btc.wallet.dao.BtcAddressDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.dao.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.bch.dao.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.eos.account.dao.AccountDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.eos.account.dao.ContactDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.eos.account.dao.ElbeVikListDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.eos.account.dao.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.eos.account.dao.TransferRequestDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.db.dao.TokenDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.db.dao.AssetDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.db.dao.EthTransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.db.dao.AccountDao2.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.storage.dao.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.storage.dao.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.exchange.dao.ExchangeDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.InactiveWalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.AssetDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.data.dao.SuggestedTokenDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.wallet.db.dao.AccountDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.btc.db.dao.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.btc.db.dao.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.ton.db.dao.RecordDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.ton.db.dao.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.bnb.dao.WalletDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.bnb.dao.TransactionDao.class, Collections.<Class<?>>emptyList());
        _deps.put(app.market.cache.RateDao.class, Collections.<Class<?>>emptyList());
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
     * Returns the app.data.dao.AssetDao cached in ethTokenDao and builds app.data.dao.AssetDaoImpl
     * on first use. The qualified name separates it from app.wallet.db.dao.AssetDao, which
     * transferDao() returns.
     */
    @Override
    public app.data.dao.AssetDao deviceDao() {
        if (ethTokenDao != null) return ethTokenDao;
        synchronized (this) {
            if (ethTokenDao == null) {
                ethTokenDao = new app.data.dao.AssetDaoImpl(this);
            }
            return ethTokenDao;
        }
    }
    

    /**
     * Returns the app.bch.dao.TransactionDao kept in xdcWalletDao, creating the bch package's
     * TransactionDaoImpl the first time the field reads null.
     */
    @Override
    public app.bch.dao.TransactionDao sessionDao() {
        if (xdcWalletDao != null) return xdcWalletDao;
        synchronized (this) {
            if (xdcWalletDao == null) {
                xdcWalletDao = new app.bch.dao.TransactionDaoImpl(this);
            }
            return xdcWalletDao;
        }
    }
    

    /**
     * Returns the app.bch.dao.WalletDao kept in walletInfoDao, creating the bch package's
     * WalletDaoImpl on first use.
     */
    @Override
    public app.bch.dao.WalletDao tokenMetaDao() {
        if (walletInfoDao != null) return walletInfoDao;
        synchronized (this) {
            if (walletInfoDao == null) {
                walletInfoDao = new app.bch.dao.WalletDaoImpl(this);
            }
            return walletInfoDao;
        }
    }
    

    /**
     * Returns the app.bnb.dao.TransactionDao kept in eosWalletDao, creating the bnb package's
     * TransactionDaoImpl on first use.
     */
    @Override
    public app.bnb.dao.TransactionDao limitDao() {
        if (eosWalletDao != null) return eosWalletDao;
        synchronized (this) {
            if (eosWalletDao == null) {
                eosWalletDao = new app.bnb.dao.TransactionDaoImpl(this);
            }
            return eosWalletDao;
        }
    }
    

    /**
     * Returns the app.bnb.dao.WalletDao kept in bnbDao, creating the bnb package's WalletDaoImpl
     * on first use.
     */
    @Override
    public app.bnb.dao.WalletDao limitHistoryDao() {
        if (bnbDao != null) return bnbDao;
        synchronized (this) {
            if (bnbDao == null) {
                bnbDao = new app.bnb.dao.WalletDaoImpl(this);
            }
            return bnbDao;
        }
    }
    

    /**
     * Returns the BtcTransactionDao held in kycDao, constructing an
     * app.db.btc.wallet.dao.BtcTransactionDaoImpl the first time.
     */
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
    

    /**
     * Returns the BtcAddressDao held in btcvWalletDao; the object the first call stores is an
     * app.db.btc.wallet.dao.BtcWalletDaoImpl.
     */
    @Override
    public app.db.btc.wallet.dao.BtcAddressDao stakeHistoryDao() {
        if (btcvWalletDao != null) return btcvWalletDao;
        synchronized (this) {
            if (btcvWalletDao == null) {
                btcvWalletDao = new app.db.btc.wallet.dao.BtcWalletDaoImpl(this);
            }
            return btcvWalletDao;
        }
    }
    

    /**
     * Returns the app.btc.db.dao.TransactionDao held in limitsDao, built once as that package's
     * TransactionDaoImpl.
     */
    @Override
    public app.btc.db.dao.TransactionDao voteDao() {
        if (limitsDao != null) return limitsDao;
        synchronized (this) {
            if (limitsDao == null) {
                limitsDao = new app.btc.db.dao.TransactionDaoImpl(this);
            }
            return limitsDao;
        }
    }
    

    /**
     * Returns the app.btc.db.dao.WalletDao held in btcDbWalletDao, built once as that package's
     * WalletDaoImpl.
     */
    @Override
    public app.btc.db.dao.WalletDao voteHistoryDao() {
        if (btcDbWalletDao != null) return btcDbWalletDao;
        synchronized (this) {
            if (btcDbWalletDao == null) {
                btcDbWalletDao = new app.btc.db.dao.WalletDaoImpl(this);
            }
            return btcDbWalletDao;
        }
    }
    

    /**
     * Returns the BuyTransactionDao stored in sellDao, constructing an
     * app.db.buy.BuyTransactionDaoImpl on the first call.
     */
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
    

    /**
     * Returns the BuyWalletNameDao stored in exchangeWalletNameDao, constructing an
     * app.db.buy.BuyWalletNameDaoImpl on the first call.
     */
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
    

    /**
     * Returns the app.data.dao.RateDao in tokenRateDao, built once as app.data.dao.RateDaoImpl.
     * This is separate from syncDao(), which returns the market cache RateDao.
     */
    @Override
    public app.data.dao.RateDao ledgerDao() {
        if (tokenRateDao != null) return tokenRateDao;
        synchronized (this) {
            if (tokenRateDao == null) {
                tokenRateDao = new app.data.dao.RateDaoImpl(this);
            }
            return tokenRateDao;
        }
    }
    

    /**
     * Returns the app.data.dao.RecordDao in the field ethAccountDao; the instance created on the
     * first call is a CredentialDaoImpl.
     */
    @Override
    public app.data.dao.RecordDao backupDao() {
        if (ethAccountDao != null) return ethAccountDao;
        synchronized (this) {
            if (ethAccountDao == null) {
                ethAccountDao = new app.data.dao.CredentialDaoImpl(this);
            }
            return ethAccountDao;
        }
    }
    

    /**
     * Returns the app.wallet.dao.TransactionDao kept in bnbWalletDao, creating the wallet
     * package's TransactionDaoImpl the first time it is needed.
     */
    @Override
    public app.wallet.dao.TransactionDao addressBookDao() {
        if (bnbWalletDao != null) return bnbWalletDao;
        synchronized (this) {
            if (bnbWalletDao == null) {
                bnbWalletDao = new app.wallet.dao.TransactionDaoImpl(this);
            }
            return bnbWalletDao;
        }
    }


    /**
     * Wires the schema callbacks into a RoomOpenHelper and wraps that helper in a framework open
     * helper for the configured file. Nothing is opened here; the callbacks run when the helper
     * first opens the file.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries version 39, and its callbacks below drop, create, open and validate
        // the schema. The two strings passed after the delegate are what RoomOpenHelper compares
        // with the hash stored in room_master_table. The first of them is the same string that
        // createAllTables writes there, so the two places must change together.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(39) {
            // Drops each table that tableNames finds in sqlite_master rather than a fixed list, so
            // tables the schema no longer declares are removed too. room_master_table,
            // android_metadata and sqlite_sequence are excluded by tableNames and stay in place.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : tableNames(db)) {
                    // Backquotes let a name that is also an SQL keyword be dropped, and IF EXISTS
                    // keeps a table that has already been removed from raising an error.
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Left empty: the tables come from createAllTables, and no rows are seeded when the
            // file is first created.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            // Foreign keys are enforced on every connection, so the ON DELETE CASCADE chains hold.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Records this connection as the database's current one before the tracker setup
                // below uses it.
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Starts invalidation tracking on this connection for the tables named in
                // createInvalidationTracker; without it, observers are not told about writes.
                internalInitInvalidationTracker(db);
            }

            // Builds every table and index, then writes the identity row. Every statement uses IF
            // NOT EXISTS, so on a file that already has some of these tables those tables are left
            // as they are, data and any layout differences included; only onValidateSchema notices
            // such differences.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // credentials is created before profiles even though it references profiles.email.
                // SQLite checks a parent table only when rows are written, so the order of
                // creation does not matter. fiat_currencies is keyed by name alone, with
                // profile_email only indexed, so one currency name can appear in a single row
                // across all profiles.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `credentials` (`profile_email` TEXT NOT NULL, `seed` BLOB NOT NULL, `mnemonic` TEXT NOT NULL, `alias` TEXT NOT NULL, `user_id` TEXT NOT NULL, `id_credential` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`profile_email`) REFERENCES `profiles`(`email`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_credentials_profile_email` ON `credentials` (`profile_email`)", "CREATE TABLE IF NOT EXISTS `fiat_currencies` (`name` TEXT NOT NULL, `profile_email` TEXT NOT NULL, `short_name` TEXT NOT NULL, `usd_rate` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`name`), FOREIGN KEY(`profile_email`) REFERENCES `profiles`(`email`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_fiat_currencies_profile_email` ON `fiat_currencies` (`profile_email`)");
                // profiles is the root of the profile_email chain: once foreign keys are on,
                // deleting a profile cascades to credentials, fiat_currencies, promo_card,
                // eos_wallets and assets. coin_usd_rates has no foreign key and is never reached
                // by a cascade.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `profiles` (`email` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`email`))", "CREATE TABLE IF NOT EXISTS `promo_card` (`id_promo` TEXT NOT NULL, `profile_email` TEXT NOT NULL, `button_text` TEXT NOT NULL, `button_url` TEXT NOT NULL, `card_color` TEXT NOT NULL, `background_color` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `description` TEXT NOT NULL, `disabled` INTEGER NOT NULL, `card_footer` TEXT NOT NULL, `card_logo` TEXT NOT NULL, `preview_footer` TEXT NOT NULL, `preview_logo` TEXT NOT NULL, `preview_title` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `title` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `button_color` TEXT, `button_text_color` TEXT, `button_black_text` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `sorting_order` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`id_promo`), FOREIGN KEY(`profile_email`) REFERENCES `profiles`(`email`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_promo_card_profile_email` ON `promo_card` (`profile_email`)", "CREATE TABLE IF NOT EXISTS `coin_usd_rates` (`short_name` TEXT NOT NULL, `price` TEXT NOT NULL, `change_24h` TEXT NOT NULL, PRIMARY KEY(`short_name`))");
                // exchanges and buy_transactions hang off credentials.id_credential and are
                // deleted with their credential. In exchanges, payin_address, payin_extra_id,
                // payin_hash and payout_hash are the only columns that may hold NULL.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `exchanges` (`id_exchange` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `status` TEXT NOT NULL, `currency_from` TEXT NOT NULL, `currency_to` TEXT NOT NULL, `destination_address` TEXT NOT NULL, `payin_address` TEXT, `payin_extra_id` TEXT, `payin_hash` TEXT, `amount_expected_to` TEXT NOT NULL, `payout_hash` TEXT, `amount_from` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `processor` TEXT NOT NULL, `rate_type` TEXT NOT NULL, PRIMARY KEY(`id_exchange`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_exchanges_id_credential` ON `exchanges` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `buy_transactions` (`id_buy` TEXT NOT NULL, `payment_id` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `digital_currency` TEXT NOT NULL, `digital_amount` TEXT NOT NULL, `fiat_currency` TEXT NOT NULL, `fiat_amount` TEXT NOT NULL, `destination_address` TEXT NOT NULL, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id_buy`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_buy_transactions_id_credential` ON `buy_transactions` (`id_credential`)");
                // btc_transactions references btc_wallets by the pair (id_credential,
                // address_type). SQLite needs that pair to be the parent's primary key or a unique
                // index; here it is btc_wallets' primary key. bch_transactions instead references
                // bch_wallets by id_credential alone and is keyed by transaction_hash only.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `btc_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `address_type`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `btc_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_btc_transactions_id_credential` ON `btc_transactions` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `bch_transactions` (`transaction_hash` TEXT NOT NULL, `address_type` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`id_credential`) REFERENCES `bch_wallets`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_bch_transactions_address_type` ON `bch_transactions` (`address_type`)");
                // doge_transactions has the btc layout and points at doge_wallets. btc_wallets is
                // keyed by (id_credential, address_type), which allows one btc wallet row per
                // address type for each credential.
                LayoutInflaterHelper.execStatements(db, "CREATE INDEX IF NOT EXISTS `index_bch_transactions_id_credential` ON `bch_transactions` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `doge_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `address_type`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `doge_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_doge_transactions_id_credential` ON `doge_transactions` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `btc_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `item_sorting` INTEGER NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // bch_wallets makes id_credential an AUTOINCREMENT primary key and also a
                // reference to credentials.id_credential. doge_wallets matches btc_wallets except
                // that it has no item_sorting column. eos_accounts are linked to eos_wallets by
                // public_key rather than to credentials.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `bch_wallets` (`id_credential` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `doge_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `eos_accounts` (`name` TEXT NOT NULL, `public_key` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `balance` TEXT NOT NULL, `alias` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, PRIMARY KEY(`name`), FOREIGN KEY(`public_key`) REFERENCES `eos_wallets`(`public_key`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_eos_accounts_public_key` ON `eos_accounts` (`public_key`)");
                // tokens_eos is keyed by (eos_account_name, contract_address), and
                // eos_token_transactions references that same pair. Deleting an eos_accounts row
                // therefore removes its tokens, and those deletions remove the tokens'
                // transactions.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `tokens_eos` (`eos_account_name` TEXT NOT NULL, `contract_address` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `coin_value` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `alias` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, PRIMARY KEY(`eos_account_name`, `contract_address`), FOREIGN KEY(`eos_account_name`) REFERENCES `eos_accounts`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `eos_token_transactions` (`eos_account_name` TEXT NOT NULL, `contract_address` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `global_action_seq` TEXT NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `date` INTEGER NOT NULL, `value` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `coin_name` TEXT NOT NULL, `memo` TEXT NOT NULL, `cpu_fee` TEXT NOT NULL, `net_fee` TEXT NOT NULL, `ram_fee` TEXT NOT NULL, `is_irreversible` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, PRIMARY KEY(`transaction_id`, `global_action_seq`), FOREIGN KEY(`eos_account_name`, `contract_address`) REFERENCES `tokens_eos`(`eos_account_name`, `contract_address`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_eos_token_transactions_eos_account_name` ON `eos_token_transactions` (`eos_account_name`)", "CREATE INDEX IF NOT EXISTS `index_eos_token_transactions_contract_address` ON `eos_token_transactions` (`contract_address`)");
                // eos_transactions cascade from eos_accounts by name, and eos_wallets sit under
                // profiles.email. The EOS chain thus runs from profiles to eos_wallets to
                // eos_accounts, and from there to tokens and transactions.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `eos_transactions` (`transaction_id` TEXT NOT NULL, `global_action_seq` TEXT NOT NULL, `eos_account_name` TEXT NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `date` INTEGER NOT NULL, `value` TEXT NOT NULL, `memo` TEXT NOT NULL, `cpu_fee` TEXT NOT NULL, `net_fee` TEXT NOT NULL, `ram_fee` TEXT NOT NULL, `is_send` INTEGER NOT NULL, `is_irreversible` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, PRIMARY KEY(`transaction_id`, `global_action_seq`), FOREIGN KEY(`eos_account_name`) REFERENCES `eos_accounts`(`name`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_eos_transactions_eos_account_name` ON `eos_transactions` (`eos_account_name`)", "CREATE TABLE IF NOT EXISTS `eos_wallets` (`public_key` TEXT NOT NULL, `private_key` TEXT NOT NULL, `profile_email` TEXT NOT NULL, `cpu` TEXT NOT NULL, `ram` TEXT NOT NULL, `net` TEXT NOT NULL, `imported` INTEGER NOT NULL, PRIMARY KEY(`public_key`), FOREIGN KEY(`profile_email`) REFERENCES `profiles`(`email`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_eos_wallets_profile_email` ON `eos_wallets` (`profile_email`)");
                // eth_tokens extends the eth_wallets key (id_credential, account_index) with
                // contract_address. eth_token_transactions references all three columns, and its
                // two extra indices cover id_credential and contract_address separately.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `eth_tokens` (`id_credential` INTEGER NOT NULL, `account_index` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `alias` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `item_sorting` INTEGER NOT NULL, PRIMARY KEY(`id_credential`, `account_index`, `contract_address`), FOREIGN KEY(`id_credential`, `account_index`) REFERENCES `eth_wallets`(`id_credential`, `account_index`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `eth_token_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `account_index` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `value` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `coin_name` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `is_send` INTEGER NOT NULL, `confirmations` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `account_index`), FOREIGN KEY(`id_credential`, `account_index`, `contract_address`) REFERENCES `eth_tokens`(`id_credential`, `account_index`, `contract_address`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_eth_token_transactions_id_credential` ON `eth_token_transactions` (`id_credential`)", "CREATE INDEX IF NOT EXISTS `index_eth_token_transactions_contract_address` ON `eth_token_transactions` (`contract_address`)");
                // eth_transactions reference eth_wallets by (id_credential, account_index);
                // eth_wallets and sell_transactions both cascade from credentials.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `eth_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `account_index` INTEGER NOT NULL, `value` TEXT NOT NULL, `input` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `account_index`), FOREIGN KEY(`id_credential`, `account_index`) REFERENCES `eth_wallets`(`id_credential`, `account_index`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_eth_transactions_id_credential` ON `eth_transactions` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `eth_wallets` (`id_credential` INTEGER NOT NULL, `account_index` INTEGER NOT NULL, `address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `item_sorting` INTEGER NOT NULL, PRIMARY KEY(`id_credential`, `account_index`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `sell_transactions` (`id_sell` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `payment_id` TEXT NOT NULL, `mode` TEXT NOT NULL, `digital_currency` TEXT NOT NULL, `digital_amount` TEXT NOT NULL, `fiat_currency` TEXT NOT NULL, `fiat_amount` TEXT NOT NULL, `refund_address` TEXT NOT NULL, `status` TEXT NOT NULL, `status_timestamp` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `pay_address` TEXT NOT NULL, `digital_amount_paid` TEXT NOT NULL, `tx` TEXT NOT NULL, `digital_amount_refund` TEXT NOT NULL, PRIMARY KEY(`id_sell`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // inactive_wallets is keyed by name alone. assets gets an AUTOINCREMENT id and
                // cascades from profiles rather than from credentials.
                LayoutInflaterHelper.execStatements(db, "CREATE INDEX IF NOT EXISTS `index_sell_transactions_id_credential` ON `sell_transactions` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `inactive_wallets` (`id_credential` INTEGER NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, PRIMARY KEY(`name`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_inactive_wallets_id_credential` ON `inactive_wallets` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `assets` (`profile_email` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `shortname` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `contract` TEXT NOT NULL, `family` TEXT NOT NULL, `category` TEXT NOT NULL, FOREIGN KEY(`profile_email`) REFERENCES `profiles`(`email`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // limits is keyed by type alone, so only one row per type can exist across all
                // credentials. suggested_tokens is keyed by (id_credential, contract).
                LayoutInflaterHelper.execStatements(db, "CREATE INDEX IF NOT EXISTS `index_assets_profile_email` ON `assets` (`profile_email`)", "CREATE TABLE IF NOT EXISTS `limits` (`type` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `limit_usd` TEXT NOT NULL, PRIMARY KEY(`type`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_limits_id_credential` ON `limits` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `suggested_tokens` (`id_credential` INTEGER NOT NULL, `contract` TEXT NOT NULL, `family` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `contract`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // eth_accounts shares the (id_credential, account_index) key layout of eth_wallets
                // but has no foreign key to it, only to credentials. btcv_transactions and
                // btcv_wallets copy the btc pair.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `eth_accounts` (`id_credential` INTEGER NOT NULL, `account_index` INTEGER NOT NULL, `alias` TEXT NOT NULL, `archived` INTEGER NOT NULL, PRIMARY KEY(`id_credential`, `account_index`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `btcv_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `address_type`), FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `btcv_wallets`(`id_credential`, `address_type`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_btcv_transactions_id_credential` ON `btcv_transactions` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `btcv_wallets` (`id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL, `description` TEXT NOT NULL, `item_sorting` INTEGER NOT NULL, PRIMARY KEY(`id_credential`, `address_type`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // bnb_wallets and ton_wallets each allow one row per credential, because
                // id_credential is their whole primary key. bnb_transactions cascade from
                // bnb_wallets.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `bnb_wallets` (`id_credential` INTEGER NOT NULL, `address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `item_sorting` INTEGER NOT NULL, PRIMARY KEY(`id_credential`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `bnb_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, `memo` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`id_credential`) REFERENCES `bnb_wallets`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_bnb_transactions_id_credential` ON `bnb_transactions` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `ton_wallets` (`id_credential` INTEGER NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `description` TEXT NOT NULL, `item_sorting` INTEGER NOT NULL, `address` TEXT NOT NULL, `boc` TEXT NOT NULL, `account_type` INTEGER NOT NULL, PRIMARY KEY(`id_credential`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // ton_transactions cascade from ton_wallets. market_rates belongs to market_blocks
                // through block_name, and all columns except name, block_name and ticker may be
                // NULL.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `ton_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, `memo` TEXT NOT NULL, `transaction_type` INTEGER NOT NULL, `dst_transaction_hash` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`id_credential`) REFERENCES `ton_wallets`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_ton_transactions_id_credential` ON `ton_transactions` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `market_rates` (`name` TEXT NOT NULL, `block_name` TEXT NOT NULL, `ticker` TEXT NOT NULL, `logo_url` TEXT, `total_supply` TEXT, `max_supply` TEXT, `market_rank` INTEGER, `price` TEXT, `volume_24h` TEXT, `change_1h` TEXT, `change_24h` TEXT, `change_7d` TEXT, `market_cap` TEXT, `chart_data` TEXT, PRIMARY KEY(`name`), FOREIGN KEY(`block_name`) REFERENCES `market_blocks`(`block_name`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_market_rates_block_name` ON `market_rates` (`block_name`)");
                // market_news and market_watchlist also cascade from market_blocks, and
                // market_watchlist has the same columns as market_rates.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `market_news` (`id` TEXT NOT NULL, `block_name` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `source` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`block_name`) REFERENCES `market_blocks`(`block_name`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_market_news_block_name` ON `market_news` (`block_name`)", "CREATE TABLE IF NOT EXISTS `market_watchlist` (`name` TEXT NOT NULL, `block_name` TEXT NOT NULL, `ticker` TEXT NOT NULL, `logo_url` TEXT, `total_supply` TEXT, `max_supply` TEXT, `market_rank` INTEGER, `price` TEXT, `volume_24h` TEXT, `change_1h` TEXT, `change_24h` TEXT, `change_7d` TEXT, `market_cap` TEXT, `chart_data` TEXT, PRIMARY KEY(`name`), FOREIGN KEY(`block_name`) REFERENCES `market_blocks`(`block_name`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_market_watchlist_block_name` ON `market_watchlist` (`block_name`)");
                // market_blocks cascade from credentials, so removing a credential also empties
                // market_rates, market_news and market_watchlist through them. buy_wallet_names is
                // keyed by ticker.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `market_blocks` (`block_name` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, PRIMARY KEY(`block_name`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_market_blocks_id_credential` ON `market_blocks` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `buy_wallet_names` (`ticker` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, PRIMARY KEY(`ticker`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_buy_wallet_names_id_credential` ON `buy_wallet_names` (`id_credential`)");
                // ton_stake and ton_briverix_info are each keyed by pool_address alone and cascade
                // from ton_wallets. ton_briverix_info mixes snake_case and camelCase column names.
                // Validation compares names exactly as written, so none can be renamed without a
                // migration.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `exchange_wallet_names` (`ticker` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `processors` TEXT NOT NULL, PRIMARY KEY(`ticker`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_exchange_wallet_names_id_credential` ON `exchange_wallet_names` (`id_credential`)", "CREATE TABLE IF NOT EXISTS `ton_stake` (`pool_address` TEXT NOT NULL, `participant_address` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `total` TEXT NOT NULL, `withdraw` TEXT NOT NULL, `reinvest` INTEGER NOT NULL, `reward` TEXT NOT NULL, PRIMARY KEY(`pool_address`), FOREIGN KEY(`id_credential`) REFERENCES `ton_wallets`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `ton_briverix_info` (`id_credential` INTEGER NOT NULL, `pool_closed` INTEGER NOT NULL, `min_stake` TEXT NOT NULL, `validator_assurance` TEXT NOT NULL, `balance_threshold` TEXT NOT NULL, `validatorRewardFraction` TEXT NOT NULL, `validatorWallet` TEXT NOT NULL, `stakeFee` TEXT NOT NULL, `pool_address` TEXT NOT NULL, `age` INTEGER NOT NULL, `participantsCount` INTEGER NOT NULL, `balance` TEXT NOT NULL, `lock_time` TEXT NOT NULL, `estimatedAnnualReward` TEXT NOT NULL, PRIMARY KEY(`pool_address`), FOREIGN KEY(`id_credential`) REFERENCES `ton_wallets`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // xdc_wallets and xdc_transactions follow the eth_wallets and eth_transactions
                // layout. room_master_table is created at the end of this same batch, so the
                // identity row written next has a table to go into.
                LayoutInflaterHelper.execStatements(db, "CREATE TABLE IF NOT EXISTS `xdc_wallets` (`id_credential` INTEGER NOT NULL, `account_index` INTEGER NOT NULL, `address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `alias` TEXT NOT NULL, `color_index` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_hidden` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `item_sorting` INTEGER NOT NULL, PRIMARY KEY(`id_credential`, `account_index`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `xdc_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `account_index` INTEGER NOT NULL, `value` TEXT NOT NULL, `input` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` INTEGER NOT NULL, `is_send` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `account_index`), FOREIGN KEY(`id_credential`, `account_index`) REFERENCES `xdc_wallets`(`id_credential`, `account_index`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_xdc_transactions_id_credential` ON `xdc_transactions` (`id_credential`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in the row with id 42. INSERT OR REPLACE overwrites any
                // earlier row with that id, so the table keeps a single hash row. The string must
                // stay identical to the first hash passed to RoomOpenHelper above.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '357064e2a8d4fc6b846224afb45281fd')");
            }

            // Checks each table in the same order as the invalidation tracker list, comparing the
            // layout this code expects with the layout read from the file, and returns at the
            // first mismatch. Columns are kept in HashMaps and matched by name, so the order of
            // put calls is irrelevant to the comparison.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // putAndCreateSet stores the last column and returns the foreign key set;
                // addAndCreateSet stores the foreign key and returns the index set.
                HashMap<String, TableInfo.Column> credentialsColumns = new HashMap<>(6);
                // credentials expects six columns, matching the map capacity of 6: five are put
                // directly, and id_credential is added last by putAndCreateSet. Each Column gives
                // the name, the SQL type, the NOT NULL flag and the primary-key position, where 0
                // means the column is not part of the key.
                credentialsColumns.put("profile_email", new TableInfo.Column("profile_email", "TEXT", true, 0, null, 1));
                credentialsColumns.put("seed", new TableInfo.Column("seed", "BLOB", true, 0, null, 1));
                credentialsColumns.put("mnemonic", new TableInfo.Column("mnemonic", "TEXT", true, 0, null, 1));
                credentialsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                credentialsColumns.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                // id_credential gets key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT in
                // createAllTables. Across the tables, this trailing number is 1 where a foreign
                // key follows and 0 for profiles and coin_usd_rates, which have none.
                HashSet credentialsForeignKeys = LayoutInflaterHelper.putAndCreateSet(credentialsColumns, "id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1), 1);
                // The foreign key is profile_email to profiles.email with ON DELETE CASCADE and ON
                // UPDATE NO ACTION, the same clause the CREATE TABLE text declares. In every table
                // the trailing number equals the count of indices added right after; here it is 1.
                HashSet credentialsIndices = LayoutInflaterHelper.addAndCreateSet(credentialsForeignKeys, new TableInfo.ForeignKey("profiles", "CASCADE", "NO ACTION", Arrays.asList("profile_email"), Arrays.asList("email")), 1);
                // Non-unique index (false) on profile_email, mirroring the CREATE INDEX statement
                // for this table.
                credentialsIndices.add(new TableInfo.Index("index_credentials_profile_email", false, Arrays.asList("profile_email")));
                // Groups the expected columns, foreign keys and indices under the table name for a
                // single comparison.
                TableInfo credentialsInfo = new TableInfo("credentials", credentialsColumns, credentialsForeignKeys, credentialsIndices);
                // Reads the table as it exists in the file, giving a TableInfo of the same shape
                // as the expected one.
                TableInfo credentialsExisting = TableInfo.read(db, "credentials");
                // Any difference in columns, foreign keys or indices ends validation here with a
                // failed result, and the tables after this one are not checked. RoomOpenHelper
                // throws on a failed result instead of opening the database.
                if (!credentialsInfo.equals(credentialsExisting)) {
                    // The message parts are the table and entity class label, then the expected
                    // TableInfo, then the one found, so a mismatch can be compared line by line in
                    // the log.
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("credentials(com.dordeza.android.model.source.database.entity.DbCredential).\n Expected:\n", credentialsInfo, "\n Found:\n", credentialsExisting));
                }
                // fiat_currencies has five columns. name holds key position 1, so the currency
                // name alone is the primary key. is_selected, an INTEGER flag, goes in last
                // through putAndCreateSet, followed by the profiles foreign key and its single
                // profile_email index.
                HashMap<String, TableInfo.Column> fiatCurrenciesColumns = new HashMap<>(5);
                fiatCurrenciesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                fiatCurrenciesColumns.put("profile_email", new TableInfo.Column("profile_email", "TEXT", true, 0, null, 1));
                fiatCurrenciesColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                fiatCurrenciesColumns.put("usd_rate", new TableInfo.Column("usd_rate", "TEXT", true, 0, null, 1));
                HashSet fiatCurrenciesForeignKeys = LayoutInflaterHelper.putAndCreateSet(fiatCurrenciesColumns, "is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1), 1);
                HashSet fiatCurrenciesIndices = LayoutInflaterHelper.addAndCreateSet(fiatCurrenciesForeignKeys, new TableInfo.ForeignKey("profiles", "CASCADE", "NO ACTION", Arrays.asList("profile_email"), Arrays.asList("email")), 1);
                fiatCurrenciesIndices.add(new TableInfo.Index("index_fiat_currencies_profile_email", false, Arrays.asList("profile_email")));
                TableInfo fiatCurrenciesInfo = new TableInfo("fiat_currencies", fiatCurrenciesColumns, fiatCurrenciesForeignKeys, fiatCurrenciesIndices);
                TableInfo fiatCurrenciesExisting = TableInfo.read(db, "fiat_currencies");
                if (!fiatCurrenciesInfo.equals(fiatCurrenciesExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("fiat_currencies(com.dordeza.android.model.source.database.entity.DbFiatCurrency).\n Expected:\n", fiatCurrenciesInfo, "\n Found:\n", fiatCurrenciesExisting));
                }
                // profiles has only email (key position 1) and password, with no foreign keys and
                // no indices. putAndCreateSet therefore gets 0, and the index set is created empty
                // directly instead of coming from addAndCreateSet.
                HashMap<String, TableInfo.Column> profilesColumns = new HashMap<>(2);
                profilesColumns.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
                HashSet profilesForeignKeys = LayoutInflaterHelper.putAndCreateSet(profilesColumns, "password", new TableInfo.Column("password", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> profilesIndices = new HashSet<>(0);
                TableInfo profilesInfo = new TableInfo("profiles", profilesColumns, profilesForeignKeys, profilesIndices);
                TableInfo profilesExisting = TableInfo.read(db, "profiles");
                if (!profilesInfo.equals(profilesExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("profiles(com.dordeza.android.model.source.database.entity.DbProfile).\n Expected:\n", profilesInfo, "\n Found:\n", profilesExisting));
                }
                // promo_card expects 23 columns keyed by id_promo. Only button_color and
                // button_text_color are declared nullable (notNull false), matching the two
                // columns without NOT NULL in the CREATE TABLE; a file in which either became NOT
                // NULL fails here.
                HashMap<String, TableInfo.Column> promoCardColumns = new HashMap<>(23);
                promoCardColumns.put("id_promo", new TableInfo.Column("id_promo", "TEXT", true, 1, null, 1));
                promoCardColumns.put("profile_email", new TableInfo.Column("profile_email", "TEXT", true, 0, null, 1));
                promoCardColumns.put("button_text", new TableInfo.Column("button_text", "TEXT", true, 0, null, 1));
                promoCardColumns.put("button_url", new TableInfo.Column("button_url", "TEXT", true, 0, null, 1));
                promoCardColumns.put("card_color", new TableInfo.Column("card_color", "TEXT", true, 0, null, 1));
                promoCardColumns.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, 1));
                promoCardColumns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                promoCardColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                promoCardColumns.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, 1));
                promoCardColumns.put("card_footer", new TableInfo.Column("card_footer", "TEXT", true, 0, null, 1));
                promoCardColumns.put("card_logo", new TableInfo.Column("card_logo", "TEXT", true, 0, null, 1));
                promoCardColumns.put("preview_footer", new TableInfo.Column("preview_footer", "TEXT", true, 0, null, 1));
                promoCardColumns.put("preview_logo", new TableInfo.Column("preview_logo", "TEXT", true, 0, null, 1));
                promoCardColumns.put("preview_title", new TableInfo.Column("preview_title", "TEXT", true, 0, null, 1));
                promoCardColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                promoCardColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                promoCardColumns.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                promoCardColumns.put("button_color", new TableInfo.Column("button_color", "TEXT", false, 0, null, 1));
                promoCardColumns.put("button_text_color", new TableInfo.Column("button_text_color", "TEXT", false, 0, null, 1));
                promoCardColumns.put("button_black_text", new TableInfo.Column("button_black_text", "INTEGER", true, 0, null, 1));
                promoCardColumns.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
                promoCardColumns.put("sorting_order", new TableInfo.Column("sorting_order", "INTEGER", true, 0, null, 1));
                HashSet promoCardForeignKeys = LayoutInflaterHelper.putAndCreateSet(promoCardColumns, "is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1), 1);
                HashSet promoCardIndices = LayoutInflaterHelper.addAndCreateSet(promoCardForeignKeys, new TableInfo.ForeignKey("profiles", "CASCADE", "NO ACTION", Arrays.asList("profile_email"), Arrays.asList("email")), 1);
                promoCardIndices.add(new TableInfo.Index("index_promo_card_profile_email", false, Arrays.asList("profile_email")));
                TableInfo promoCardInfo = new TableInfo("promo_card", promoCardColumns, promoCardForeignKeys, promoCardIndices);
                TableInfo promoCardExisting = TableInfo.read(db, "promo_card");
                if (!promoCardInfo.equals(promoCardExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("promo_card(com.dordeza.android.model.source.database.entity.DbPromoCard).\n Expected:\n", promoCardInfo, "\n Found:\n", promoCardExisting));
                }
                // coin_usd_rates has short_name as the key plus price and change_24h, all TEXT and
                // NOT NULL. Like profiles, it has no foreign key and no index, so 0 is passed and
                // an empty index set is used.
                HashMap<String, TableInfo.Column> coinUsdRatesColumns = new HashMap<>(3);
                coinUsdRatesColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 1, null, 1));
                coinUsdRatesColumns.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                HashSet coinUsdRatesForeignKeys = LayoutInflaterHelper.putAndCreateSet(coinUsdRatesColumns, "change_24h", new TableInfo.Column("change_24h", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> coinUsdRatesIndices = new HashSet<>(0);
                TableInfo coinUsdRatesInfo = new TableInfo("coin_usd_rates", coinUsdRatesColumns, coinUsdRatesForeignKeys, coinUsdRatesIndices);
                TableInfo coinUsdRatesExisting = TableInfo.read(db, "coin_usd_rates");
                if (!coinUsdRatesInfo.equals(coinUsdRatesExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("coin_usd_rates(com.dordeza.android.model.source.database.entity.DbCoinUsdPrice).\n Expected:\n", coinUsdRatesInfo, "\n Found:\n", coinUsdRatesExisting));
                }
                // exchanges has 16 columns keyed by id_exchange. The four payin and payout columns
                // are the only nullable ones. id_credential is an ordinary column (position 0)
                // that carries the credentials foreign key and its index.
                HashMap<String, TableInfo.Column> exchangesColumns = new HashMap<>(16);
                exchangesColumns.put("id_exchange", new TableInfo.Column("id_exchange", "TEXT", true, 1, null, 1));
                exchangesColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                exchangesColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                exchangesColumns.put("currency_from", new TableInfo.Column("currency_from", "TEXT", true, 0, null, 1));
                exchangesColumns.put("currency_to", new TableInfo.Column("currency_to", "TEXT", true, 0, null, 1));
                exchangesColumns.put("destination_address", new TableInfo.Column("destination_address", "TEXT", true, 0, null, 1));
                exchangesColumns.put("payin_address", new TableInfo.Column("payin_address", "TEXT", false, 0, null, 1));
                exchangesColumns.put("payin_extra_id", new TableInfo.Column("payin_extra_id", "TEXT", false, 0, null, 1));
                exchangesColumns.put("payin_hash", new TableInfo.Column("payin_hash", "TEXT", false, 0, null, 1));
                exchangesColumns.put("amount_expected_to", new TableInfo.Column("amount_expected_to", "TEXT", true, 0, null, 1));
                exchangesColumns.put("payout_hash", new TableInfo.Column("payout_hash", "TEXT", false, 0, null, 1));
                exchangesColumns.put("amount_from", new TableInfo.Column("amount_from", "TEXT", true, 0, null, 1));
                exchangesColumns.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 0, null, 1));
                exchangesColumns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                exchangesColumns.put("processor", new TableInfo.Column("processor", "TEXT", true, 0, null, 1));
                HashSet exchangesForeignKeys = LayoutInflaterHelper.putAndCreateSet(exchangesColumns, "rate_type", new TableInfo.Column("rate_type", "TEXT", true, 0, null, 1), 1);
                HashSet exchangesIndices = LayoutInflaterHelper.addAndCreateSet(exchangesForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                exchangesIndices.add(new TableInfo.Index("index_exchanges_id_credential", false, Arrays.asList("id_credential")));
                TableInfo exchangesInfo = new TableInfo("exchanges", exchangesColumns, exchangesForeignKeys, exchangesIndices);
                TableInfo exchangesExisting = TableInfo.read(db, "exchanges");
                if (!exchangesInfo.equals(exchangesExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("exchanges(com.dordeza.android.model.source.database.entity.exchanges.exchange.DbExchange).\n Expected:\n", exchangesInfo, "\n Found:\n", exchangesExisting));
                }
                // buy_transactions has ten NOT NULL columns keyed by id_buy. id_credential, at
                // position 0, is indexed and cascades from credentials; created_at is the column
                // passed through putAndCreateSet.
                HashMap<String, TableInfo.Column> buyTransactionsColumns = new HashMap<>(10);
                buyTransactionsColumns.put("id_buy", new TableInfo.Column("id_buy", "TEXT", true, 1, null, 1));
                buyTransactionsColumns.put("payment_id", new TableInfo.Column("payment_id", "TEXT", true, 0, null, 1));
                buyTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                buyTransactionsColumns.put("digital_currency", new TableInfo.Column("digital_currency", "TEXT", true, 0, null, 1));
                buyTransactionsColumns.put("digital_amount", new TableInfo.Column("digital_amount", "TEXT", true, 0, null, 1));
                buyTransactionsColumns.put("fiat_currency", new TableInfo.Column("fiat_currency", "TEXT", true, 0, null, 1));
                buyTransactionsColumns.put("fiat_amount", new TableInfo.Column("fiat_amount", "TEXT", true, 0, null, 1));
                buyTransactionsColumns.put("destination_address", new TableInfo.Column("destination_address", "TEXT", true, 0, null, 1));
                buyTransactionsColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                HashSet buyTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(buyTransactionsColumns, "created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), 1);
                HashSet buyTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(buyTransactionsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                buyTransactionsIndices.add(new TableInfo.Index("index_buy_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo buyTransactionsInfo = new TableInfo("buy_transactions", buyTransactionsColumns, buyTransactionsForeignKeys, buyTransactionsIndices);
                TableInfo buyTransactionsExisting = TableInfo.read(db, "buy_transactions");
                if (!buyTransactionsInfo.equals(buyTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("buy_transactions(com.dordeza.android.model.source.database.entity.exchanges.buy.DbBuyTransaction).\n Expected:\n", buyTransactionsInfo, "\n Found:\n", buyTransactionsExisting));
                }
                // btc_transactions uses a two-column key: transaction_hash has position 1 and
                // address_type position 2, matching PRIMARY KEY(transaction_hash, address_type).
                // The same hash may therefore appear once per address type. Its foreign key lists
                // both columns in the same order on both sides.
                HashMap<String, TableInfo.Column> btcTransactionsColumns = new HashMap<>(11);
                btcTransactionsColumns.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, 1));
                btcTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                btcTransactionsColumns.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, 1));
                btcTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                btcTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                btcTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                btcTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                btcTransactionsColumns.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, 1));
                btcTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                btcTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                HashSet btcTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(btcTransactionsColumns, "color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1), 1);
                HashSet btcTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(btcTransactionsForeignKeys, new TableInfo.ForeignKey("btc_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential", "address_type"), Arrays.asList("id_credential", "address_type")), 1);
                btcTransactionsIndices.add(new TableInfo.Index("index_btc_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo btcTransactionsInfo = new TableInfo("btc_transactions", btcTransactionsColumns, btcTransactionsForeignKeys, btcTransactionsIndices);
                TableInfo btcTransactionsExisting = TableInfo.read(db, "btc_transactions");
                if (!btcTransactionsInfo.equals(btcTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("btc_transactions(com.dordeza.android.model.source.database.entity.bitcoin.DbBtcTransaction).\n Expected:\n", btcTransactionsInfo, "\n Found:\n", btcTransactionsExisting));
                }
                // bch_transactions differs from btc: address_type has position 0, so
                // transaction_hash alone is the key, and the foreign key points at bch_wallets by
                // id_credential only. Two indices follow, so addAndCreateSet receives 2.
                HashMap<String, TableInfo.Column> bchTransactionsColumns = new HashMap<>(11);
                bchTransactionsColumns.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, 1));
                bchTransactionsColumns.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 0, null, 1));
                bchTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                bchTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                bchTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                bchTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                bchTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                bchTransactionsColumns.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, 1));
                bchTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                bchTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                HashSet bchTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(bchTransactionsColumns, "color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1), 1);
                HashSet bchTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(bchTransactionsForeignKeys, new TableInfo.ForeignKey("bch_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 2);
                bchTransactionsIndices.add(new TableInfo.Index("index_bch_transactions_address_type", false, Arrays.asList("address_type")));
                bchTransactionsIndices.add(new TableInfo.Index("index_bch_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo bchTransactionsInfo = new TableInfo("bch_transactions", bchTransactionsColumns, bchTransactionsForeignKeys, bchTransactionsIndices);
                TableInfo bchTransactionsExisting = TableInfo.read(db, "bch_transactions");
                if (!bchTransactionsInfo.equals(bchTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("bch_transactions(com.dordeza.android.model.source.database.entity.bitcoinCash.DbBchTransaction).\n Expected:\n", bchTransactionsInfo, "\n Found:\n", bchTransactionsExisting));
                }
                // doge_transactions repeats the btc_transactions layout: key (transaction_hash 1,
                // address_type 2), and a two-column foreign key into doge_wallets with the
                // id_credential index.
                HashMap<String, TableInfo.Column> dogeTransactionsColumns = new HashMap<>(11);
                dogeTransactionsColumns.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, 1));
                dogeTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                dogeTransactionsColumns.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, 1));
                dogeTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                dogeTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                dogeTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                dogeTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                dogeTransactionsColumns.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, 1));
                dogeTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                dogeTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                HashSet dogeTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(dogeTransactionsColumns, "color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1), 1);
                HashSet dogeTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(dogeTransactionsForeignKeys, new TableInfo.ForeignKey("doge_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential", "address_type"), Arrays.asList("id_credential", "address_type")), 1);
                dogeTransactionsIndices.add(new TableInfo.Index("index_doge_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo dogeTransactionsInfo = new TableInfo("doge_transactions", dogeTransactionsColumns, dogeTransactionsForeignKeys, dogeTransactionsIndices);
                TableInfo dogeTransactionsExisting = TableInfo.read(db, "doge_transactions");
                if (!dogeTransactionsInfo.equals(dogeTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("doge_transactions(com.dordeza.android.model.source.database.entity.doge.DbDogeTransaction).\n Expected:\n", dogeTransactionsInfo, "\n Found:\n", dogeTransactionsExisting));
                }
                // btc_wallets has 16 columns with the key (id_credential at 1, address_type at 2).
                // No index is declared, so the set returned by addAndCreateSet stays empty, as the
                // argument 0 indicates.
                HashMap<String, TableInfo.Column> btcWalletsColumns = new HashMap<>(16);
                btcWalletsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                btcWalletsColumns.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, 1));
                btcWalletsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                btcWalletsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                btcWalletsColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                btcWalletsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                btcWalletsColumns.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, 1));
                btcWalletsColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                btcWalletsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                btcWalletsColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                btcWalletsColumns.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
                btcWalletsColumns.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
                btcWalletsColumns.put("in_index", new TableInfo.Column("in_index", "INTEGER", true, 0, null, 1));
                btcWalletsColumns.put("out_index", new TableInfo.Column("out_index", "INTEGER", true, 0, null, 1));
                btcWalletsColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                HashSet btcWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(btcWalletsColumns, "item_sorting", new TableInfo.Column("item_sorting", "INTEGER", true, 0, null, 1), 1);
                HashSet btcWalletsIndices = LayoutInflaterHelper.addAndCreateSet(btcWalletsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo btcWalletsInfo = new TableInfo("btc_wallets", btcWalletsColumns, btcWalletsForeignKeys, btcWalletsIndices);
                TableInfo btcWalletsExisting = TableInfo.read(db, "btc_wallets");
                if (!btcWalletsInfo.equals(btcWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("btc_wallets(com.dordeza.android.model.source.database.entity.bitcoin.DbBtcWallet).\n Expected:\n", btcWalletsInfo, "\n Found:\n", btcWalletsExisting));
                }
                // bch_wallets has 12 columns. id_credential alone is the key at position 1, and
                // address_type is an ordinary column. The in_index, out_index, description and
                // item_sorting columns of btc_wallets do not exist here, and is_hidden is the
                // column passed last.
                HashMap<String, TableInfo.Column> bchWalletsColumns = new HashMap<>(12);
                bchWalletsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                bchWalletsColumns.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 0, null, 1));
                bchWalletsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                bchWalletsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                bchWalletsColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                bchWalletsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                bchWalletsColumns.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, 1));
                bchWalletsColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                bchWalletsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                bchWalletsColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                bchWalletsColumns.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
                HashSet bchWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(bchWalletsColumns, "is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1), 1);
                HashSet bchWalletsIndices = LayoutInflaterHelper.addAndCreateSet(bchWalletsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo bchWalletsInfo = new TableInfo("bch_wallets", bchWalletsColumns, bchWalletsForeignKeys, bchWalletsIndices);
                TableInfo bchWalletsExisting = TableInfo.read(db, "bch_wallets");
                if (!bchWalletsInfo.equals(bchWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("bch_wallets(com.dordeza.android.model.source.database.entity.bitcoinCash.DbBchWallet).\n Expected:\n", bchWalletsInfo, "\n Found:\n", bchWalletsExisting));
                }
                // doge_wallets has 15 columns with the same two-part key as btc_wallets. It has
                // description but no item_sorting, so description goes through putAndCreateSet;
                // there is no index.
                HashMap<String, TableInfo.Column> dogeWalletsColumns = new HashMap<>(15);
                dogeWalletsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                dogeWalletsColumns.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, 1));
                dogeWalletsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                dogeWalletsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                dogeWalletsColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                dogeWalletsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                dogeWalletsColumns.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, 1));
                dogeWalletsColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                dogeWalletsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                dogeWalletsColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                dogeWalletsColumns.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
                dogeWalletsColumns.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
                dogeWalletsColumns.put("in_index", new TableInfo.Column("in_index", "INTEGER", true, 0, null, 1));
                dogeWalletsColumns.put("out_index", new TableInfo.Column("out_index", "INTEGER", true, 0, null, 1));
                HashSet dogeWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(dogeWalletsColumns, "description", new TableInfo.Column("description", "TEXT", true, 0, null, 1), 1);
                HashSet dogeWalletsIndices = LayoutInflaterHelper.addAndCreateSet(dogeWalletsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo dogeWalletsInfo = new TableInfo("doge_wallets", dogeWalletsColumns, dogeWalletsForeignKeys, dogeWalletsIndices);
                TableInfo dogeWalletsExisting = TableInfo.read(db, "doge_wallets");
                if (!dogeWalletsInfo.equals(dogeWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("doge_wallets(com.dordeza.android.model.source.database.entity.doge.DbDogeWallet).\n Expected:\n", dogeWalletsInfo, "\n Found:\n", dogeWalletsExisting));
                }
                // eos_accounts is keyed by the account name. public_key links each account to
                // eos_wallets.public_key with a cascading foreign key and has its own index.
                HashMap<String, TableInfo.Column> eosAccountsColumns = new HashMap<>(9);
                eosAccountsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                eosAccountsColumns.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 0, null, 1));
                eosAccountsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                eosAccountsColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                eosAccountsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                eosAccountsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                eosAccountsColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                eosAccountsColumns.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
                HashSet eosAccountsForeignKeys = LayoutInflaterHelper.putAndCreateSet(eosAccountsColumns, "last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1), 1);
                HashSet eosAccountsIndices = LayoutInflaterHelper.addAndCreateSet(eosAccountsForeignKeys, new TableInfo.ForeignKey("eos_wallets", "CASCADE", "NO ACTION", Arrays.asList("public_key"), Arrays.asList("public_key")), 1);
                eosAccountsIndices.add(new TableInfo.Index("index_eos_accounts_public_key", false, Arrays.asList("public_key")));
                TableInfo eosAccountsInfo = new TableInfo("eos_accounts", eosAccountsColumns, eosAccountsForeignKeys, eosAccountsIndices);
                TableInfo eosAccountsExisting = TableInfo.read(db, "eos_accounts");
                if (!eosAccountsInfo.equals(eosAccountsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("eos_accounts(com.dordeza.android.model.source.database.entity.eos.DbEosAccount).\n Expected:\n", eosAccountsInfo, "\n Found:\n", eosAccountsExisting));
                }
                // tokens_eos has the key (eos_account_name at 1, contract_address at 2). Its
                // foreign key maps eos_account_name to eos_accounts.name, a different column name
                // on the parent side, and no index is declared.
                HashMap<String, TableInfo.Column> tokensEosColumns = new HashMap<>(10);
                tokensEosColumns.put("eos_account_name", new TableInfo.Column("eos_account_name", "TEXT", true, 1, null, 1));
                tokensEosColumns.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 2, null, 1));
                tokensEosColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                tokensEosColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                tokensEosColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                tokensEosColumns.put("coin_value", new TableInfo.Column("coin_value", "TEXT", true, 0, null, 1));
                tokensEosColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                tokensEosColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                tokensEosColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                HashSet tokensEosForeignKeys = LayoutInflaterHelper.putAndCreateSet(tokensEosColumns, "last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1), 1);
                HashSet tokensEosIndices = LayoutInflaterHelper.addAndCreateSet(tokensEosForeignKeys, new TableInfo.ForeignKey("eos_accounts", "CASCADE", "NO ACTION", Arrays.asList("eos_account_name"), Arrays.asList("name")), 0);
                TableInfo tokensEosInfo = new TableInfo("tokens_eos", tokensEosColumns, tokensEosForeignKeys, tokensEosIndices);
                TableInfo tokensEosExisting = TableInfo.read(db, "tokens_eos");
                if (!tokensEosInfo.equals(tokensEosExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("tokens_eos(com.dordeza.android.model.source.database.entity.eos.DbElbeVik).\n Expected:\n", tokensEosInfo, "\n Found:\n", tokensEosExisting));
                }
                // These variables describe the eos_token_transactions table. The key is
                // (transaction_id at 1, global_action_seq at 2). eos_account_name and
                // contract_address are plain columns that together form the foreign key into
                // tokens_eos, and each has its own index.
                HashMap<String, TableInfo.Column> elbeVikTransactionsColumns = new HashMap<>(18);
                elbeVikTransactionsColumns.put("eos_account_name", new TableInfo.Column("eos_account_name", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 1, null, 1));
                elbeVikTransactionsColumns.put("global_action_seq", new TableInfo.Column("global_action_seq", "TEXT", true, 2, null, 1));
                elbeVikTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                elbeVikTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                elbeVikTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                elbeVikTransactionsColumns.put("coin_name", new TableInfo.Column("coin_name", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("cpu_fee", new TableInfo.Column("cpu_fee", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("net_fee", new TableInfo.Column("net_fee", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("ram_fee", new TableInfo.Column("ram_fee", "TEXT", true, 0, null, 1));
                elbeVikTransactionsColumns.put("is_irreversible", new TableInfo.Column("is_irreversible", "INTEGER", true, 0, null, 1));
                elbeVikTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                HashSet elbeVikTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(elbeVikTransactionsColumns, "color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1), 1);
                HashSet elbeVikTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(elbeVikTransactionsForeignKeys, new TableInfo.ForeignKey("tokens_eos", "CASCADE", "NO ACTION", Arrays.asList("eos_account_name", "contract_address"), Arrays.asList("eos_account_name", "contract_address")), 2);
                elbeVikTransactionsIndices.add(new TableInfo.Index("index_eos_token_transactions_eos_account_name", false, Arrays.asList("eos_account_name")));
                elbeVikTransactionsIndices.add(new TableInfo.Index("index_eos_token_transactions_contract_address", false, Arrays.asList("contract_address")));
                TableInfo elbeVikTransactionsInfo = new TableInfo("eos_token_transactions", elbeVikTransactionsColumns, elbeVikTransactionsForeignKeys, elbeVikTransactionsIndices);
                TableInfo elbeVikTransactionsExisting = TableInfo.read(db, "eos_token_transactions");
                if (!elbeVikTransactionsInfo.equals(elbeVikTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("eos_token_transactions(com.dordeza.android.model.source.database.entity.eos.DbElbeVikTransaction).\n Expected:\n", elbeVikTransactionsInfo, "\n Found:\n", elbeVikTransactionsExisting));
                }
                // eos_transactions uses the same (transaction_id, global_action_seq) key as the
                // token transactions, but its foreign key is the single column eos_account_name
                // into eos_accounts.name.
                HashMap<String, TableInfo.Column> eosTransactionsColumns = new HashMap<>(15);
                eosTransactionsColumns.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 1, null, 1));
                eosTransactionsColumns.put("global_action_seq", new TableInfo.Column("global_action_seq", "TEXT", true, 2, null, 1));
                eosTransactionsColumns.put("eos_account_name", new TableInfo.Column("eos_account_name", "TEXT", true, 0, null, 1));
                eosTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                eosTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                eosTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                eosTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                eosTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                eosTransactionsColumns.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, 1));
                eosTransactionsColumns.put("cpu_fee", new TableInfo.Column("cpu_fee", "TEXT", true, 0, null, 1));
                eosTransactionsColumns.put("net_fee", new TableInfo.Column("net_fee", "TEXT", true, 0, null, 1));
                eosTransactionsColumns.put("ram_fee", new TableInfo.Column("ram_fee", "TEXT", true, 0, null, 1));
                eosTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                eosTransactionsColumns.put("is_irreversible", new TableInfo.Column("is_irreversible", "INTEGER", true, 0, null, 1));
                HashSet eosTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(eosTransactionsColumns, "color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1), 1);
                HashSet eosTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(eosTransactionsForeignKeys, new TableInfo.ForeignKey("eos_accounts", "CASCADE", "NO ACTION", Arrays.asList("eos_account_name"), Arrays.asList("name")), 1);
                eosTransactionsIndices.add(new TableInfo.Index("index_eos_transactions_eos_account_name", false, Arrays.asList("eos_account_name")));
                TableInfo eosTransactionsInfo = new TableInfo("eos_transactions", eosTransactionsColumns, eosTransactionsForeignKeys, eosTransactionsIndices);
                TableInfo eosTransactionsExisting = TableInfo.read(db, "eos_transactions");
                if (!eosTransactionsInfo.equals(eosTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("eos_transactions(com.dordeza.android.model.source.database.entity.eos.DbEosTransaction).\n Expected:\n", eosTransactionsInfo, "\n Found:\n", eosTransactionsExisting));
                }
                // eos_wallets has seven columns keyed by public_key; private_key, cpu, ram and net
                // are NOT NULL TEXT. imported is the last column and profile_email carries the
                // profiles foreign key and index.
                HashMap<String, TableInfo.Column> eosWalletsColumns = new HashMap<>(7);
                eosWalletsColumns.put("public_key", new TableInfo.Column("public_key", "TEXT", true, 1, null, 1));
                eosWalletsColumns.put("private_key", new TableInfo.Column("private_key", "TEXT", true, 0, null, 1));
                eosWalletsColumns.put("profile_email", new TableInfo.Column("profile_email", "TEXT", true, 0, null, 1));
                eosWalletsColumns.put("cpu", new TableInfo.Column("cpu", "TEXT", true, 0, null, 1));
                eosWalletsColumns.put("ram", new TableInfo.Column("ram", "TEXT", true, 0, null, 1));
                eosWalletsColumns.put("net", new TableInfo.Column("net", "TEXT", true, 0, null, 1));
                HashSet eosWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(eosWalletsColumns, "imported", new TableInfo.Column("imported", "INTEGER", true, 0, null, 1), 1);
                HashSet eosWalletsIndices = LayoutInflaterHelper.addAndCreateSet(eosWalletsForeignKeys, new TableInfo.ForeignKey("profiles", "CASCADE", "NO ACTION", Arrays.asList("profile_email"), Arrays.asList("email")), 1);
                eosWalletsIndices.add(new TableInfo.Index("index_eos_wallets_profile_email", false, Arrays.asList("profile_email")));
                TableInfo eosWalletsInfo = new TableInfo("eos_wallets", eosWalletsColumns, eosWalletsForeignKeys, eosWalletsIndices);
                TableInfo eosWalletsExisting = TableInfo.read(db, "eos_wallets");
                if (!eosWalletsInfo.equals(eosWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("eos_wallets(com.dordeza.android.model.source.database.entity.eos.DbEosWallet).\n Expected:\n", eosWalletsInfo, "\n Found:\n", eosWalletsExisting));
                }
                // eth_tokens has a three-part key with positions 1, 2 and 3 (id_credential,
                // account_index, contract_address). Its foreign key uses only the first two of
                // them, which together form the eth_wallets primary key.
                HashMap<String, TableInfo.Column> ethTokensColumns = new HashMap<>(12);
                ethTokensColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                ethTokensColumns.put("account_index", new TableInfo.Column("account_index", "INTEGER", true, 2, null, 1));
                ethTokensColumns.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 3, null, 1));
                ethTokensColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                ethTokensColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                ethTokensColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                ethTokensColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                ethTokensColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                ethTokensColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                ethTokensColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                ethTokensColumns.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
                HashSet ethTokensForeignKeys = LayoutInflaterHelper.putAndCreateSet(ethTokensColumns, "item_sorting", new TableInfo.Column("item_sorting", "INTEGER", true, 0, null, 1), 1);
                HashSet ethTokensIndices = LayoutInflaterHelper.addAndCreateSet(ethTokensForeignKeys, new TableInfo.ForeignKey("eth_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential", "account_index"), Arrays.asList("id_credential", "account_index")), 0);
                TableInfo ethTokensInfo = new TableInfo("eth_tokens", ethTokensColumns, ethTokensForeignKeys, ethTokensIndices);
                TableInfo ethTokensExisting = TableInfo.read(db, "eth_tokens");
                if (!ethTokensInfo.equals(ethTokensExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("eth_tokens(com.dordeza.android.model.source.database.entity.ethereum.DbEthToken).\n Expected:\n", ethTokensInfo, "\n Found:\n", ethTokensExisting));
                }
                // eth_token_transactions has the key (transaction_hash at 1, account_index at 2).
                // id_credential and contract_address sit at position 0 even though both belong to
                // the three-column foreign key into eth_tokens, and two indices follow.
                HashMap<String, TableInfo.Column> ethTokenTransactionsColumns = new HashMap<>(14);
                ethTokenTransactionsColumns.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, 1));
                ethTokenTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                ethTokenTransactionsColumns.put("account_index", new TableInfo.Column("account_index", "INTEGER", true, 2, null, 1));
                ethTokenTransactionsColumns.put("contract_address", new TableInfo.Column("contract_address", "TEXT", true, 0, null, 1));
                ethTokenTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                ethTokenTransactionsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                ethTokenTransactionsColumns.put("coin_name", new TableInfo.Column("coin_name", "TEXT", true, 0, null, 1));
                ethTokenTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                ethTokenTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                ethTokenTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                ethTokenTransactionsColumns.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, 1));
                ethTokenTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                ethTokenTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                HashSet ethTokenTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(ethTokenTransactionsColumns, "color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1), 1);
                HashSet ethTokenTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(ethTokenTransactionsForeignKeys, new TableInfo.ForeignKey("eth_tokens", "CASCADE", "NO ACTION", Arrays.asList("id_credential", "account_index", "contract_address"), Arrays.asList("id_credential", "account_index", "contract_address")), 2);
                ethTokenTransactionsIndices.add(new TableInfo.Index("index_eth_token_transactions_id_credential", false, Arrays.asList("id_credential")));
                ethTokenTransactionsIndices.add(new TableInfo.Index("index_eth_token_transactions_contract_address", false, Arrays.asList("contract_address")));
                TableInfo ethTokenTransactionsInfo = new TableInfo("eth_token_transactions", ethTokenTransactionsColumns, ethTokenTransactionsForeignKeys, ethTokenTransactionsIndices);
                TableInfo ethTokenTransactionsExisting = TableInfo.read(db, "eth_token_transactions");
                if (!ethTokenTransactionsInfo.equals(ethTokenTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("eth_token_transactions(com.dordeza.android.model.source.database.entity.ethereum.DbEthTokenTransaction).\n Expected:\n", ethTokenTransactionsInfo, "\n Found:\n", ethTokenTransactionsExisting));
                }
                // eth_transactions has 12 columns keyed by (transaction_hash, account_index). Its
                // foreign key (id_credential, account_index) matches the eth_wallets key column
                // for column.
                HashMap<String, TableInfo.Column> ethTransactionsColumns = new HashMap<>(12);
                ethTransactionsColumns.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, 1));
                ethTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                ethTransactionsColumns.put("account_index", new TableInfo.Column("account_index", "INTEGER", true, 2, null, 1));
                ethTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                ethTransactionsColumns.put("input", new TableInfo.Column("input", "TEXT", true, 0, null, 1));
                ethTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                ethTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                ethTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                ethTransactionsColumns.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, 1));
                ethTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                ethTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                HashSet ethTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(ethTransactionsColumns, "color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1), 1);
                HashSet ethTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(ethTransactionsForeignKeys, new TableInfo.ForeignKey("eth_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential", "account_index"), Arrays.asList("id_credential", "account_index")), 1);
                ethTransactionsIndices.add(new TableInfo.Index("index_eth_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo ethTransactionsInfo = new TableInfo("eth_transactions", ethTransactionsColumns, ethTransactionsForeignKeys, ethTransactionsIndices);
                TableInfo ethTransactionsExisting = TableInfo.read(db, "eth_transactions");
                if (!ethTransactionsInfo.equals(ethTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("eth_transactions(com.dordeza.android.model.source.database.entity.ethereum.DbEthTransaction).\n Expected:\n", ethTransactionsInfo, "\n Found:\n", ethTransactionsExisting));
                }
                // eth_wallets has 14 columns with the key (id_credential at 1, account_index at
                // 2), so one credential can hold several accounts distinguished by account_index.
                // There is no index.
                HashMap<String, TableInfo.Column> ethWalletsColumns = new HashMap<>(14);
                ethWalletsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                ethWalletsColumns.put("account_index", new TableInfo.Column("account_index", "INTEGER", true, 2, null, 1));
                ethWalletsColumns.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                ethWalletsColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                ethWalletsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                ethWalletsColumns.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, 1));
                ethWalletsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                ethWalletsColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                ethWalletsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                ethWalletsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                ethWalletsColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                ethWalletsColumns.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
                ethWalletsColumns.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
                HashSet ethWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(ethWalletsColumns, "item_sorting", new TableInfo.Column("item_sorting", "INTEGER", true, 0, null, 1), 1);
                HashSet ethWalletsIndices = LayoutInflaterHelper.addAndCreateSet(ethWalletsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo ethWalletsInfo = new TableInfo("eth_wallets", ethWalletsColumns, ethWalletsForeignKeys, ethWalletsIndices);
                TableInfo ethWalletsExisting = TableInfo.read(db, "eth_wallets");
                if (!ethWalletsInfo.equals(ethWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("eth_wallets(com.dordeza.android.model.source.database.entity.ethereum.DbEthWallet).\n Expected:\n", ethWalletsInfo, "\n Found:\n", ethWalletsExisting));
                }
                // sell_transactions has 16 columns, all NOT NULL, keyed by id_sell.
                // digital_amount_refund is the column passed last, and id_credential is indexed.
                HashMap<String, TableInfo.Column> sellTransactionsColumns = new HashMap<>(16);
                sellTransactionsColumns.put("id_sell", new TableInfo.Column("id_sell", "TEXT", true, 1, null, 1));
                sellTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                sellTransactionsColumns.put("payment_id", new TableInfo.Column("payment_id", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("digital_currency", new TableInfo.Column("digital_currency", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("digital_amount", new TableInfo.Column("digital_amount", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("fiat_currency", new TableInfo.Column("fiat_currency", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("fiat_amount", new TableInfo.Column("fiat_amount", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("refund_address", new TableInfo.Column("refund_address", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("status_timestamp", new TableInfo.Column("status_timestamp", "INTEGER", true, 0, null, 1));
                sellTransactionsColumns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                sellTransactionsColumns.put("pay_address", new TableInfo.Column("pay_address", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("digital_amount_paid", new TableInfo.Column("digital_amount_paid", "TEXT", true, 0, null, 1));
                sellTransactionsColumns.put("tx", new TableInfo.Column("tx", "TEXT", true, 0, null, 1));
                HashSet sellTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(sellTransactionsColumns, "digital_amount_refund", new TableInfo.Column("digital_amount_refund", "TEXT", true, 0, null, 1), 1);
                HashSet sellTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(sellTransactionsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                sellTransactionsIndices.add(new TableInfo.Index("index_sell_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo sellTransactionsInfo = new TableInfo("sell_transactions", sellTransactionsColumns, sellTransactionsForeignKeys, sellTransactionsIndices);
                TableInfo sellTransactionsExisting = TableInfo.read(db, "sell_transactions");
                if (!sellTransactionsInfo.equals(sellTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("sell_transactions(com.dordeza.android.model.source.database.entity.exchanges.sell.DbSellTransaction).\n Expected:\n", sellTransactionsInfo, "\n Found:\n", sellTransactionsExisting));
                }
                // inactive_wallets is keyed by name at position 1 even though name is put third;
                // only the position value decides key membership and order.
                HashMap<String, TableInfo.Column> inactiveWalletsColumns = new HashMap<>(6);
                inactiveWalletsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                inactiveWalletsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                inactiveWalletsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                inactiveWalletsColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                inactiveWalletsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                HashSet inactiveWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(inactiveWalletsColumns, "sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1), 1);
                HashSet inactiveWalletsIndices = LayoutInflaterHelper.addAndCreateSet(inactiveWalletsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                inactiveWalletsIndices.add(new TableInfo.Index("index_inactive_wallets_id_credential", false, Arrays.asList("id_credential")));
                TableInfo inactiveWalletsInfo = new TableInfo("inactive_wallets", inactiveWalletsColumns, inactiveWalletsForeignKeys, inactiveWalletsIndices);
                TableInfo inactiveWalletsExisting = TableInfo.read(db, "inactive_wallets");
                if (!inactiveWalletsInfo.equals(inactiveWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("inactive_wallets(com.dordeza.android.model.source.database.entity.DbInactiveWallet).\n Expected:\n", inactiveWalletsInfo, "\n Found:\n", inactiveWalletsExisting));
                }
                // assets has eight columns. id (position 1) is the AUTOINCREMENT key, and
                // profile_email ties each row to profiles and is indexed. category is the last
                // column.
                HashMap<String, TableInfo.Column> assetsColumns = new HashMap<>(8);
                assetsColumns.put("profile_email", new TableInfo.Column("profile_email", "TEXT", true, 0, null, 1));
                assetsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                assetsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                assetsColumns.put("shortname", new TableInfo.Column("shortname", "TEXT", true, 0, null, 1));
                assetsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                assetsColumns.put("contract", new TableInfo.Column("contract", "TEXT", true, 0, null, 1));
                assetsColumns.put("family", new TableInfo.Column("family", "TEXT", true, 0, null, 1));
                HashSet assetsForeignKeys = LayoutInflaterHelper.putAndCreateSet(assetsColumns, "category", new TableInfo.Column("category", "TEXT", true, 0, null, 1), 1);
                HashSet assetsIndices = LayoutInflaterHelper.addAndCreateSet(assetsForeignKeys, new TableInfo.ForeignKey("profiles", "CASCADE", "NO ACTION", Arrays.asList("profile_email"), Arrays.asList("email")), 1);
                assetsIndices.add(new TableInfo.Index("index_assets_profile_email", false, Arrays.asList("profile_email")));
                TableInfo assetsInfo = new TableInfo("assets", assetsColumns, assetsForeignKeys, assetsIndices);
                TableInfo assetsExisting = TableInfo.read(db, "assets");
                if (!assetsInfo.equals(assetsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("assets(com.dordeza.android.model.source.database.entity.DbAsset).\n Expected:\n", assetsInfo, "\n Found:\n", assetsExisting));
                }
                // limits has three columns. type alone is the key, and id_credential carries the
                // credentials foreign key and index.
                HashMap<String, TableInfo.Column> limitsColumns = new HashMap<>(3);
                limitsColumns.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                limitsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                HashSet limitsForeignKeys = LayoutInflaterHelper.putAndCreateSet(limitsColumns, "limit_usd", new TableInfo.Column("limit_usd", "TEXT", true, 0, null, 1), 1);
                HashSet limitsIndices = LayoutInflaterHelper.addAndCreateSet(limitsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                limitsIndices.add(new TableInfo.Index("index_limits_id_credential", false, Arrays.asList("id_credential")));
                TableInfo limitsInfo = new TableInfo("limits", limitsColumns, limitsForeignKeys, limitsIndices);
                TableInfo limitsExisting = TableInfo.read(db, "limits");
                if (!limitsInfo.equals(limitsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("limits(com.dordeza.android.model.source.database.entity.DbLimit).\n Expected:\n", limitsInfo, "\n Found:\n", limitsExisting));
                }
                // suggested_tokens has the key (id_credential at 1, contract at 2) and family as
                // its only other column. The foreign key to credentials comes with no separate
                // index.
                HashMap<String, TableInfo.Column> suggestedTokensColumns = new HashMap<>(3);
                suggestedTokensColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                suggestedTokensColumns.put("contract", new TableInfo.Column("contract", "TEXT", true, 2, null, 1));
                HashSet suggestedTokensForeignKeys = LayoutInflaterHelper.putAndCreateSet(suggestedTokensColumns, "family", new TableInfo.Column("family", "TEXT", true, 0, null, 1), 1);
                HashSet suggestedTokensIndices = LayoutInflaterHelper.addAndCreateSet(suggestedTokensForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo suggestedTokensInfo = new TableInfo("suggested_tokens", suggestedTokensColumns, suggestedTokensForeignKeys, suggestedTokensIndices);
                TableInfo suggestedTokensExisting = TableInfo.read(db, "suggested_tokens");
                if (!suggestedTokensInfo.equals(suggestedTokensExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("suggested_tokens(com.dordeza.android.model.source.database.entity.DbSuggestedToken).\n Expected:\n", suggestedTokensInfo, "\n Found:\n", suggestedTokensExisting));
                }
                // eth_accounts has the key (id_credential, account_index), alias, and an INTEGER
                // archived flag. Its only foreign key goes to credentials, not to eth_wallets.
                HashMap<String, TableInfo.Column> ethAccountsColumns = new HashMap<>(4);
                ethAccountsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                ethAccountsColumns.put("account_index", new TableInfo.Column("account_index", "INTEGER", true, 2, null, 1));
                ethAccountsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                HashSet ethAccountsForeignKeys = LayoutInflaterHelper.putAndCreateSet(ethAccountsColumns, "archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1), 1);
                HashSet ethAccountsIndices = LayoutInflaterHelper.addAndCreateSet(ethAccountsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo ethAccountsInfo = new TableInfo("eth_accounts", ethAccountsColumns, ethAccountsForeignKeys, ethAccountsIndices);
                TableInfo ethAccountsExisting = TableInfo.read(db, "eth_accounts");
                if (!ethAccountsInfo.equals(ethAccountsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("eth_accounts(com.dordeza.android.model.source.database.entity.ethereum.DbEthAccount).\n Expected:\n", ethAccountsInfo, "\n Found:\n", ethAccountsExisting));
                }
                // btcv_transactions has the btc_transactions layout: key (transaction_hash,
                // address_type) and a two-column foreign key into btcv_wallets.
                HashMap<String, TableInfo.Column> btcvTransactionsColumns = new HashMap<>(11);
                btcvTransactionsColumns.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, 1));
                btcvTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                btcvTransactionsColumns.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, 1));
                btcvTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                btcvTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                btcvTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                btcvTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                btcvTransactionsColumns.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, 1));
                btcvTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                btcvTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                HashSet btcvTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(btcvTransactionsColumns, "color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1), 1);
                HashSet btcvTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(btcvTransactionsForeignKeys, new TableInfo.ForeignKey("btcv_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential", "address_type"), Arrays.asList("id_credential", "address_type")), 1);
                btcvTransactionsIndices.add(new TableInfo.Index("index_btcv_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo btcvTransactionsInfo = new TableInfo("btcv_transactions", btcvTransactionsColumns, btcvTransactionsForeignKeys, btcvTransactionsIndices);
                TableInfo btcvTransactionsExisting = TableInfo.read(db, "btcv_transactions");
                if (!btcvTransactionsInfo.equals(btcvTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("btcv_transactions(com.dordeza.android.model.source.database.entity.bitcoinVault.DbBtcvTransaction).\n Expected:\n", btcvTransactionsInfo, "\n Found:\n", btcvTransactionsExisting));
                }
                // btcv_wallets has the 16-column btc_wallets layout, including in_index,
                // out_index, description and item_sorting, with the same two-part key and no
                // index.
                HashMap<String, TableInfo.Column> btcvWalletsColumns = new HashMap<>(16);
                btcvWalletsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                btcvWalletsColumns.put("address_type", new TableInfo.Column("address_type", "TEXT", true, 2, null, 1));
                btcvWalletsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                btcvWalletsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                btcvWalletsColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                btcvWalletsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                btcvWalletsColumns.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, 1));
                btcvWalletsColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                btcvWalletsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                btcvWalletsColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                btcvWalletsColumns.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
                btcvWalletsColumns.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
                btcvWalletsColumns.put("in_index", new TableInfo.Column("in_index", "INTEGER", true, 0, null, 1));
                btcvWalletsColumns.put("out_index", new TableInfo.Column("out_index", "INTEGER", true, 0, null, 1));
                btcvWalletsColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                HashSet btcvWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(btcvWalletsColumns, "item_sorting", new TableInfo.Column("item_sorting", "INTEGER", true, 0, null, 1), 1);
                HashSet btcvWalletsIndices = LayoutInflaterHelper.addAndCreateSet(btcvWalletsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo btcvWalletsInfo = new TableInfo("btcv_wallets", btcvWalletsColumns, btcvWalletsForeignKeys, btcvWalletsIndices);
                TableInfo btcvWalletsExisting = TableInfo.read(db, "btcv_wallets");
                if (!btcvWalletsInfo.equals(btcvWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("btcv_wallets(com.dordeza.android.model.source.database.entity.bitcoinVault.DbBtcvWallet).\n Expected:\n", btcvWalletsInfo, "\n Found:\n", btcvWalletsExisting));
                }
                // bnb_wallets has 13 columns with id_credential as the whole key, so there is at
                // most one row per credential. It has no index.
                HashMap<String, TableInfo.Column> bnbWalletsColumns = new HashMap<>(13);
                bnbWalletsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                bnbWalletsColumns.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                bnbWalletsColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                bnbWalletsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                bnbWalletsColumns.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, 1));
                bnbWalletsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                bnbWalletsColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                bnbWalletsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                bnbWalletsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                bnbWalletsColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                bnbWalletsColumns.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
                bnbWalletsColumns.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
                HashSet bnbWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(bnbWalletsColumns, "item_sorting", new TableInfo.Column("item_sorting", "INTEGER", true, 0, null, 1), 1);
                HashSet bnbWalletsIndices = LayoutInflaterHelper.addAndCreateSet(bnbWalletsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo bnbWalletsInfo = new TableInfo("bnb_wallets", bnbWalletsColumns, bnbWalletsForeignKeys, bnbWalletsIndices);
                TableInfo bnbWalletsExisting = TableInfo.read(db, "bnb_wallets");
                if (!bnbWalletsInfo.equals(bnbWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("bnb_wallets(com.dordeza.android.model.source.database.entity.binanceCoin.DbBnbWallet).\n Expected:\n", bnbWalletsInfo, "\n Found:\n", bnbWalletsExisting));
                }
                // bnb_transactions has 11 columns keyed by transaction_hash. color_index is put
                // directly and memo comes last; id_credential points at bnb_wallets and is
                // indexed.
                HashMap<String, TableInfo.Column> bnbTransactionsColumns = new HashMap<>(11);
                bnbTransactionsColumns.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, 1));
                bnbTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                bnbTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                bnbTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                bnbTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                bnbTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                bnbTransactionsColumns.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, 1));
                bnbTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                bnbTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                bnbTransactionsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                HashSet bnbTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(bnbTransactionsColumns, "memo", new TableInfo.Column("memo", "TEXT", true, 0, null, 1), 1);
                HashSet bnbTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(bnbTransactionsForeignKeys, new TableInfo.ForeignKey("bnb_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                bnbTransactionsIndices.add(new TableInfo.Index("index_bnb_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo bnbTransactionsInfo = new TableInfo("bnb_transactions", bnbTransactionsColumns, bnbTransactionsForeignKeys, bnbTransactionsIndices);
                TableInfo bnbTransactionsExisting = TableInfo.read(db, "bnb_transactions");
                if (!bnbTransactionsInfo.equals(bnbTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("bnb_transactions(com.dordeza.android.model.source.database.entity.binanceCoin.DbBnbTransaction).\n Expected:\n", bnbTransactionsInfo, "\n Found:\n", bnbTransactionsExisting));
                }
                // ton_wallets expects 16 columns. address, boc and account_type come after
                // item_sorting, with account_type passed through putAndCreateSet, and there is no
                // index.
                HashMap<String, TableInfo.Column> tonWalletsColumns = new HashMap<>(16);
                // id_credential is the whole ton_wallets key; ton_transactions, ton_stake and
                // ton_briverix_info all refer to it.
                tonWalletsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                tonWalletsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                tonWalletsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                tonWalletsColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                tonWalletsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                tonWalletsColumns.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, 1));
                tonWalletsColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                tonWalletsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                tonWalletsColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                tonWalletsColumns.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
                tonWalletsColumns.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
                tonWalletsColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                tonWalletsColumns.put("item_sorting", new TableInfo.Column("item_sorting", "INTEGER", true, 0, null, 1));
                tonWalletsColumns.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                tonWalletsColumns.put("boc", new TableInfo.Column("boc", "TEXT", true, 0, null, 1));
                HashSet tonWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(tonWalletsColumns, "account_type", new TableInfo.Column("account_type", "INTEGER", true, 0, null, 1), 1);
                HashSet tonWalletsIndices = LayoutInflaterHelper.addAndCreateSet(tonWalletsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo tonWalletsInfo = new TableInfo("ton_wallets", tonWalletsColumns, tonWalletsForeignKeys, tonWalletsIndices);
                TableInfo tonWalletsExisting = TableInfo.read(db, "ton_wallets");
                if (!tonWalletsInfo.equals(tonWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("ton_wallets(com.dordeza.android.model.source.database.entity.ton.DbTonWallet).\n Expected:\n", tonWalletsInfo, "\n Found:\n", tonWalletsExisting));
                }
                // ton_transactions has 13 columns keyed by transaction_hash. transaction_type
                // (INTEGER) and dst_transaction_hash (TEXT, NOT NULL) come after memo, and
                // id_credential is indexed.
                HashMap<String, TableInfo.Column> tonTransactionsColumns = new HashMap<>(13);
                tonTransactionsColumns.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, 1));
                tonTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                tonTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                tonTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                tonTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                tonTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                tonTransactionsColumns.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, 1));
                tonTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                tonTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                tonTransactionsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                tonTransactionsColumns.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, 1));
                tonTransactionsColumns.put("transaction_type", new TableInfo.Column("transaction_type", "INTEGER", true, 0, null, 1));
                HashSet tonTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(tonTransactionsColumns, "dst_transaction_hash", new TableInfo.Column("dst_transaction_hash", "TEXT", true, 0, null, 1), 1);
                HashSet tonTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(tonTransactionsForeignKeys, new TableInfo.ForeignKey("ton_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                tonTransactionsIndices.add(new TableInfo.Index("index_ton_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo tonTransactionsInfo = new TableInfo("ton_transactions", tonTransactionsColumns, tonTransactionsForeignKeys, tonTransactionsIndices);
                TableInfo tonTransactionsExisting = TableInfo.read(db, "ton_transactions");
                if (!tonTransactionsInfo.equals(tonTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("ton_transactions(com.dordeza.android.model.source.database.entity.ton.DbTonTransaction).\n Expected:\n", tonTransactionsInfo, "\n Found:\n", tonTransactionsExisting));
                }
                // market_rates has 14 columns keyed by name. Eleven columns, from logo_url to
                // chart_data, are nullable, including the INTEGER market_rank; only name,
                // block_name and ticker are NOT NULL.
                HashMap<String, TableInfo.Column> marketRatesColumns = new HashMap<>(14);
                marketRatesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                marketRatesColumns.put("block_name", new TableInfo.Column("block_name", "TEXT", true, 0, null, 1));
                marketRatesColumns.put("ticker", new TableInfo.Column("ticker", "TEXT", true, 0, null, 1));
                marketRatesColumns.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, 1));
                marketRatesColumns.put("total_supply", new TableInfo.Column("total_supply", "TEXT", false, 0, null, 1));
                marketRatesColumns.put("max_supply", new TableInfo.Column("max_supply", "TEXT", false, 0, null, 1));
                marketRatesColumns.put("market_rank", new TableInfo.Column("market_rank", "INTEGER", false, 0, null, 1));
                marketRatesColumns.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                marketRatesColumns.put("volume_24h", new TableInfo.Column("volume_24h", "TEXT", false, 0, null, 1));
                marketRatesColumns.put("change_1h", new TableInfo.Column("change_1h", "TEXT", false, 0, null, 1));
                marketRatesColumns.put("change_24h", new TableInfo.Column("change_24h", "TEXT", false, 0, null, 1));
                marketRatesColumns.put("change_7d", new TableInfo.Column("change_7d", "TEXT", false, 0, null, 1));
                marketRatesColumns.put("market_cap", new TableInfo.Column("market_cap", "TEXT", false, 0, null, 1));
                HashSet marketRatesForeignKeys = LayoutInflaterHelper.putAndCreateSet(marketRatesColumns, "chart_data", new TableInfo.Column("chart_data", "TEXT", false, 0, null, 1), 1);
                HashSet marketRatesIndices = LayoutInflaterHelper.addAndCreateSet(marketRatesForeignKeys, new TableInfo.ForeignKey("market_blocks", "CASCADE", "NO ACTION", Arrays.asList("block_name"), Arrays.asList("block_name")), 1);
                marketRatesIndices.add(new TableInfo.Index("index_market_rates_block_name", false, Arrays.asList("block_name")));
                TableInfo marketRatesInfo = new TableInfo("market_rates", marketRatesColumns, marketRatesForeignKeys, marketRatesIndices);
                TableInfo marketRatesExisting = TableInfo.read(db, "market_rates");
                if (!marketRatesInfo.equals(marketRatesExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("market_rates(com.dordeza.android.model.source.database.entity.market.DbMarketRate).\n Expected:\n", marketRatesInfo, "\n Found:\n", marketRatesExisting));
                }
                // market_news has seven columns keyed by the TEXT id. created_at and updated_at
                // are INTEGER, and block_name ties each item to market_blocks.
                HashMap<String, TableInfo.Column> marketNewsColumns = new HashMap<>(7);
                marketNewsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                marketNewsColumns.put("block_name", new TableInfo.Column("block_name", "TEXT", true, 0, null, 1));
                marketNewsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                marketNewsColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                marketNewsColumns.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
                marketNewsColumns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                HashSet marketNewsForeignKeys = LayoutInflaterHelper.putAndCreateSet(marketNewsColumns, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 1);
                HashSet marketNewsIndices = LayoutInflaterHelper.addAndCreateSet(marketNewsForeignKeys, new TableInfo.ForeignKey("market_blocks", "CASCADE", "NO ACTION", Arrays.asList("block_name"), Arrays.asList("block_name")), 1);
                marketNewsIndices.add(new TableInfo.Index("index_market_news_block_name", false, Arrays.asList("block_name")));
                TableInfo marketNewsInfo = new TableInfo("market_news", marketNewsColumns, marketNewsForeignKeys, marketNewsIndices);
                TableInfo marketNewsExisting = TableInfo.read(db, "market_news");
                if (!marketNewsInfo.equals(marketNewsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("market_news(com.dordeza.android.model.source.database.entity.market.DbMarketNews).\n Expected:\n", marketNewsInfo, "\n Found:\n", marketNewsExisting));
                }
                // market_watchlist declares exactly the market_rates columns, with the same
                // nullability, and its own foreign key and index on block_name.
                HashMap<String, TableInfo.Column> marketWatchlistColumns = new HashMap<>(14);
                marketWatchlistColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                marketWatchlistColumns.put("block_name", new TableInfo.Column("block_name", "TEXT", true, 0, null, 1));
                marketWatchlistColumns.put("ticker", new TableInfo.Column("ticker", "TEXT", true, 0, null, 1));
                marketWatchlistColumns.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, 1));
                marketWatchlistColumns.put("total_supply", new TableInfo.Column("total_supply", "TEXT", false, 0, null, 1));
                marketWatchlistColumns.put("max_supply", new TableInfo.Column("max_supply", "TEXT", false, 0, null, 1));
                marketWatchlistColumns.put("market_rank", new TableInfo.Column("market_rank", "INTEGER", false, 0, null, 1));
                marketWatchlistColumns.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                marketWatchlistColumns.put("volume_24h", new TableInfo.Column("volume_24h", "TEXT", false, 0, null, 1));
                marketWatchlistColumns.put("change_1h", new TableInfo.Column("change_1h", "TEXT", false, 0, null, 1));
                marketWatchlistColumns.put("change_24h", new TableInfo.Column("change_24h", "TEXT", false, 0, null, 1));
                marketWatchlistColumns.put("change_7d", new TableInfo.Column("change_7d", "TEXT", false, 0, null, 1));
                marketWatchlistColumns.put("market_cap", new TableInfo.Column("market_cap", "TEXT", false, 0, null, 1));
                HashSet marketWatchlistForeignKeys = LayoutInflaterHelper.putAndCreateSet(marketWatchlistColumns, "chart_data", new TableInfo.Column("chart_data", "TEXT", false, 0, null, 1), 1);
                HashSet marketWatchlistIndices = LayoutInflaterHelper.addAndCreateSet(marketWatchlistForeignKeys, new TableInfo.ForeignKey("market_blocks", "CASCADE", "NO ACTION", Arrays.asList("block_name"), Arrays.asList("block_name")), 1);
                marketWatchlistIndices.add(new TableInfo.Index("index_market_watchlist_block_name", false, Arrays.asList("block_name")));
                TableInfo marketWatchlistInfo = new TableInfo("market_watchlist", marketWatchlistColumns, marketWatchlistForeignKeys, marketWatchlistIndices);
                TableInfo marketWatchlistExisting = TableInfo.read(db, "market_watchlist");
                if (!marketWatchlistInfo.equals(marketWatchlistExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("market_watchlist(com.dordeza.android.model.source.database.entity.market.DbMarketWatchlist).\n Expected:\n", marketWatchlistInfo, "\n Found:\n", marketWatchlistExisting));
                }
                // market_blocks has just block_name (the key) and id_credential, which is indexed
                // and cascades from credentials.
                HashMap<String, TableInfo.Column> marketBlocksColumns = new HashMap<>(2);
                marketBlocksColumns.put("block_name", new TableInfo.Column("block_name", "TEXT", true, 1, null, 1));
                HashSet marketBlocksForeignKeys = LayoutInflaterHelper.putAndCreateSet(marketBlocksColumns, "id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1), 1);
                HashSet marketBlocksIndices = LayoutInflaterHelper.addAndCreateSet(marketBlocksForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                marketBlocksIndices.add(new TableInfo.Index("index_market_blocks_id_credential", false, Arrays.asList("id_credential")));
                TableInfo marketBlocksInfo = new TableInfo("market_blocks", marketBlocksColumns, marketBlocksForeignKeys, marketBlocksIndices);
                TableInfo marketBlocksExisting = TableInfo.read(db, "market_blocks");
                if (!marketBlocksInfo.equals(marketBlocksExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("market_blocks(com.dordeza.android.model.source.database.entity.market.DbMarketBlock).\n Expected:\n", marketBlocksInfo, "\n Found:\n", marketBlocksExisting));
                }
                // buy_wallet_names has two columns: ticker as the key and the indexed
                // id_credential foreign key.
                HashMap<String, TableInfo.Column> buyWalletNamesColumns = new HashMap<>(2);
                buyWalletNamesColumns.put("ticker", new TableInfo.Column("ticker", "TEXT", true, 1, null, 1));
                HashSet buyWalletNamesForeignKeys = LayoutInflaterHelper.putAndCreateSet(buyWalletNamesColumns, "id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1), 1);
                HashSet buyWalletNamesIndices = LayoutInflaterHelper.addAndCreateSet(buyWalletNamesForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                buyWalletNamesIndices.add(new TableInfo.Index("index_buy_wallet_names_id_credential", false, Arrays.asList("id_credential")));
                TableInfo buyWalletNamesInfo = new TableInfo("buy_wallet_names", buyWalletNamesColumns, buyWalletNamesForeignKeys, buyWalletNamesIndices);
                TableInfo buyWalletNamesExisting = TableInfo.read(db, "buy_wallet_names");
                if (!buyWalletNamesInfo.equals(buyWalletNamesExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("buy_wallet_names(com.dordeza.android.model.source.database.entity.exchanges.buy.DbBuyWalletName).\n Expected:\n", buyWalletNamesInfo, "\n Found:\n", buyWalletNamesExisting));
                }
                // exchange_wallet_names adds processors, a NOT NULL TEXT column, to the ticker and
                // id_credential layout of buy_wallet_names.
                HashMap<String, TableInfo.Column> exchangeWalletNamesColumns = new HashMap<>(3);
                exchangeWalletNamesColumns.put("ticker", new TableInfo.Column("ticker", "TEXT", true, 1, null, 1));
                exchangeWalletNamesColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                HashSet exchangeWalletNamesForeignKeys = LayoutInflaterHelper.putAndCreateSet(exchangeWalletNamesColumns, "processors", new TableInfo.Column("processors", "TEXT", true, 0, null, 1), 1);
                HashSet exchangeWalletNamesIndices = LayoutInflaterHelper.addAndCreateSet(exchangeWalletNamesForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 1);
                exchangeWalletNamesIndices.add(new TableInfo.Index("index_exchange_wallet_names_id_credential", false, Arrays.asList("id_credential")));
                TableInfo exchangeWalletNamesInfo = new TableInfo("exchange_wallet_names", exchangeWalletNamesColumns, exchangeWalletNamesForeignKeys, exchangeWalletNamesIndices);
                TableInfo exchangeWalletNamesExisting = TableInfo.read(db, "exchange_wallet_names");
                if (!exchangeWalletNamesInfo.equals(exchangeWalletNamesExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("exchange_wallet_names(com.dordeza.android.model.source.database.entity.exchanges.exchange.DbExchangeWalletName).\n Expected:\n", exchangeWalletNamesInfo, "\n Found:\n", exchangeWalletNamesExisting));
                }
                // ton_stake has seven columns keyed by pool_address. reinvest is INTEGER and
                // reward comes last. The foreign key to ton_wallets has no index, so 0 is passed.
                HashMap<String, TableInfo.Column> tonStakeColumns = new HashMap<>(7);
                tonStakeColumns.put("pool_address", new TableInfo.Column("pool_address", "TEXT", true, 1, null, 1));
                tonStakeColumns.put("participant_address", new TableInfo.Column("participant_address", "TEXT", true, 0, null, 1));
                tonStakeColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                tonStakeColumns.put("total", new TableInfo.Column("total", "TEXT", true, 0, null, 1));
                tonStakeColumns.put("withdraw", new TableInfo.Column("withdraw", "TEXT", true, 0, null, 1));
                tonStakeColumns.put("reinvest", new TableInfo.Column("reinvest", "INTEGER", true, 0, null, 1));
                HashSet tonStakeForeignKeys = LayoutInflaterHelper.putAndCreateSet(tonStakeColumns, "reward", new TableInfo.Column("reward", "TEXT", true, 0, null, 1), 1);
                HashSet tonStakeIndices = LayoutInflaterHelper.addAndCreateSet(tonStakeForeignKeys, new TableInfo.ForeignKey("ton_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo tonStakeInfo = new TableInfo("ton_stake", tonStakeColumns, tonStakeForeignKeys, tonStakeIndices);
                TableInfo tonStakeExisting = TableInfo.read(db, "ton_stake");
                if (!tonStakeInfo.equals(tonStakeExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("ton_stake(com.dordeza.android.model.source.database.entity.ton.DbTonStake).\n Expected:\n", tonStakeInfo, "\n Found:\n", tonStakeExisting));
                }
                // ton_briverix_info has 14 columns. pool_address is inserted ninth but has key
                // position 1, which makes it the whole key, while id_credential sits at position
                // 0.
                HashMap<String, TableInfo.Column> tonBriverixInfoColumns = new HashMap<>(14);
                tonBriverixInfoColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                tonBriverixInfoColumns.put("pool_closed", new TableInfo.Column("pool_closed", "INTEGER", true, 0, null, 1));
                tonBriverixInfoColumns.put("min_stake", new TableInfo.Column("min_stake", "TEXT", true, 0, null, 1));
                tonBriverixInfoColumns.put("validator_assurance", new TableInfo.Column("validator_assurance", "TEXT", true, 0, null, 1));
                tonBriverixInfoColumns.put("balance_threshold", new TableInfo.Column("balance_threshold", "TEXT", true, 0, null, 1));
                tonBriverixInfoColumns.put("validatorRewardFraction", new TableInfo.Column("validatorRewardFraction", "TEXT", true, 0, null, 1));
                tonBriverixInfoColumns.put("validatorWallet", new TableInfo.Column("validatorWallet", "TEXT", true, 0, null, 1));
                tonBriverixInfoColumns.put("stakeFee", new TableInfo.Column("stakeFee", "TEXT", true, 0, null, 1));
                tonBriverixInfoColumns.put("pool_address", new TableInfo.Column("pool_address", "TEXT", true, 1, null, 1));
                tonBriverixInfoColumns.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
                tonBriverixInfoColumns.put("participantsCount", new TableInfo.Column("participantsCount", "INTEGER", true, 0, null, 1));
                tonBriverixInfoColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                tonBriverixInfoColumns.put("lock_time", new TableInfo.Column("lock_time", "TEXT", true, 0, null, 1));
                HashSet tonBriverixInfoForeignKeys = LayoutInflaterHelper.putAndCreateSet(tonBriverixInfoColumns, "estimatedAnnualReward", new TableInfo.Column("estimatedAnnualReward", "TEXT", true, 0, null, 1), 1);
                // ton_briverix_info has no secondary index, hence 0.
                HashSet tonBriverixInfoIndices = LayoutInflaterHelper.addAndCreateSet(tonBriverixInfoForeignKeys, new TableInfo.ForeignKey("ton_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo tonBriverixInfoInfo = new TableInfo("ton_briverix_info", tonBriverixInfoColumns, tonBriverixInfoForeignKeys, tonBriverixInfoIndices);
                TableInfo tonBriverixInfoExisting = TableInfo.read(db, "ton_briverix_info");
                if (!tonBriverixInfoInfo.equals(tonBriverixInfoExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("ton_briverix_info(com.dordeza.android.model.source.database.entity.ton.DbTonBriveRixInfo).\n Expected:\n", tonBriverixInfoInfo, "\n Found:\n", tonBriverixInfoExisting));
                }
                // xdc_wallets has the 14-column eth_wallets layout with the key (id_credential,
                // account_index) and no index.
                HashMap<String, TableInfo.Column> xdcWalletsColumns = new HashMap<>(14);
                xdcWalletsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 1, null, 1));
                xdcWalletsColumns.put("account_index", new TableInfo.Column("account_index", "INTEGER", true, 2, null, 1));
                xdcWalletsColumns.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                xdcWalletsColumns.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, 1));
                xdcWalletsColumns.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, 1));
                xdcWalletsColumns.put("block_height", new TableInfo.Column("block_height", "TEXT", true, 0, null, 1));
                xdcWalletsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                xdcWalletsColumns.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
                xdcWalletsColumns.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
                xdcWalletsColumns.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1));
                xdcWalletsColumns.put("sorting", new TableInfo.Column("sorting", "INTEGER", true, 0, null, 1));
                xdcWalletsColumns.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, 1));
                xdcWalletsColumns.put("last_sync_time", new TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, 1));
                HashSet xdcWalletsForeignKeys = LayoutInflaterHelper.putAndCreateSet(xdcWalletsColumns, "item_sorting", new TableInfo.Column("item_sorting", "INTEGER", true, 0, null, 1), 1);
                HashSet xdcWalletsIndices = LayoutInflaterHelper.addAndCreateSet(xdcWalletsForeignKeys, new TableInfo.ForeignKey("credentials", "CASCADE", "NO ACTION", Arrays.asList("id_credential"), Arrays.asList("id_credential")), 0);
                TableInfo xdcWalletsInfo = new TableInfo("xdc_wallets", xdcWalletsColumns, xdcWalletsForeignKeys, xdcWalletsIndices);
                TableInfo xdcWalletsExisting = TableInfo.read(db, "xdc_wallets");
                if (!xdcWalletsInfo.equals(xdcWalletsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("xdc_wallets(com.dordeza.android.model.source.database.entity.xinFin.DbXdcWallet).\n Expected:\n", xdcWalletsInfo, "\n Found:\n", xdcWalletsExisting));
                }
                // xdc_transactions has the eth_transactions layout, including input, with the key
                // (transaction_hash, account_index) and a two-column foreign key into xdc_wallets.
                HashMap<String, TableInfo.Column> xdcTransactionsColumns = new HashMap<>(12);
                xdcTransactionsColumns.put("transaction_hash", new TableInfo.Column("transaction_hash", "TEXT", true, 1, null, 1));
                xdcTransactionsColumns.put("id_credential", new TableInfo.Column("id_credential", "INTEGER", true, 0, null, 1));
                xdcTransactionsColumns.put("account_index", new TableInfo.Column("account_index", "INTEGER", true, 2, null, 1));
                xdcTransactionsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                xdcTransactionsColumns.put("input", new TableInfo.Column("input", "TEXT", true, 0, null, 1));
                xdcTransactionsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                xdcTransactionsColumns.put("address_from", new TableInfo.Column("address_from", "TEXT", true, 0, null, 1));
                xdcTransactionsColumns.put("address_to", new TableInfo.Column("address_to", "TEXT", true, 0, null, 1));
                xdcTransactionsColumns.put("fee", new TableInfo.Column("fee", "TEXT", true, 0, null, 1));
                xdcTransactionsColumns.put("confirmations", new TableInfo.Column("confirmations", "INTEGER", true, 0, null, 1));
                xdcTransactionsColumns.put("is_send", new TableInfo.Column("is_send", "INTEGER", true, 0, null, 1));
                HashSet xdcTransactionsForeignKeys = LayoutInflaterHelper.putAndCreateSet(xdcTransactionsColumns, "color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, 1), 1);
                HashSet xdcTransactionsIndices = LayoutInflaterHelper.addAndCreateSet(xdcTransactionsForeignKeys, new TableInfo.ForeignKey("xdc_wallets", "CASCADE", "NO ACTION", Arrays.asList("id_credential", "account_index"), Arrays.asList("id_credential", "account_index")), 1);
                xdcTransactionsIndices.add(new TableInfo.Index("index_xdc_transactions_id_credential", false, Arrays.asList("id_credential")));
                TableInfo xdcTransactionsInfo = new TableInfo("xdc_transactions", xdcTransactionsColumns, xdcTransactionsForeignKeys, xdcTransactionsIndices);
                TableInfo xdcTransactionsExisting = TableInfo.read(db, "xdc_transactions");
                if (!xdcTransactionsInfo.equals(xdcTransactionsExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, LayoutInflaterHelper.concat("xdc_transactions(com.dordeza.android.model.source.database.entity.xinFin.DbXdcTransaction).\n Expected:\n", xdcTransactionsInfo, "\n Found:\n", xdcTransactionsExisting));
                }
                // Reached only when every table matched; a valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "357064e2a8d4fc6b846224afb45281fd", "59654435a74edd41e21bcb9d51b0a166");
        // Both values come from the configuration Room built. A null name makes the framework
        // helper use an in-memory database rather than a file.
        Context context = config.context;
        String name = config.name;
        // Rejects a missing context before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory must be the framework one; the helper is then built directly.
        FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
        // The RoomOpenHelper built above is passed as the callback, so opening the file runs its
        // create, validation and open steps.
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }

  /**
   * Empties every table in one transaction, with foreign keys off so that the order does not
   * matter, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // SQLite ignores changes to foreign_keys inside a transaction, so this has to run before
      // beginTransaction. With keys on, each DELETE on a parent table would cascade into tables
      // the loop visits later.
      _db.execSQL("PRAGMA foreign_keys = FALSE");
      super.beginTransaction();
      // Only rows are removed. Tables, indices and room_master_table remain, and a file with no
      // entity tables yields an empty list, so nothing is deleted.
      for (String table : tableNames(_db)) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      // Without this call, endTransaction rolls back the deletes, as happens when a DELETE throws
      // partway through the loop.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.execSQL("PRAGMA foreign_keys = TRUE");
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds
      // one, and the file then keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /** The entity tables in the file: all but Room's and Android's own. */
  static java.util.List<String> tableNames(SupportSQLiteDatabase db) {
    // Filled from sqlite_master in the order the query returns rows.
    java.util.List<String> names = new java.util.ArrayList<>();
    // Only rows with type = 'table' qualify, so indices are excluded. sqlite_sequence belongs to
    // SQLite and holds the AUTOINCREMENT counters of credentials, bch_wallets and assets, so
    // clearAllTables does not empty it.
    android.database.Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')");
    try {
      while (cursor.moveToNext()) {
        // name is the only selected column, so index 0 is the table name.
        names.add(cursor.getString(0));
      }
    } finally {
      // Closed in finally so an exception while reading does not leave the cursor open.
      cursor.close();
    }
    // Callers loop over this list after the cursor is closed, so their DROP or DELETE statements
    // never run while the query is still open.
    return names;
  }
}
