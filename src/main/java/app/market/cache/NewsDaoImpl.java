/*
 * Implements NewsDao over the market_news table with Room. An insert adapter and a clear statement
 * are built once in the constructor and reused. replace runs clear and insertAll inside one outer
 * transaction, and each of those opens its own nested transaction. getAll exposes the three most
 * recently updated rows as a Flowable that re-queries whenever market_news changes. Block names go
 * through the shared converter on both write and read, so the two directions must match.
 */
package app.market.cache;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.db.converters.Converters;
import app.market.block.MarketBlock.BlockName;
import app.market.block.MarketNews;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

public final class NewsDaoImpl extends NewsDao {

    public final RoomDatabase database;
    public final l0.t.f<MarketNews> insertAdapter;
    public final p clearStatement;

    public NewsDaoImpl(RoomDatabase database) {
        this.database = database;
        // e fills seven positions in the column order of the SQL that c() returns; each nullable
        // text field is tested for null first because a null value takes a different call.
        insertAdapter = new l0.t.f<MarketNews>(database) {
            @Override
            public void e(l0.v.a.f statement, MarketNews entity) {
                if (entity.getId() == null) {
                    statement.a0(1);
                } else {
                    statement.m(1, entity.getId());
                }
                String blockName = converter.blockNameToIdentifier(entity.getBlockName());
                if (blockName == null) {
                    statement.a0(2);
                } else {
                    statement.m(2, blockName);
                }
                if (entity.getTitle() == null) {
                    statement.a0(3);
                } else {
                    statement.m(3, entity.getTitle());
                }
                if (entity.getUrl() == null) {
                    statement.a0(4);
                } else {
                    statement.m(4, entity.getUrl());
                }
                if (entity.getSource() == null) {
                    statement.a0(5);
                } else {
                    statement.m(5, entity.getSource());
                }
                // The two timestamps are written without a null check, and getAll reads them back
                // with getLong into primitive longs.
                statement.E(6, entity.getCreatedAt());
                statement.E(7, entity.getUpdatedAt());
            }

            @Override
            public String c() {
                // OR REPLACE makes an incoming row that breaks a uniqueness constraint replace the
                // stored row it conflicts with, instead of failing the batch.
                return "INSERT OR REPLACE INTO `market_news` (`id`,`block_name`,`title`,`url`,`source`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
            }
        };

        // Built once and reused by every clear() call; the statement deletes all rows and takes no
        // arguments.
        clearStatement = new p(database) {
            @Override
            public String c() {
                return "DELETE FROM market_news";
            }
        };
    }


    /**
     * Instance initializers run before the constructor body, so converter is set before the insert
     * adapter is created.
     */
    public final Converters converter = new Converters();

    // Clearing and inserting run inside one transaction.
    @Override
    public void replace(List<MarketNews> items) {
        // If clear() or insertAll() throws, database.setTransactionSuccessful() is skipped and only database.endTransaction() runs.
        database.assertNotMainThread();
        // On Android the begin calls inside clear() and insertAll() nest in this transaction, so
        // nothing they do is committed until the endTransaction below; a nested transaction that
        // ends unsuccessfully makes this outer one roll back too.
        database.beginTransaction();
        try {
            r0.s.c.j.e(items, "news");
            clear();
            insertAll(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<MarketNews> items) {
        // When called from replace(), this runs inside replace()'s try, so a throw here also skips
        // the outer database.setTransactionSuccessful().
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
            // One execution removes every row; on an empty table it deletes nothing and still
            // commits.
            statement.o();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.d(statement);
        }
    }

    @Override
    public io.reactivex.Flowable<List<MarketNews>> getAll() {
        // updated_at DESC with LIMIT 3 keeps only the newest three; for example, rows updated at
        // 10, 40, 20 and 30 come back as 40, 30, 20.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("" +
                "SELECT `market_news`.`id` AS `id`, " +
                "`market_news`.`block_name` AS `block_name`, " +
                "`market_news`.`title` AS `title`, " +
                "`market_news`.`url` AS `url`, " +
                "`market_news`.`source` AS `source`, " +
                "`market_news`.`created_at` AS `created_at`, " +
                "`market_news`.`updated_at` AS `updated_at` " +
                "FROM market_news ORDER BY updated_at DESC LIMIT 3", 0);

        // Writes to market_news, such as those from clear() and insertAll(), make RxRoom run this
        // callable again and emit a fresh list.
        return RxRoom.createFlowable(database, new String[]{"market_news"}, new Callable() {

            @Override
            public List<MarketNews> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIndex = l0.s.a.i(cursor, "id");
                    int blockNameIndex = l0.s.a.i(cursor, "block_name");
                    int titleIndex = l0.s.a.i(cursor, "title");
                    int urlIndex = l0.s.a.i(cursor, "url");
                    int sourceIndex = l0.s.a.i(cursor, "source");
                    int createdAtIndex = l0.s.a.i(cursor, "created_at");
                    int updatedAtIndex = l0.s.a.i(cursor, "updated_at");
                    // An empty table yields an empty list, so subscribers receive an empty list
                    // rather than nothing.
                    List<MarketNews> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String idBlockName = cursor.isNull(blockNameIndex) ? null : cursor.getString(blockNameIndex);
                        // A NULL block_name reaches the converter as null, and the row is still
                        // mapped.
                        BlockName blockName = converter.toBlockName(idBlockName);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);

                        items.add(new MarketNews(id, blockName, title, url, source, createdAt, updatedAt));
                    }
                    return items;
                } finally {
                    // Closed in finally so a mapping failure does not leave the cursor open.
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
