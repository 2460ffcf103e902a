package app.market.cache;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import android.database.Cursor;

import app.db.converters.Converters;
import app.market.block.MarketBlock;
import app.market.block.MarketBlock.BlockName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class BlockDaoImpl implements BlockDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<MarketBlock> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<MarketBlock> deleteAdapter;

    public BlockDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<MarketBlock>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, MarketBlock entity) {
                // The null check tests the converter's result, not the entity field itself.
                String blockName = converter.blockNameToIdentifier(entity.getBlockName());
                if (blockName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, blockName);
                }

                // Position 2 has no null branch; the credential id is always bound as given.
                statement.bindLong(2, entity.getCredentialId());
            }

            @Override
            public String createQuery() {
                // OR IGNORE: if a row clashes with a unique constraint, SQLite skips it and keeps
                // the stored row, including its credential id.
                return "INSERT OR IGNORE INTO `market_blocks` (`block_name`,`id_credential`) VALUES (?,?)";
            }
        };

        deleteAdapter = new EntityDeletionOrUpdateAdapter<MarketBlock>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, MarketBlock entity) {
                String blockName = converter.blockNameToIdentifier(entity.getBlockName());
                if (blockName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, blockName);
                }
            }

            @Override
            public String createQuery() {
                // Matches on block name only, so every row with that name is removed whatever its
                // credential id. A null name matches nothing, because = NULL is never true in SQL.
                return "DELETE FROM `market_blocks` WHERE `block_name` = ?";
            }
        };
    }

    public final Converters converter = new Converters();

    @Override
    public Completable insert(List<MarketBlock> items) {
        Callable insertCallable = new Callable() {
            @Override
            public Object call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertAdapter.insert(items);
                    // Reached only when every item was handled without throwing.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(insertCallable);
    }


    @Override
    public Flowable<List<MarketBlock>> getAll() {
        // There is no ORDER BY, so callers get rows in whatever order SQLite returns.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("" +
                "SELECT `market_blocks`.`block_name` AS `block_name`, " +
                "`market_blocks`.`id_credential` AS `id_credential` " +
                "FROM market_blocks", 0);
        Callable fetchCallable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = l0.t.s.b_2.a(database, query, false, null);
                try {
                    int blockNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_name");
                    int credentialIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
                    List<MarketBlock> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String idBlockName = cursor.isNull(blockNameIndex) ? null : cursor.getString(blockNameIndex);
                        BlockName blockName = converter.toBlockName(idBlockName);
                        int credentialId = cursor.getInt(credentialIdIndex);

                        items.add(new MarketBlock(blockName, credentialId));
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
        };
        return l0.t.n.a(database, false, new String[]{"market_blocks"}, fetchCallable);
    }


    @Override
    public Completable delete(List<MarketBlock> items) {
        Callable insertCallable = new Callable() {
            @Override
            public Object call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    SupportSQLiteStatement statement = deleteAdapter.acquire();
                    try {
                        // One statement is rebound per item, and position 1 is overwritten on each
                        // pass. An empty list runs no deletes but still reaches database.k().
                        for (MarketBlock item : items) {
                            deleteAdapter.handle(item);
                        }
                    } finally {
                        // This is in the finally, so it runs even if an item's delete throws.
                        deleteAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return Completable.fromCallable(insertCallable);
    }

}
