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
import java.util.HashMap;
import java.util.Set;

/**
 * Room database for all wallet, transaction, market, exchange and staking tables. Each accessor
 * builds its DAO lazily on first call and then returns that same object on every call, from any
 * thread. The declared return type of each accessor and the implementation class it builds are
 * what count here. Field and method names do not line up with what they hold, so a field must be
 * matched to its accessor before it is renamed or reused.
 */
public final class LumiDatabase_Impl extends LumiDatabase {
  /**
   * Every cached DAO field is volatile so the lock-free read in its accessor sees a fully built
   * object. Without it, a thread could read a non-null reference before the constructor's writes
   * were visible. A field is null until its accessor first runs, and after that it never changes
   * for this database instance.
   */
  public volatile app.wallet.android.model.source.database.dao.eos.AccountDao credentialDao;

  public volatile ContactDao fiatCurrencyDao;

  public volatile ElbeVikListDao profileDao;

  public volatile app.wallet.android.model.source.database.dao.eos.TransactionDao promoCardDao;

  public volatile TransferRequestDao coinRateDao;

  public volatile TokenDao exchangeDao;

  public volatile app.wallet.android.model.source.database.dao.eth.AssetDao buyTransactionDao;

  public volatile EthTransactionDao btcWalletDao;

  public volatile AccountDao2 bchWalletDao;

  public volatile app.wallet.android.model.source.database.dao.xdc.WalletDao dogeWalletDao;

  public volatile app.wallet.android.model.source.database.dao.xdc.TransactionDao eosAccountDao;

  public volatile ExchangeDao tokenDao;

  public volatile InactiveWalletDao elbeVikDao;

  public volatile app.wallet.android.model.source.database.dao.AssetDao ethTokenDao;

  public volatile app.wallet.android.model.source.database.dao.WalletDao ethTransactionDao;

  public volatile SuggestedTokenDao ethWalletDao;

  public volatile app.wallet.android.model.source.database.dao.eth.AccountDao sellTransactionDao;

  public volatile app.wallet.android.model.source.database.dao.btcv.WalletDao btcDbWalletDao;

  public volatile app.wallet.android.model.source.database.dao.btcv.TransactionDao limitsDao;

  public volatile app.wallet.android.model.source.database.dao.ton.RecordDao suggestedTokenDao;

  public volatile app.wallet.android.model.source.database.dao.ton.TransactionDao xdcDao;

  public volatile app.wallet.android.model.source.database.dao.bnb.WalletDao bnbDao;

  public volatile app.wallet.android.model.source.database.dao.bnb.TransactionDao eosWalletDao;

  public volatile app.wallet.android.model.source.database.dao.market.RateDao tonStakeDao;

  public volatile NewsDao dogeWalletDao2;

  public volatile CoinDao tonBriverixDao;

  public volatile BlockDao buyWalletNameDao;

  public volatile BuyWalletNameDao exchangeWalletNameDao;

  public volatile ExchangeWalletNameDao marketDao;

  public volatile StakeDao marketRateDao;

  public volatile BriverixInfoDao marketNewsDao;

  public volatile app.wallet.android.model.source.database.dao.RateDao tokenRateDao;

  public volatile app.wallet.android.model.source.database.dao.RecordDao ethAccountDao;

  public volatile ExchangeWalletNameStore exchangeWalletNameStore;

  public volatile FiatCurrencyDao fiatCurrencyListDao;

  public volatile ProfileDao profileListDao;

  public volatile ItemDao itemDao;

  public volatile BuyTransactionDao sellDao;

  public volatile BtcTransactionDao kycDao;

  public volatile app.wallet.android.model.source.database.dao.bch.TransactionDao xdcWalletDao;

  public volatile app.wallet.android.model.source.database.dao.doge.TransactionDao bnbWalletDao;

  public volatile BtcAddressDao btcvWalletDao;

  public volatile app.wallet.android.model.source.database.dao.doge.WalletDao walletAddressDao;

  public volatile app.wallet.android.model.source.database.dao.bch.WalletDao walletInfoDao;

