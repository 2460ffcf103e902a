/*
 * Stores and reads watchlist entries in the market_watchlist table of a Room database and hands
 * them to callers through RxJava types. Writes bind each MarketWatchlist field to a numbered SQL
 * placeholder, turning the block name, the BigDecimal amounts and the chart list into text on the
 * way in. The two queries read each row back column by column through the same Converters
 * instance. The single-item insert and delete return Completables that run only when subscribed,
 * while insertAll, deleteAll and replaceAll block the calling thread. Every write runs inside a
 * transaction and first asserts it is off the main thread.
 */
package app.market.cache;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import app.db.converters.Converters;
import app.market.block.MarketBlock;
import app.market.block.MarketWatchlist;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

/**
 * Each public method overrides a member of CoinDao. All SQL goes through the one database passed
 * to the constructor, so the transactions of nested calls such as replaceAll share that
 * connection's transaction state.
 */
public final class MarketWatchlistDao extends CoinDao {

  /**
   * One instance serves both the insert binding and the row readers of getAll and getTopRanked.
   * The chart list is written with Gson but read back through toBigDecimalList.
   */
  public final Converters converters = new Converters();

  /**
   * The three statement helpers below are built against this same instance, and every transaction
   * in the class is opened on it.
   */
  public final RoomDatabase database;
  /**
   * The anonymous subclass supplies the upsert SQL in c() and fills its fourteen placeholders from
   * one item in e(). Both insert and insertAll write through this one object.
   */
  public final l0.t.f<MarketWatchlist> insertAdapter;
  /**
   * Its SQL is keyed by name alone, so only the item's name matters when deleting.
   */
  public final l0.t.e<MarketWatchlist> deleteAdapter;
  /**
   * Holds SQL with no placeholders and is used only by deleteAll, which takes a statement from it
   * and hands it back afterwards.
   */
  public final p deleteAllStatement;

