package app.market.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import android.database.Cursor;

import com.google.gson.Gson;

import app.db.converters.Converters;
import app.market.block.MarketBlock.BlockName;
import app.market.block.MarketRates;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Caches market rates. Each insert replaces by key, and getAll() shows only the first five by
 * rank.
 */
public final class RateDaoImpl extends RateDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<MarketRates> insertAdapter;
    public final SharedSQLiteStatement clearStatement;

    public RateDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<MarketRates>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, MarketRates entity) {
                if (entity.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getName());
                }
                String blockName = converter.blockNameToIdentifier(entity.getBlockName());
                if (blockName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, blockName);
                }
                if (entity.getTicker() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTicker());
                }
                if (entity.getLogoUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLogoUrl());
                }
                // The null check tests decimalToString's result, so a null field and a null
                // conversion take the same branch.
                String totalSupply = converter.decimalToString(entity.getTotalSupply());
                if (totalSupply == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, totalSupply);
                }
                String maxSupply = converter.decimalToString(entity.getMaxSupply());
                if (maxSupply == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, maxSupply);
                }
                // Rank may be null, and the read side in getAll() keeps that null.
                if (entity.getMarketRank() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getMarketRank());
                }
                String price = converter.decimalToString(entity.getPrice());
                if (price == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, price);
                }
                String volume24h = converter.decimalToString(entity.getVolume24h());
                if (volume24h == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, volume24h);
                }
                String change1h = converter.decimalToString(entity.getChange1h());
                if (change1h == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, change1h);
                }
                String change24h = converter.decimalToString(entity.getChange24h());
                if (change24h == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, change24h);
                }
                String change7d = converter.decimalToString(entity.getChange7d());
                if (change7d == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, change7d);
                }
                String marketCap = converter.decimalToString(entity.getMarketCap());
                if (marketCap == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, marketCap);
                }
                // The list is encoded here with Gson rather than the converter. A null list is
                // kept as SQL NULL instead of the text "null" that Gson would write. For example,
                // [1.5, 2] is stored as "[1.5,2]".
                List<BigDecimal> chartDataList = entity.getChartData();
                String chartData;
                if (chartDataList == null) {
                    chartData = null;
                } else {
                    chartData = new Gson().toJson(chartDataList);
                }
                if (chartData == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, chartData);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE: a row clashing on a unique key is replaced whole, so every column,
                // including chart_data, comes from the new entity.
                return "INSERT OR REPLACE INTO `market_rates` (`name`,`block_name`,`ticker`,`logo_url`,`total_supply`,`max_supply`,`market_rank`,`price`,`volume_24h`,`change_1h`,`change_24h`,`change_7d`,`market_cap`,`chart_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every cached rate row is removed.
                return "DELETE FROM market_rates";
            }
        };
    }

    public final Converters converter = new Converters();

    // Clearing and inserting run inside one transaction.
    @Override
    public void replace(List<MarketRates> items) {
        // If clear() or insertAll() throws, database.k() is skipped and database.h() still runs.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            r0.s.c.j.e(items, "rates");
            clear();
            insertAll(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<MarketRates> items) {
        // When called from replace(), this runs inside its try, so a throw here also skips
        // replace()'s database.k().
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // clearStatement.d() sits in the finally after database.h(), so it runs whether or not the
        // delete throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        this.database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }

    @Override
    public Flowable<List<MarketRates>> getAll() {
        // Only five rows come back, ordered by market_rank ascending. SQLite sorts NULL before any
        // number, so unranked rows fill the first slots ahead of rank 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("" +
                "SELECT `market_rates`.`name` AS `name`, " +
                "`market_rates`.`block_name` AS `block_name`, " +
                "`market_rates`.`ticker` AS `ticker`, " +
                "`market_rates`.`logo_url` AS `logo_url`, " +
                "`market_rates`.`total_supply` AS `total_supply`, " +
                "`market_rates`.`max_supply` AS `max_supply`, " +
                "`market_rates`.`market_rank` AS `market_rank`, " +
                "`market_rates`.`price` AS `price`, " +
                "`market_rates`.`volume_24h` AS `volume_24h`, " +
                "`market_rates`.`change_1h` AS `change_1h`, " +
                "`market_rates`.`change_24h` AS `change_24h`, " +
                "`market_rates`.`change_7d` AS `change_7d`, " +
                "`market_rates`.`market_cap` AS `market_cap`, " +
                "`market_rates`.`chart_data` AS `chart_data` " +
                "FROM market_rates ORDER BY market_rank LIMIT 5", 0);

        return l0.t.n.a(database, false, new String[]{"market_rates"}, new Callable() {

            @Override
            public List<MarketRates> call() throws Exception {
                Cursor cursor = l0.t.s.b_2.a(database, query, false, null);
                try {
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int blockNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_name");
                    int tickerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticker");
                    int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
                    int totalSupplyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_supply");
                    int maxSupplyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "max_supply");
                    int marketRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_rank");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int volumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volume_24h");
                    int changeHIndex = CursorUtil.getColumnIndexOrThrow(cursor, "change_1h");
                    int changeDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "change_24h");
                    int changeWIndex = CursorUtil.getColumnIndexOrThrow(cursor, "change_7d");
                    int marketCapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "market_cap");
                    int chartDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chart_data");
                    List<MarketRates> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String idBlockName = cursor.isNull(blockNameIndex) ? null : cursor.getString(blockNameIndex);
                        BlockName blockName = converter.toBlockName(idBlockName);
                        String ticker = cursor.isNull(tickerIndex) ? null : cursor.getString(tickerIndex);
                        String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);

                        // Decimal columns are read back as strings and parsed by
                        // converter.toBigDecimal; a NULL column passes null to it.
                        String decimalTotalSupply = cursor.isNull(totalSupplyIndex) ? null : cursor.getString(totalSupplyIndex);
                        BigDecimal totalSupply = converter.toBigDecimal(decimalTotalSupply);

                        String decimalMaxSupply = cursor.isNull(maxSupplyIndex) ? null : cursor.getString(maxSupplyIndex);
                        BigDecimal maxSupply = converter.toBigDecimal(decimalMaxSupply);

                        Integer marketRank;
                        // isNull is checked first so an unranked row stays null instead of being
                        // read as a number.
                        if (cursor.isNull(marketRankIndex)) {
                            marketRank = null;
                        } else {
                            marketRank = cursor.getInt(marketRankIndex);
                        }

                        String decimalPrice = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        BigDecimal price = converter.toBigDecimal(decimalPrice);

                        String decimalVolume = cursor.isNull(volumeIndex) ? null : cursor.getString(volumeIndex);
                        BigDecimal volume = converter.toBigDecimal(decimalVolume);

                        String decimalChangeH = cursor.isNull(changeHIndex) ? null : cursor.getString(changeHIndex);
                        BigDecimal changeH = converter.toBigDecimal(decimalChangeH);

                        String decimalChangeD = cursor.isNull(changeDIndex) ? null : cursor.getString(changeDIndex);
                        BigDecimal changeD = converter.toBigDecimal(decimalChangeD);

                        String decimalChangeW = cursor.isNull(changeWIndex) ? null : cursor.getString(changeWIndex);
                        BigDecimal changeW = converter.toBigDecimal(decimalChangeW);

                        String decimalMarketCap = cursor.isNull(marketCapIndex) ? null : cursor.getString(marketCapIndex);
                        BigDecimal marketCap = converter.toBigDecimal(decimalMarketCap);

                        // Chart data is read back with converter.toDecimalList, not Gson, so both
                        // sides have to agree on the JSON array form written by insert.
                        String encodeChart = cursor.isNull(chartDataIndex) ? null : cursor.getString(chartDataIndex);
                        List<BigDecimal> chartData = converter.toDecimalList(encodeChart);

                        // Argument order follows the column order; changeH, changeD and changeW
                        // are the 1h, 24h and 7d changes.
                        items.add(new MarketRates(name, blockName, ticker, logoUrl,
                                totalSupply, maxSupply, marketRank, price, volume,
                                changeH, changeD, changeW, marketCap, chartData));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }

            // Returns the pooled query once the observable's callable is collected.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

}
