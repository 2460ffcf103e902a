package app.market.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import android.database.Cursor;

import app.db.converters.Converters;
import app.market.block.MarketBlock.BlockName;
import app.market.block.MarketNews;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class NewsDaoImpl extends NewsDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<MarketNews> insertAdapter;
    public final SharedSQLiteStatement clearStatement;

    public NewsDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<MarketNews>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, MarketNews entity) {
                // Positions 1 to 7 must follow the column list in the INSERT text below;
                // reordering either side breaks the mapping.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                String blockName = converter.blockNameToIdentifier(entity.getBlockName());
                if (blockName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, blockName);
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrl());
                }
                if (entity.getSource() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSource());
                }
                // Timestamps have no null branch; they are always bound directly.
                statement.bindLong(6, entity.getCreatedAt());
                statement.bindLong(7, entity.getUpdatedAt());
            }

            @Override
            public String createQuery() {
                // OR REPLACE: a row clashing on a unique key is deleted and the new one written in
                // its place, so a repeated id updates the row rather than failing.
                return "INSERT OR REPLACE INTO `market_news` (`id`,`block_name`,`title`,`url`,`source`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
            }
        };

        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every cached news row is removed.
                return "DELETE FROM market_news";
            }
        };
    }


    public final Converters converter = new Converters();

    // Clearing and inserting run inside one transaction.
    @Override
    public void replace(List<MarketNews> items) {
        // If clear() or insertAll() throws, database.k() is skipped and only database.h() runs.
        database.assertNotMainThread();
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
        // the outer database.k().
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
    public Flowable<List<MarketNews>> getAll() {
        // Only the three most recently updated rows are returned, though the table may hold more.
        // Ties on updated_at come back in no fixed order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("" +
                "SELECT `market_news`.`id` AS `id`, " +
                "`market_news`.`block_name` AS `block_name`, " +
                "`market_news`.`title` AS `title`, " +
                "`market_news`.`url` AS `url`, " +
                "`market_news`.`source` AS `source`, " +
                "`market_news`.`created_at` AS `created_at`, " +
                "`market_news`.`updated_at` AS `updated_at` " +
                "FROM market_news ORDER BY updated_at DESC LIMIT 3", 0);

        return l0.t.n.a(database, false, new String[]{"market_news"}, new Callable() {

            @Override
            public List<MarketNews> call() throws Exception {
                Cursor cursor = l0.t.s.b_2.a(database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int blockNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_name");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    List<MarketNews> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String idBlockName = cursor.isNull(blockNameIndex) ? null : cursor.getString(blockNameIndex);
                        BlockName blockName = converter.toBlockName(idBlockName);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                        // These are read as long without an isNull check, unlike the text columns.
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);

                        items.add(new MarketNews(id, blockName, title, url, source, createdAt, updatedAt));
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