  /**
   * Only builds the helpers; no SQL runs until one of the methods below is called.
   */
  public MarketWatchlistDao(RoomDatabase database) {
    this.database = database;
    insertAdapter = new l0.t.f<MarketWatchlist>(database) {
      @Override
      public String c() {
        // With INSERT OR REPLACE, SQLite deletes any existing row that clashes with the new one on
        // a uniqueness constraint before inserting, so writing an entry again overwrites it
        // instead of failing. The column order here fixes the slot numbers used in e(): name is
        // slot 1, market_rank is 7 and chart_data is 14.
        return "INSERT OR REPLACE INTO `market_watchlist` (`name`,`block_name`,`ticker`,"
            + "`logo_url`,`total_supply`,`max_supply`,`market_rank`,`price`,`volume_24h`,"
            + "`change_1h`,`change_24h`,`change_7d`,`market_cap`,`chart_data`)"
            + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f statement, MarketWatchlist item) {
        if (item.getName() == null) {
          statement.a0(1);
        } else {
          statement.m(1, item.getName());
        }
        final String _tmp;
        // The null test is applied to the converter's output, not to the item's field, so the
        // converter alone decides whether slot 2 takes the a0 branch.
        _tmp = converters.fromBlockName(item.getBlockName());
        if (_tmp == null) {
          statement.a0(2);
        } else {
          statement.m(2, _tmp);
        }
        if (item.getTicker() == null) {
          statement.a0(3);
        } else {
          statement.m(3, item.getTicker());
        }
        if (item.getLogoUrl() == null) {
          statement.a0(4);
        } else {
          statement.m(4, item.getLogoUrl());
        }
        final String _tmp_1;
        // The six BigDecimal fields from here to slot 13 share one pattern: convert to a string,
        // then branch on that string. A converter that returns null for a value sends it down the
        // a0 path just like a missing field.
        _tmp_1 = converters.fromBigDecimal(item.getTotalSupply());
        if (_tmp_1 == null) {
          statement.a0(5);
        } else {
          statement.m(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.fromBigDecimal(item.getMaxSupply());
        if (_tmp_2 == null) {
          statement.a0(6);
        } else {
          statement.m(6, _tmp_2);
        }
        // intValue() is reached only after the null test, so a null rank never unboxes and throws
        // a NullPointerException; a rank of 3 goes to slot 7 as the int 3.
        if (item.getMarketRank() == null) {
          statement.a0(7);
        } else {
          statement.E(7, item.getMarketRank().intValue());
        }
        final String _tmp_3;
        _tmp_3 = converters.fromBigDecimal(item.getPrice());
        if (_tmp_3 == null) {
          statement.a0(8);
        } else {
          statement.m(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = converters.fromBigDecimal(item.getVolume24h());
        if (_tmp_4 == null) {
          statement.a0(9);
        } else {
          statement.m(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = converters.fromBigDecimal(item.getChange1h());
        if (_tmp_5 == null) {
          statement.a0(10);
        } else {
          statement.m(10, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = converters.fromBigDecimal(item.getChange24h());
        if (_tmp_6 == null) {
          statement.a0(11);
        } else {
          statement.m(11, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = converters.fromBigDecimal(item.getChange7d());
        if (_tmp_7 == null) {
          statement.a0(12);
        } else {
          statement.m(12, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = converters.fromBigDecimal(item.getMarketCap());
        if (_tmp_8 == null) {
          statement.a0(13);
        } else {
          statement.m(13, _tmp_8);
        }
        // Chart data is stored as a JSON array.
        final String _tmp_9;
        // A null list keeps slot 14 on the a0 path. A non-null list is serialized by a fresh Gson,
        // so [1.5, 2] becomes "[1.5,2]" and an empty list becomes "[]", which is a non-null
        // string.
        final List<BigDecimal> chartData = item.getChartData();
        if (chartData == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = new Gson().toJson(chartData);
        }
        if (_tmp_9 == null) {
          statement.a0(14);
        } else {
          statement.m(14, _tmp_9);
        }
      }
    };
    deleteAdapter = new l0.t.e<MarketWatchlist>(database) {
      @Override
      public String c() {
        // Removes every row whose name equals the bound value; all other fields of the item are
        // ignored.
        return "DELETE FROM `market_watchlist` WHERE `name` = ?";
      }

      @Override
      public void e(l0.v.a.f statement, MarketWatchlist item) {
        if (item.getName() == null) {
          statement.a0(1);
        } else {
          statement.m(1, item.getName());
        }
      }
    };
    deleteAllStatement = new p(database) {
      @Override
      public String c() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM market_watchlist";
        return _query;
      }
    };
  }

  @Override
  public io.reactivex.Completable insert(final MarketWatchlist item) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful() is skipped and endTransaction() in finally
          // ends the transaction without a success mark, so the row is not kept.
          insertAdapter.g(item);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertAll(final List<MarketWatchlist> rates) {
    // Both checks run before beginTransaction(), so a call from the wrong context fails without
    // opening a transaction.
    database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertAdapter.f(rates);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is taken before the try and handed back through d() in finally, after endTransaction(), on
    // every path.
    final l0.v.a.f _stmt = deleteAllStatement.a();
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      _stmt.o();
      // Reached only if _stmt.o() returned normally; otherwise the transaction ends in finally
      // without a success mark.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.d(_stmt);
    }
  }

  @Override
  public io.reactivex.Flowable<List<MarketWatchlist>> getAll() {
    final String _sql =
        "SELECT `market_watchlist`.`name` AS `name`, `market_watchlist`.`block_name` AS `block_name`, "
            + "`market_watchlist`.`ticker` AS `ticker`, `market_watchlist`.`logo_url` AS `logo_url`,"
            + " `market_watchlist`.`total_supply` AS `total_supply`, "
            + "`market_watchlist`.`max_supply` AS `max_supply`, "
            + "`market_watchlist`.`market_rank` AS `market_rank`, "
            + "`market_watchlist`.`price` AS `price`, `market_watchlist`.`volume_24h` AS `volume_24h`,"
            + " `market_watchlist`.`change_1h` AS `change_1h`, "
            + "`market_watchlist`.`change_24h` AS `change_24h`, "
            + "`market_watchlist`.`change_7d` AS `change_7d`, "
            + "`market_watchlist`.`market_cap` AS `market_cap`, "
            + "`market_watchlist`.`chart_data` AS `chart_data`"
            + " FROM market_watchlist";
    // The second argument is 0 because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to the tables named in this array trigger a new query; a table left out of it
    // would not refresh the list.
    return RxRoom.createFlowable(database, new String[]{"market_watchlist"}, new Callable<List<MarketWatchlist>>() {
      @Override
      public List<MarketWatchlist> call() throws Exception {
        // Passing false requests no copy of the cursor, and null passes no cancellation signal, so
        // the loop below reads the live result directly.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each column index is fetched once before the loop and reused for every row, so the
          // per-row code never looks a column up by name.
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfBlockName = l0.s.a.i(_cursor, "block_name");
          final int _cursorIndexOfTicker = l0.s.a.i(_cursor, "ticker");
          final int _cursorIndexOfLogoUrl = l0.s.a.i(_cursor, "logo_url");
          final int _cursorIndexOfTotalSupply = l0.s.a.i(_cursor, "total_supply");
          final int _cursorIndexOfMaxSupply = l0.s.a.i(_cursor, "max_supply");
          final int _cursorIndexOfMarketRank = l0.s.a.i(_cursor, "market_rank");
          final int _cursorIndexOfPrice = l0.s.a.i(_cursor, "price");
          final int _cursorIndexOfVolume24h = l0.s.a.i(_cursor, "volume_24h");
          final int _cursorIndexOfChange1h = l0.s.a.i(_cursor, "change_1h");
          final int _cursorIndexOfChange24h = l0.s.a.i(_cursor, "change_24h");
          final int _cursorIndexOfChange7d = l0.s.a.i(_cursor, "change_7d");
          final int _cursorIndexOfMarketCap = l0.s.a.i(_cursor, "market_cap");
          final int _cursorIndexOfChartData = l0.s.a.i(_cursor, "chart_data");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<MarketWatchlist> _result = new ArrayList<MarketWatchlist>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext() visits each row exactly once
          // and stops after the last.
          while(_cursor.moveToNext()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final MarketBlock.BlockName _tmpBlockName;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBlockName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBlockName);
            }
            // The raw string, null included, is passed to the converter, and its result becomes
            // the entry's block name.
            _tmpBlockName = converters.toBlockName(_tmp);
            final String _tmpTicker;
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final BigDecimal _tmpTotalSupply;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTotalSupply)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTotalSupply);
            }
            _tmpTotalSupply = converters.toBigDecimal(_tmp_1);
            final BigDecimal _tmpMaxSupply;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMaxSupply)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMaxSupply);
            }
            _tmpMaxSupply = converters.toBigDecimal(_tmp_2);
            final Integer _tmpMarketRank;
            // The isNull test matters most here: getInt alone would give 0 for a NULL cell,
            // turning a missing rank into a real rank of 0.
            if (_cursor.isNull(_cursorIndexOfMarketRank)) {
              _tmpMarketRank = null;
            } else {
              _tmpMarketRank = _cursor.getInt(_cursorIndexOfMarketRank);
            }
            final BigDecimal _tmpPrice;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPrice);
            }
            _tmpPrice = converters.toBigDecimal(_tmp_3);
            final BigDecimal _tmpVolume24h;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVolume24h)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVolume24h);
            }
            _tmpVolume24h = converters.toBigDecimal(_tmp_4);
            final BigDecimal _tmpChange1h;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChange1h)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfChange1h);
            }
            _tmpChange1h = converters.toBigDecimal(_tmp_5);
            final BigDecimal _tmpChange24h;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfChange24h)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfChange24h);
            }
            _tmpChange24h = converters.toBigDecimal(_tmp_6);
            final BigDecimal _tmpChange7d;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfChange7d)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfChange7d);
            }
            _tmpChange7d = converters.toBigDecimal(_tmp_7);
            final BigDecimal _tmpMarketCap;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMarketCap)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMarketCap);
            }
            _tmpMarketCap = converters.toBigDecimal(_tmp_8);
            final List<BigDecimal> _tmpChartData;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChartData)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfChartData);
            }
            // Read back through the converter rather than Gson, so the converter decides how
            // "[1.5,2]" or a NULL cell becomes a list.
            _tmpChartData = converters.toBigDecimalList(_tmp_9);
            // The arguments follow the column order of the SELECT; swapping two BigDecimal
            // arguments would still compile but would put values into the wrong fields.
            _result.add(new MarketWatchlist(_tmpName, _tmpBlockName, _tmpTicker, _tmpLogoUrl, _tmpTotalSupply, _tmpMaxSupply, _tmpMarketRank, _tmpPrice, _tmpVolume24h, _tmpChange1h, _tmpChange24h, _tmpChange7d, _tmpMarketCap, _tmpChartData));
          }
          // The cursor is closed in finally, both after a normal return and when a converter
          // throws partway through the rows.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Completable delete(final MarketWatchlist item) {
    // Like insert, nothing happens until the Completable is subscribed, and each subscription
    // deletes once in its own transaction.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // If this throws, endTransaction() runs without a success mark and the row stays.
          deleteAdapter.f(item);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  // The five entries with the best market rank.
  @Override
  public io.reactivex.Flowable<List<MarketWatchlist>> getTopRanked() {
    // Ascending order on market_rank: ranks 3, 1, 2, 7, 5, 4, 6 yield 1, 2, 3, 4, 5. SQLite sorts
    // NULL before every number in ascending order, so rows with a NULL rank would take slots ahead
    // of ranked ones.
    final String _sql =
        "SELECT `market_watchlist`.`name` AS `name`, `market_watchlist`.`block_name` AS `block_name`, "
            + "`market_watchlist`.`ticker` AS `ticker`, `market_watchlist`.`logo_url` AS `logo_url`,"
            + " `market_watchlist`.`total_supply` AS `total_supply`, "
            + "`market_watchlist`.`max_supply` AS `max_supply`, "
            + "`market_watchlist`.`market_rank` AS `market_rank`, "
            + "`market_watchlist`.`price` AS `price`, `market_watchlist`.`volume_24h` AS `volume_24h`,"
            + " `market_watchlist`.`change_1h` AS `change_1h`, "
            + "`market_watchlist`.`change_24h` AS `change_24h`, "
            + "`market_watchlist`.`change_7d` AS `change_7d`, "
            + "`market_watchlist`.`market_cap` AS `market_cap`, "
            + "`market_watchlist`.`chart_data` AS `chart_data`"
            + " FROM market_watchlist ORDER BY market_rank LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same table as getAll, so any write, even one to a row outside the five shown,
    // makes this query run again.
    return RxRoom.createFlowable(database, new String[]{"market_watchlist"}, new Callable<List<MarketWatchlist>>() {
      @Override
      public List<MarketWatchlist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The column lookups and row mapping from here on repeat getAll exactly; a change to the
          // table's columns has to be made in both readers and in the insert binding.
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfBlockName = l0.s.a.i(_cursor, "block_name");
          final int _cursorIndexOfTicker = l0.s.a.i(_cursor, "ticker");
          final int _cursorIndexOfLogoUrl = l0.s.a.i(_cursor, "logo_url");
          final int _cursorIndexOfTotalSupply = l0.s.a.i(_cursor, "total_supply");
          final int _cursorIndexOfMaxSupply = l0.s.a.i(_cursor, "max_supply");
          final int _cursorIndexOfMarketRank = l0.s.a.i(_cursor, "market_rank");
          final int _cursorIndexOfPrice = l0.s.a.i(_cursor, "price");
          final int _cursorIndexOfVolume24h = l0.s.a.i(_cursor, "volume_24h");
          final int _cursorIndexOfChange1h = l0.s.a.i(_cursor, "change_1h");
          final int _cursorIndexOfChange24h = l0.s.a.i(_cursor, "change_24h");
          final int _cursorIndexOfChange7d = l0.s.a.i(_cursor, "change_7d");
          final int _cursorIndexOfMarketCap = l0.s.a.i(_cursor, "market_cap");
          final int _cursorIndexOfChartData = l0.s.a.i(_cursor, "chart_data");
          final List<MarketWatchlist> _result = new ArrayList<MarketWatchlist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final MarketBlock.BlockName _tmpBlockName;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBlockName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBlockName);
            }
            _tmpBlockName = converters.toBlockName(_tmp);
            final String _tmpTicker;
            if (_cursor.isNull(_cursorIndexOfTicker)) {
              _tmpTicker = null;
            } else {
              _tmpTicker = _cursor.getString(_cursorIndexOfTicker);
            }
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final BigDecimal _tmpTotalSupply;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTotalSupply)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTotalSupply);
            }
            _tmpTotalSupply = converters.toBigDecimal(_tmp_1);
            final BigDecimal _tmpMaxSupply;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMaxSupply)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMaxSupply);
            }
            _tmpMaxSupply = converters.toBigDecimal(_tmp_2);
            final Integer _tmpMarketRank;
            if (_cursor.isNull(_cursorIndexOfMarketRank)) {
              _tmpMarketRank = null;
            } else {
              _tmpMarketRank = _cursor.getInt(_cursorIndexOfMarketRank);
            }
            final BigDecimal _tmpPrice;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPrice);
            }
            _tmpPrice = converters.toBigDecimal(_tmp_3);
            final BigDecimal _tmpVolume24h;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVolume24h)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVolume24h);
            }
            _tmpVolume24h = converters.toBigDecimal(_tmp_4);
            final BigDecimal _tmpChange1h;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChange1h)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfChange1h);
            }
            _tmpChange1h = converters.toBigDecimal(_tmp_5);
            final BigDecimal _tmpChange24h;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfChange24h)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfChange24h);
            }
            _tmpChange24h = converters.toBigDecimal(_tmp_6);
            final BigDecimal _tmpChange7d;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfChange7d)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfChange7d);
            }
            _tmpChange7d = converters.toBigDecimal(_tmp_7);
            final BigDecimal _tmpMarketCap;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMarketCap)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMarketCap);
            }
            _tmpMarketCap = converters.toBigDecimal(_tmp_8);
            final List<BigDecimal> _tmpChartData;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfChartData)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfChartData);
            }
            _tmpChartData = converters.toBigDecimalList(_tmp_9);
            // Rows arrive already sorted and limited by SQL, so the list keeps the query's order
            // without sorting again in Java.
            _result.add(new MarketWatchlist(_tmpName, _tmpBlockName, _tmpTicker, _tmpLogoUrl, _tmpTotalSupply, _tmpMaxSupply, _tmpMarketRank, _tmpPrice, _tmpVolume24h, _tmpChange1h, _tmpChange24h, _tmpChange7d, _tmpMarketCap, _tmpChartData));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases this method's own query object; it is separate from the one acquired in getAll.
        _statement.release();
      }
    });
  }

  // Replaces the whole watchlist in one transaction.
  @Override
  public void replaceAll(List<MarketWatchlist> rates) {
    // deleteAll and insertAll run inside this method's own try, so setTransactionSuccessful() is reached only if both
    // return normally. If either throws, setTransactionSuccessful() is skipped, endTransaction() still runs in finally and the
    // exception goes on to the caller.
    database.assertNotMainThread();
    // The transactions that deleteAll and insertAll open nest inside this one, and nothing is
    // committed until this outer endTransaction(). If inserting the new list fails, the old rows
    // stay in place rather than leaving an empty table, and observers of getAll never see the
    // table empty between the two steps.
    database.beginTransaction();
    try {
      // The delete must come first; in the reverse order it would also remove the rows just
      // inserted. An empty rates list leaves the table empty.
      deleteAll();
      insertAll(rates);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
