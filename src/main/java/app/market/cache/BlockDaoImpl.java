/*
 * Implements BlockDao over the market_blocks table with Room's RoomDatabase and RxRoom. The
 * constructor builds two adapters that hold the SQL and fill a statement from a MarketBlock.
 * insert and delete run those adapters inside transactions wrapped in a Completable, and getAll
 * maps query rows back into MarketBlock objects inside a Flowable. Block names cross the storage
 * boundary through the shared converter in both directions, so an identifier written by an adapter
 * must read back through converter.toBlockName. No work happens until the returned Completable or
 * Flowable is subscribed.
 */
package app.market.cache;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.db.converters.Converters;
import app.market.block.MarketBlock;
import app.market.block.MarketBlock.BlockName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

public final class BlockDaoImpl implements BlockDao {

    public final RoomDatabase database;

    /**
     * Both adapters are built once in the constructor: insert() reuses insertAdapter and delete()
     * reuses deleteAdapter on every call.
     */
    public final l0.t.f<MarketBlock> insertAdapter;
    public final l0.t.e<MarketBlock> deleteAdapter;

    public BlockDaoImpl(RoomDatabase database) {
        this.database = database;
        // e fills position 1 from the converted block name and position 2 from the credential id,
        // in the column order of the SQL that c() returns.
        insertAdapter = new l0.t.f<MarketBlock>(database) {
            @Override
            public void e(l0.v.a.f statement, MarketBlock entity) {
                // The converter's result is tested for null because a null identifier goes through
                // a different call than a present one.
                String blockName = converter.blockNameToIdentifier(entity.getBlockName());
                if (blockName == null) {
                    statement.a0(1);
                } else {
                    statement.m(1, blockName);
                }

                statement.E(2, entity.getCredentialId());
            }

            @Override
            public String c() {
                // OR IGNORE makes SQLite skip a row that would break a uniqueness constraint
                // instead of failing, so the other rows in the list still go in and the stored row
                // keeps its values.
                return "INSERT OR IGNORE INTO `market_blocks` (`block_name`,`id_credential`) VALUES (?,?)";
            }
        };

        // Only position 1 is filled here, since the WHERE clause matches on block_name alone.
        deleteAdapter = new l0.t.e<MarketBlock>(database) {
            @Override
            public void e(l0.v.a.f statement, MarketBlock entity) {
                String blockName = converter.blockNameToIdentifier(entity.getBlockName());
                if (blockName == null) {
                    statement.a0(1);
                } else {
                    statement.m(1, blockName);
                }
            }

            @Override
            public String c() {
                // Every row carrying that block name is removed, whatever credential id the passed
                // MarketBlock holds.
                return "DELETE FROM `market_blocks` WHERE `block_name` = ?";
            }
        };
    }

    /**
     * Instance initializers run before the constructor body, so converter is already set when the
     * adapters above are built, and their e methods read it only when called.
     */
    public final Converters converter = new Converters();

    @Override
    public io.reactivex.Completable insert(List<MarketBlock> items) {
        // fromCallable defers this work to subscription time, and each subscription runs the whole
        // transaction again with the same list.
        Callable insertCallable = new Callable() {
            @Override
            public Object call() throws Exception {
                // Room throws here on the main thread unless the database allows main-thread
                // queries, so this Completable has to be subscribed on a background scheduler.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertAdapter.f(items);
                    // Reached only when the whole list went in; if anything throws first,
                    // endTransaction rolls back every row of this call.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return io.reactivex.Completable.fromCallable(insertCallable);
    }


    @Override
    public io.reactivex.Flowable<List<MarketBlock>> getAll() {
        // The pooled query is acquired once per getAll() call and released only by the callable's
        // finalize, not after each run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("" +
                "SELECT `market_blocks`.`block_name` AS `block_name`, " +
                "`market_blocks`.`id_credential` AS `id_credential` " +
                "FROM market_blocks", 0);
        // RxRoom runs this callable on subscription and again whenever market_blocks is
        // invalidated, so each emission is a fresh full list.
        Callable fetchCallable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int blockNameIndex = l0.s.a.i(cursor, "block_name");
                    int credentialIdIndex = l0.s.a.i(cursor, "id_credential");
                    // Sized to the row count so the list does not grow while filling; an empty
                    // table yields an empty list, not null.
                    List<MarketBlock> items = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String idBlockName = cursor.isNull(blockNameIndex) ? null : cursor.getString(blockNameIndex);
                        // A NULL block_name reaches the converter as null rather than being
                        // skipped, so the row still yields a MarketBlock.
                        BlockName blockName = converter.toBlockName(idBlockName);
                        int credentialId = cursor.getInt(credentialIdIndex);

                        items.add(new MarketBlock(blockName, credentialId));
                    }
                    return items;
                } finally {
                    // Closed in finally so a failure while mapping a row does not leave the cursor
                    // open.
                    cursor.close();
                }
            }

            // Returns the pooled query once the observable's callable is collected.
            @Override
            public void finalize() {
                query.release();
            }
        };
        // The table name array decides which writes trigger a re-query; writes to other tables do
        // not refresh this Flowable.
        return RxRoom.createFlowable(database, new String[]{"market_blocks"}, fetchCallable);
    }


    @Override
    public io.reactivex.Completable delete(List<MarketBlock> items) {
        // Same deferral as insert: nothing is deleted until the Completable is subscribed.
        Callable insertCallable = new Callable() {
            @Override
            public Object call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // deleteAdapter.a() is called once for the whole list, and its result goes to
                    // deleteAdapter.d() in the inner finally even when an execution throws.
                    l0.v.a.f statement = deleteAdapter.a();
                    try {
                        // One statement is rebound per item, and position 1 is overwritten on each
                        // pass. An empty list runs no deletes but still reaches database.setTransactionSuccessful().
                        for (MarketBlock item : items) {
                            deleteAdapter.e(statement, item);
                            statement.o();
                        }
                    } finally {
                        deleteAdapter.d(statement);
                    }
                    // A throw inside the loop skips this, so endTransaction undoes deletes already
                    // run in this call; for example, with three items and a failure on the second,
                    // none of the three stays deleted.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return io.reactivex.Completable.fromCallable(insertCallable);
    }

}
