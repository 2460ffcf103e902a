/*
 * Implements RateDao over the market_rates table with Room, storing each MarketRates as fourteen
 * columns. Decimal amounts are written as text through converter.decimalToString and read back
 * with converter.toBigDecimal. The chart series is written as JSON by Gson and read back through
 * converter.toDecimalList, so each write path must produce what its read path accepts. replace
 * runs clear and insertAll inside one outer transaction, and getAll exposes the first five rows by
 * market_rank as a Flowable that re-queries whenever market_rates changes.
 */
package app.market.cache;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import app.db.converters.Converters;
import app.market.block.MarketBlock.BlockName;
import app.market.block.MarketRates;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

public final class RateDaoImpl extends RateDao {

    public final RoomDatabase database;
    /**
     * Both are built once in the constructor and reused by every insertAll() and clear() call.
     */
    public final l0.t.f<MarketRates> insertAdapter;
    public final p clearStatement;

    public RateDaoImpl(RoomDatabase database) {
        this.database = database;
        // e fills fourteen positions in the column order of the SQL that c() returns; each value
        // is tested for null first because a null takes a different call than a present value.
        insertAdapter = new l0.t.f<MarketRates>(database) {
            @Override
            public void e(l0.v.a.f statement, MarketRates entity) {
                if (entity.getName() == null) {
                    statement.a0(1);
                } else {
                    statement.m(1, entity.getName());
                }
                String blockName = converter.blockNameToIdentifier(entity.getBlockName());
                if (blockName == null) {
                    statement.a0(2);
                } else {
                    statement.m(2, blockName);
                }
                if (entity.getTicker() == null) {
                    statement.a0(3);
                } else {
                    statement.m(3, entity.getTicker());
                }
                if (entity.getLogoUrl() == null) {
                    statement.a0(4);
                } else {
                    statement.m(4, entity.getLogoUrl());
                }
                // The null test is on the converter's string, not on the BigDecimal itself; the
                // same pattern repeats for the seven other decimal columns below.
                String totalSupply = converter.decimalToString(entity.getTotalSupply());
                if (totalSupply == null) {
                    statement.a0(5);
                } else {
                    statement.m(5, totalSupply);
                }
                String maxSupply = converter.decimalToString(entity.getMaxSupply());
                if (maxSupply == null) {
                    statement.a0(6);
                } else {
                    statement.m(6, maxSupply);
                }
                // market_rank is the one nullable number written without any conversion, so the
                // getter's result is tested directly.
                if (entity.getMarketRank() == null) {
                    statement.a0(7);
                } else {
                    statement.E(7, entity.getMarketRank());
                }
                String price = converter.decimalToString(entity.getPrice());
                if (price == null) {
                    statement.a0(8);
                } else {
                    statement.m(8, price);
                }
                String volume24h = converter.decimalToString(entity.getVolume24h());
                if (volume24h == null) {
                    statement.a0(9);
                } else {
                    statement.m(9, volume24h);
                }
                String change1h = converter.decimalToString(entity.getChange1h());
                if (change1h == null) {
                    statement.a0(10);
                } else {
                    statement.m(10, change1h);
                }
                String change24h = converter.decimalToString(entity.getChange24h());
                if (change24h == null) {
                    statement.a0(11);
                } else {
                    statement.m(11, change24h);
                }
                String change7d = converter.decimalToString(entity.getChange7d());
                if (change7d == null) {
                    statement.a0(12);
                } else {
                    statement.m(12, change7d);
                }
                String marketCap = converter.decimalToString(entity.getMarketCap());
                if (marketCap == null) {
                    statement.a0(13);
                } else {
                    statement.m(13, marketCap);
                }
                // Gson writes the list as a JSON array of numbers, so 1.5 and 2 become "[1.5,2]";
                // a null list leaves chartData null and takes the null branch, while an empty list
                // becomes "[]".
                List<BigDecimal> chartDataList = entity.getChartData();
                String chartData;
                if (chartDataList == null) {
                    chartData = null;
                } else {
                    chartData = new Gson().toJson(chartDataList);
                }
                if (chartData == null) {
                    statement.a0(14);
                } else {
                    statement.m(14, chartData);
                }
            }

            @Override
            public String c() {
                // OR REPLACE makes an incoming row that breaks a uniqueness constraint replace the
                // stored row it conflicts with, instead of failing the batch.
                return "INSERT OR REPLACE INTO `market_rates` (`name`,`block_name`,`ticker`,`logo_url`,`total_supply`,`max_supply`,`market_rank`,`price`,`volume_24h`,`change_1h`,`change_24h`,`change_7d`,`market_cap`,`chart_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // Deletes every row and takes no arguments.
        clearStatement = new p(database) {
            @Override
            public String c() {
                return "DELETE FROM market_rates";
            }
        };
    }

    /**
     * Instance initializers run before the constructor body, so converter is set before the insert
     * adapter is built.
     */
    public final Converters converter = new Converters();

    // Clearing and inserting run inside one transaction.
    @Override
    public void replace(List<MarketRates> items) {
        // If clear() or insertAll() throws, database.setTransactionSuccessful() is skipped and database.endTransaction() still runs.
        database.assertNotMainThread();
        // On Android the begin calls inside clear() and insertAll() nest in this transaction, so
        // their work commits only at the endTransaction below, and a nested transaction that ends
        // unsuccessfully rolls back the whole replacement.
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
        // replace()'s database.setTransactionSuccessful().
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // Called on its own, this transaction makes the batch all-or-nothing, so a failing row
        // rolls back the rows written before it.
        database.beginTransaction();
        try {
            insertAdapter.f(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // clearStatement.d() sits in the finally after database.endTransaction(), so it runs whether or not the
        // delete throws.
        l0.v.a.f statement = clearStatement.a();
        this.database.assertNotMainThread();
        database.beginTransaction();
        try {
            // One execution removes all rows; an empty table still commits with nothing deleted.
            statement.o();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.d(statement);
        }
    }

    @Override
    public io.reactivex.Flowable<List<MarketRates>> getAll() {
        // In SQLite an ascending ORDER BY puts NULL ranks first, and LIMIT 5 then keeps five rows;
        // for example, ranks 3, 1, null, 2, 5, 4 come back as null, 1, 2, 3, 4, and rank 5 is left
        // out.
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

        // Writes to market_rates, such as those from replace(), make RxRoom run the callable again
        // and emit a new list.
        return RxRoom.createFlowable(database, new String[]{"market_rates"}, new Callable() {

            @Override
            public List<MarketRates> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int nameIndex = l0.s.a.i(cursor, "name");
                    int blockNameIndex = l0.s.a.i(cursor, "block_name");
                    int tickerIndex = l0.s.a.i(cursor, "ticker");
                    int logoUrlIndex = l0.s.a.i(cursor, "logo_url");
                    int totalSupplyIndex = l0.s.a.i(cursor, "total_supply");
                    int maxSupplyIndex = l0.s.a.i(cursor, "max_supply");
                    int marketRankIndex = l0.s.a.i(cursor, "market_rank");
                    int priceIndex = l0.s.a.i(cursor, "price");
                    int volumeIndex = l0.s.a.i(cursor, "volume_24h");
                    int changeHIndex = l0.s.a.i(cursor, "change_1h");
                    int changeDIndex = l0.s.a.i(cursor, "change_24h");
                    int changeWIndex = l0.s.a.i(cursor, "change_7d");
                    int marketCapIndex = l0.s.a.i(cursor, "market_cap");
                    int chartDataIndex = l0.s.a.i(cursor, "chart_data");
                    // An empty table yields an empty list rather than null.
                    List<MarketRates> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String idBlockName = cursor.isNull(blockNameIndex) ? null : cursor.getString(blockNameIndex);
                        BlockName blockName = converter.toBlockName(idBlockName);
                        String ticker = cursor.isNull(tickerIndex) ? null : cursor.getString(tickerIndex);
                        String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);

                        // Each decimal column is read as a string, kept null when the column is
                        // NULL, and handed to converter.toBigDecimal; the same steps repeat for
                        // the other decimal columns.
                        String decimalTotalSupply = cursor.isNull(totalSupplyIndex) ? null : cursor.getString(totalSupplyIndex);
                        BigDecimal totalSupply = converter.toBigDecimal(decimalTotalSupply);

                        String decimalMaxSupply = cursor.isNull(maxSupplyIndex) ? null : cursor.getString(maxSupplyIndex);
                        BigDecimal maxSupply = converter.toBigDecimal(decimalMaxSupply);

                        // isNull is checked before getInt so a NULL rank stays a null Integer
                        // instead of being read as an int.
                        Integer marketRank;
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

                        // The stored JSON text, or null, goes to converter.toDecimalList, which
                        // must accept the array format that Gson writes in the insert adapter.
                        String encodeChart = cursor.isNull(chartDataIndex) ? null : cursor.getString(chartDataIndex);
                        List<BigDecimal> chartData = converter.toDecimalList(encodeChart);

                        // Arguments follow the SELECT's column order; several neighbours share the
                        // BigDecimal type, so swapping two of them would compile and misplace
                        // values.
                        items.add(new MarketRates(name, blockName, ticker, logoUrl,
                                totalSupply, maxSupply, marketRank, price, volume,
                                changeH, changeD, changeW, marketCap, chartData));
                    }
                    return items;
                } finally {
                    // Closed in finally so a row that fails to convert does not leave the cursor
                    // open.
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