  @Override
  public app.wallet.android.model.source.database.dao.doge.WalletDao accountDao() {
    // Fast path without the lock. Once the DAO exists, later calls only do a volatile read.
    if (walletAddressDao != null) {
      return walletAddressDao;
    } else {
      // All accessors lock on this same database object, so first-time creation of different DAOs
      // is serialized too. Each creation only runs a constructor, and it happens at most once per
      // field.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and entering this block. Dropping this check could create two instances, and
        // callers holding different ones would not share one object.
        if(walletAddressDao == null) {
          // The DAO is given this database, so every query it runs goes through this instance and
          // its invalidation tracker.
          walletAddressDao = new WalletDaoImpl(this);
        }
        return walletAddressDao;
      }
    }
  }

  @Override
  public app.wallet.android.model.source.database.dao.eos.AccountDao assetDao() {
    if (credentialDao != null) {
      return credentialDao;
    } else {
      synchronized(this) {
        if(credentialDao == null) {
          credentialDao = new app.wallet.android.model.source.database.dao.eos.AccountDaoImpl(this);
        }
        return credentialDao;
      }
    }
  }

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

  @Override
  public app.wallet.android.model.source.database.dao.eos.TransactionDao eosAccountDao() {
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

  @Override
  public app.wallet.android.model.source.database.dao.eth.AccountDao ethAccountDao() {
    if (sellTransactionDao != null) {
      return sellTransactionDao;
    } else {
      synchronized(this) {
        if(sellTransactionDao == null) {
          sellTransactionDao = new app.wallet.android.model.source.database.dao.eth.AccountDaoImpl(this);
        }
        return sellTransactionDao;
      }
    }
  }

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

  @Override
  public app.wallet.android.model.source.database.dao.eth.AssetDao transferDao() {
    if (buyTransactionDao != null) {
      return buyTransactionDao;
    } else {
      synchronized(this) {
        if(buyTransactionDao == null) {
          // Built from EthTokenTransactionDaoImpl and returned as the eth AssetDao. Swapping the
          // implementation class changes what every transferDao() caller receives.
          buyTransactionDao = new EthTokenTransactionDaoImpl(this);
        }
        return buyTransactionDao;
      }
    }
  }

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

  @Override
  public ExchangeWalletNameStore networkDao() {
    if (exchangeWalletNameStore != null) {
      return exchangeWalletNameStore;
    } else {
      synchronized(this) {
        if(exchangeWalletNameStore == null) {
          // Built from ExchangeDaoImpl and returned as ExchangeWalletNameStore, kept apart from
          // the ExchangeWalletNameDao that cacheDao() returns. The two accessors never share an
          // instance.
          exchangeWalletNameStore = new ExchangeDaoImpl(this);
        }
        return exchangeWalletNameStore;
      }
    }
  }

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

  @Override
  public app.wallet.android.model.source.database.dao.WalletDao notificationDao() {
    if (ethTransactionDao != null) {
      return ethTransactionDao;
    } else {
      synchronized(this) {
        if(ethTransactionDao == null) {
          // Built from LimitDaoImpl but handed out as the shared WalletDao type. Callers get only
          // that interface, never the implementation.
          ethTransactionDao = new LimitDaoImpl(this);
        }
        return ethTransactionDao;
      }
    }
  }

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

  @Override
  public app.wallet.android.model.source.database.dao.market.RateDao syncDao() {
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

  @Override
  public CoinDao statusDao() {
    if (tonBriverixDao != null) {
      return tonBriverixDao;
    } else {
      synchronized(this) {
        if(tonBriverixDao == null) {
          // The object built here is returned as a CoinDao, so MarketWatchlistDao has to stay
          // assignable to CoinDao for this to compile.
          tonBriverixDao = new MarketWatchlistDao(this);
        }
        return tonBriverixDao;
      }
    }
  }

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

  @Override
  public ItemDao userDao() {
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          // Built from PromoCardDaoImpl and returned as ItemDao.
          itemDao = new PromoCardDaoImpl(this);
        }
        return itemDao;
      }
    }
  }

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

  @Override
  public app.wallet.android.model.source.database.dao.ton.TransactionDao contactDao() {
    if (xdcDao != null) {
      return xdcDao;
    } else {
      synchronized(this) {
        if(xdcDao == null) {
          xdcDao = new app.wallet.android.model.source.database.dao.ton.TransactionDaoImpl(this);
        }
        return xdcDao;
      }
    }
  }

  @Override
  public app.wallet.android.model.source.database.dao.ton.RecordDao favoriteDao() {
    if (suggestedTokenDao != null) {
      return suggestedTokenDao;
    } else {
      synchronized(this) {
        if(suggestedTokenDao == null) {
          // Built from TonWalletDaoImpl and returned as the ton RecordDao.
          suggestedTokenDao = new TonWalletDaoImpl(this);
        }
        return suggestedTokenDao;
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is paired with a shadow table. A write is reported only under
    // the table's own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    // Empty because no database view is declared. An observer can only name the real tables listed
    // below.
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // Room watches only the tables named here, 44 in all. A query observer on a table missing from
    // this list is never told of writes, so each new entity table must be added here under the
    // exact table name it declares. The tracker keys tables by their position in this list, and
    // that bookkeeping is rebuilt on each open, so the order has no lasting effect.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "credentials","fiat_currencies","profiles","promo_card","coin_usd_rates","exchanges","buy_transactions","btc_transactions","bch_transactions","doge_transactions","btc_wallets","bch_wallets","doge_wallets","eos_accounts","tokens_eos","eos_token_transactions","eos_transactions","eos_wallets","eth_tokens","eth_token_transactions","eth_transactions","eth_wallets","sell_transactions","inactive_wallets","assets","limits","suggested_tokens","eth_accounts","btcv_transactions","btcv_wallets","bnb_wallets","bnb_transactions","ton_wallets","ton_transactions","market_rates","market_news","market_watchlist","market_blocks","buy_wallet_names","exchange_wallet_names","ton_stake","ton_briverix_info","xdc_wallets","xdc_transactions");
  }

  @Override
  public app.wallet.android.model.source.database.dao.xdc.TransactionDao walletsDao() {
    if (eosAccountDao != null) {
      return eosAccountDao;
    } else {
      synchronized(this) {
        if(eosAccountDao == null) {
          // The xdc TransactionDao gets its own field and instance, separate from the ton one
          // cached by contactDao().
          eosAccountDao = new app.wallet.android.model.source.database.dao.xdc.TransactionDaoImpl(this);
        }
        return eosAccountDao;
      }
    }
  }
}
