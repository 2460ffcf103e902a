/*
 * Maps rows of the btc_wallets table to and from BtcWallet objects on top of a Room database. The
 * constructor builds one insertion adapter, one update adapter and several reusable SQL
 * statements, all tied to the same database. Write methods return Completables that do nothing
 * until subscribed. When run, each one binds its arguments, runs the SQL inside a transaction,
 * commits only if it succeeds, and then returns any shared statement for reuse. Read methods
 * return Flowables that run a query, rebuild BtcWallet objects from the cursor, and run again when
 * the table changes. One shared Converters instance turns block_height and balance between
 * BigInteger and text in both directions.
 */
package app.db.btc.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;
import io.reactivex.Completable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.converters.Converters;
import androidx.room.RxRoom;

import wallet.store.btc.BtcWallet;

/**
 * DAO implementation for retrieve/store/delete BTC wallet data.
 */
public final class BtcWalletDaoImpl implements BtcAddressDao {

	/**
	 * Database that every adapter and statement below is bound to; it also supplies the
	 * transactions that each write method opens and closes.
	 */
	public final RoomDatabase wideDatabase;
	/**
	 * Writes a full BtcWallet row; its bind method fills placeholders 1 to 16 in the order the
	 * column list names them.
	 */
	public final EntityInsertionAdapter<BtcWallet> rsInsertionAdapterOfBtcWallet;
	/**
	 * Rewrites a full row and finds it by credential id and address type, so the entity must still
	 * carry the key of the row it came from.
	 */
	public final EntityDeletionOrUpdateAdapter<BtcWallet> rsUpdateAdapterOfBtcWallet;
	
	/**
	 * Each SharedSQLiteStatement compiles its SQL when first acquired and lets repeated calls
	 * reuse that compiled statement; callers must release what they acquire.
	 */
	public final SharedSQLiteStatement updateSortingStatement;
	public final SharedSQLiteStatement deleteByAddressTypeStatement;
	public final SharedSQLiteStatement updateItemSortingStatement;

	/**
	 * The four statements below each change one column of a single row chosen by credential id and
	 * address type.
	 */
	public final SharedSQLiteStatement updateBalanceStatement;
	public final SharedSQLiteStatement updateLastSyncTimeStatement;
	public final SharedSQLiteStatement updateInIndexStatement;
	public final SharedSQLiteStatement updateOutIndexStatement;
	
	/**
	 * Stores block_height and balance as text, so values beyond the long range still fit; reads
	 * convert them back the same way.
	 */
	public final Converters converter = new Converters();

	public BtcWalletDaoImpl(RoomDatabase wideDatabase) {
		this.wideDatabase = wideDatabase;
		// INSERT OR IGNORE means SQLite skips a row that breaks a unique or primary key constraint
		// and raises no error, so inserting an existing wallet leaves the stored row as it was.
		this.rsInsertionAdapterOfBtcWallet = new EntityInsertionAdapter<BtcWallet>(wideDatabase) {
			@Override
			public String createQuery() {
				return "INSERT OR IGNORE INTO `btc_wallets` (`id_credential`,`address_type`,`decimals`," +
						"`name`,`short_name`,`alias`,`block_height`,`balance`,`color_index`," +
						"`sorting`,`is_hidden`,`last_sync_time`,`in_index`,`out_index`,`description`,`item_sorting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement sq, BtcWallet btcWallet) {
				// Placeholder numbers must match the column order in createQuery; adding or moving
				// a column means renumbering every bind after it.
				sq.bindLong(1, (long)btcWallet.getCredentialId());
				// Nullable text fields get an explicit bindNull, because a Java null cannot be
				// passed to bindString.
				if (btcWallet.getAddressType() == null) {
					sq.bindNull(2);
				} else {
					sq.bindString(2, btcWallet.getAddressType());
				}
				sq.bindLong(3, (long)btcWallet.getDecimals());
				if (btcWallet.getName() == null) {
					sq.bindNull(4);
				} else {
					sq.bindString(4, btcWallet.getName());
				}
				if (btcWallet.getShortName() == null) {
					sq.bindNull(5);
				} else {
					sq.bindString(5, btcWallet.getShortName());
				}
				if (btcWallet.getAlias() == null) {
					sq.bindNull(6);
				} else {
					sq.bindString(6, btcWallet.getAlias());
				}
				// Block height and balance have no null branch here, unlike the text fields; both
				// are always bound as text produced by the converter.
				sq.bindString(7, converter.bigIntegerToString(btcWallet.getBlockHeight()));
				sq.bindString(8, converter.bigIntegerToString(btcWallet.getBalance()));
				sq.bindLong(9, (long)btcWallet.getColorIndex());
				sq.bindLong(10, (long)btcWallet.getSorting());
				// SQLite has no boolean type, so hidden is stored as 1 and anything else as 0. The
				// readers below turn any nonzero value back into true.
				sq.bindLong(11, btcWallet.isHidden() ? 1 : 0);
				sq.bindLong(12, btcWallet.getLastSyncTime());
				sq.bindLong(13, (long)btcWallet.getInIndex());
				sq.bindLong(14, (long)btcWallet.getOutIndex());
				if (btcWallet.getDescription() == null) {
					sq.bindNull(15);
				} else {
					sq.bindString(15, btcWallet.getDescription());
				}
				sq.bindLong(16, (long)btcWallet.getItemSorting());
			}
		};
		// UPDATE OR ABORT stops the statement and undoes its change if a constraint fails, and
		// reports an error, so a failed update leaves the row untouched.
		this.rsUpdateAdapterOfBtcWallet = new EntityDeletionOrUpdateAdapter<BtcWallet>(wideDatabase) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `btc_wallets` SET `id_credential` = ?,`address_type` = " +
						"?,`decimals` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`block_height` " +
						"= ?,`balance` = ?,`color_index` = ?,`sorting` = ?,`is_hidden` = " +
						"?,`last_sync_time` = ?,`in_index` = ?,`out_index` = ?,`description` = " +
						"?,`item_sorting` = ? WHERE `id_credential` = ? AND `address_type` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement sq, BtcWallet btcWallet) {
				// Placeholders 1 to 16 set every column, including the two key columns, which are
				// set back to the same key values.
				sq.bindLong(1, (long)btcWallet.getCredentialId());
				if (btcWallet.getAddressType() == null) {
					sq.bindNull(2);
				} else {
					sq.bindString(2, btcWallet.getAddressType());
				}
				sq.bindLong(3, (long)btcWallet.getDecimals());
				if (btcWallet.getName() == null) {
					sq.bindNull(4);
				} else {
					sq.bindString(4, btcWallet.getName());
				}
				if (btcWallet.getShortName() == null) {
					sq.bindNull(5);
				} else {
					sq.bindString(5, btcWallet.getShortName());
				}
				if (btcWallet.getAlias() == null) {
					sq.bindNull(6);
				} else {
					sq.bindString(6, btcWallet.getAlias());
				}
				sq.bindString(7, converter.bigIntegerToString(btcWallet.getBlockHeight()));
				sq.bindString(8, converter.bigIntegerToString(btcWallet.getBalance()));
				sq.bindLong(9, (long)btcWallet.getColorIndex());
				sq.bindLong(10, (long)btcWallet.getSorting());
				sq.bindLong(11, btcWallet.isHidden() ? 1 : 0);
				sq.bindLong(12, btcWallet.getLastSyncTime());
				sq.bindLong(13, (long)btcWallet.getInIndex());
				sq.bindLong(14, (long)btcWallet.getOutIndex());
				if (btcWallet.getDescription() == null) {
					sq.bindNull(15);
				} else {
					sq.bindString(15, btcWallet.getDescription());
				}
				sq.bindLong(16, (long)btcWallet.getItemSorting());
				// Placeholders 17 and 18 fill the WHERE clause. If the address type is null, the
				// clause reads address_type = NULL, which matches no row in SQL, so nothing is
				// updated.
				sq.bindLong(17, (long)btcWallet.getCredentialId());
				if (btcWallet.getAddressType() == null) {
					sq.bindNull(18);
				} else {
					sq.bindString(18, btcWallet.getAddressType());
				}
			}
		};
		
		this.updateSortingStatement = new SharedSQLiteStatement(wideDatabase) {
			@Override
			public String createQuery() {
				// This statement has no WHERE clause, so it sets the bound value on every row of
				// the table.
				String query = "UPDATE btc_wallets SET sorting = ?";
				return query;
			}
		};
		this.deleteByAddressTypeStatement = new SharedSQLiteStatement(wideDatabase) {
			@Override
			public String createQuery() {
				// Removes every row with the bound address type. A null type binds NULL, which
				// matches nothing, so no row is removed.
				String query = "DELETE FROM btc_wallets WHERE address_type = ?";
				return query;
			}
		};
		this.updateItemSortingStatement = new SharedSQLiteStatement(wideDatabase) {
			@Override
			public String createQuery() {
				// Sets item_sorting on every row that shares the bound address type, not on just
				// one wallet.
				String query = "UPDATE btc_wallets SET item_sorting = ? WHERE address_type = ?";
				return query;
			}
		};

		this.updateBalanceStatement = new SharedSQLiteStatement(wideDatabase) {
			@Override
			public String createQuery() {
				// Placeholder order is new value, then credential id, then address type; callers
				// bind them as 1, 2 and 3 in that order.
				String query = "UPDATE btc_wallets SET balance = ? WHERE id_credential = ? AND " +
						"address_type = ?";
				return query;
			}
		};
		this.updateLastSyncTimeStatement = new SharedSQLiteStatement(wideDatabase) {
			@Override
			public String createQuery() {
				String query = "UPDATE btc_wallets SET last_sync_time = ? WHERE id_credential = ? " +
						"AND address_type = ?";
				return query;
			}
		};
		this.updateInIndexStatement = new SharedSQLiteStatement(wideDatabase) {
			@Override
			public String createQuery() {
				String query = "UPDATE btc_wallets SET in_index = ? WHERE id_credential = ? " +
						"AND address_type = ?";
				return query;
			}
		};
		this.updateOutIndexStatement = new SharedSQLiteStatement(wideDatabase) {
			@Override
			public String createQuery() {
				String query = "UPDATE btc_wallets SET out_index = ? WHERE id_credential = ? " +
						"AND address_type = ?";
				return query;
			}
		};
	}

	@Override
	public Completable deleteByCredentialId(final int credentialId) {
		// fromCallable defers the work until subscription and runs it again on each subscription;
		// a null return finishes the Completable normally.
		return Completable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// The statement is acquired and bound before the transaction opens, then released
				// in the finally block, so it is returned even when the update throws.
				SupportSQLiteStatement stmt = updateSortingStatement.acquire();
				stmt.bindLong(1, (long)credentialId);
				// Rejects a call made on the main thread, so subscribers must run this on a
				// background scheduler.
				wideDatabase.assertNotMainThread();
				wideDatabase.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					// The transaction commits only if this line is reached. If executeUpdateDelete
					// throws, endTransaction rolls the change back and the error goes to the
					// subscriber.
					wideDatabase.setTransactionSuccessful();
					return null;
				} finally {
					wideDatabase.endTransaction();
					// Released after endTransaction so the compiled statement is not reused while
					// its transaction is still open.
					updateSortingStatement.release(stmt);
				}
			}
		});
	}

	@Override
	public Completable deleteByAddress(final String addressType) {
		return Completable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Same acquire, bind, transaction and release sequence as above, with the address
				// type as the only argument.
				SupportSQLiteStatement stmt = deleteByAddressTypeStatement.acquire();
				if (addressType == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, addressType);
				}
				wideDatabase.assertNotMainThread();
				wideDatabase.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					wideDatabase.setTransactionSuccessful();
					return null;
				} finally {
					wideDatabase.endTransaction();
					deleteByAddressTypeStatement.release(stmt);
				}
			}
		});
	}
	
	@Override
	public Completable updateAddressLabel(final int credentialId, final String name, final String addressType) {
		return Completable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Binds three placeholders in statement order: the text value, then the credential
				// id, then the address type.
				SupportSQLiteStatement stmt = updateBalanceStatement.acquire();
				if (name == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, name);
				}
				stmt.bindLong(2, (long)credentialId);
				if (addressType == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, addressType);
				}
				wideDatabase.assertNotMainThread();
				wideDatabase.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					wideDatabase.setTransactionSuccessful();
					return null;
				} finally {
					wideDatabase.endTransaction();
					updateBalanceStatement.release(stmt);
				}
			}
		});
	}

	@Override
	public Completable updateLastSync(final int credentialId, final long lastSyncTime, final String addressType) {
		return Completable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Placeholder 1 takes the sync time as a long, stored exactly as given; 2 and 3
				// pick the row.
				SupportSQLiteStatement stmt = updateLastSyncTimeStatement.acquire();
				stmt.bindLong(1, lastSyncTime);
				stmt.bindLong(2, (long)credentialId);
				if (addressType == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, addressType);
				}
				wideDatabase.assertNotMainThread();
				wideDatabase.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					wideDatabase.setTransactionSuccessful();
					return null;
				} finally {
					wideDatabase.endTransaction();
					updateLastSyncTimeStatement.release(stmt);
				}
			}
		});
	}

	@Override
	public Completable updateColorIndex(final int credentialId, final int colorIndex, final String addressType) {
		return Completable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Binds the integer argument first, then the row key, using the shared acquire,
				// transaction and release sequence.
				SupportSQLiteStatement stmt = updateOutIndexStatement.acquire();
				stmt.bindLong(1, (long)colorIndex);
				stmt.bindLong(2, (long)credentialId);
				if (addressType == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, addressType);
				}
				wideDatabase.assertNotMainThread();
				wideDatabase.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					wideDatabase.setTransactionSuccessful();
					return null;
				} finally {
					wideDatabase.endTransaction();
					updateOutIndexStatement.release(stmt);
				}
			}
		});
	}

	@Override
	public Completable updateConfirmations(final int credentialId, final int colorIndex, final String addressType) {
		return Completable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Binds the integer argument first, then the row key, using the shared acquire,
				// transaction and release sequence.
				SupportSQLiteStatement stmt = updateInIndexStatement.acquire();
				stmt.bindLong(1, (long)colorIndex);
				stmt.bindLong(2, (long)credentialId);
				if (addressType == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, addressType);
				}
				wideDatabase.assertNotMainThread();
				wideDatabase.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					wideDatabase.setTransactionSuccessful();
					return null;
				} finally {
					wideDatabase.endTransaction();
					updateInIndexStatement.release(stmt);
				}
			}
		});
	}

	@Override
	public Completable insertAddress(final BtcWallet btcWallet) {
		// No shared statement is needed here; the insertion adapter manages its own compiled
		// statement, so only the transaction wraps the call.
		return Completable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				wideDatabase.assertNotMainThread();
				wideDatabase.beginTransaction();
				try {
					// Because of INSERT OR IGNORE, a duplicate key completes normally without
					// changing the stored row.
					rsInsertionAdapterOfBtcWallet.insert(btcWallet);
					wideDatabase.setTransactionSuccessful();
					return null;
				} finally {
					wideDatabase.endTransaction();
				}
			}
		});
	}

	@Override
	public Completable updateAddress(final BtcWallet btcWallet) {
		return Completable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				wideDatabase.assertNotMainThread();
				wideDatabase.beginTransaction();
				try {
					// handle runs the UPDATE once for this entity. A wallet whose key matches no
					// row completes normally with nothing changed.
					rsUpdateAdapterOfBtcWallet.handle(btcWallet);
					wideDatabase.setTransactionSuccessful();
					return null;
				} finally {
					wideDatabase.endTransaction();
				}
			}
		});
	}

	@Override
	public Flowable<List<BtcWallet>> observeAllAddresses() {
		// The pooled query takes zero arguments and is acquired once when the Flowable is built;
		// every run of the callable below reuses it.
		final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `btc_wallets`.`id_credential` AS `id_credential`, " +
				"`btc_wallets`.`address_type` AS `address_type`, " +
				"`btc_wallets`.`decimals` AS `decimals`, " +
				"`btc_wallets`.`name` AS `name`, " +
				"`btc_wallets`.`short_name` AS `short_name`, " +
				"`btc_wallets`.`alias` AS `alias`, " +
				"`btc_wallets`.`block_height` AS `block_height`, " +
				"`btc_wallets`.`balance` AS `balance`, " +
				"`btc_wallets`.`color_index` AS `color_index`, " +
				"`btc_wallets`.`sorting` AS `sorting`, " +
				"`btc_wallets`.`is_hidden` AS `is_hidden`, " +
				"`btc_wallets`.`last_sync_time` AS `last_sync_time`, " +
				"`btc_wallets`.`in_index` AS `in_index`, " +
				"`btc_wallets`.`out_index` AS `out_index`, " +
				"`btc_wallets`.`description` AS `description`, " +
				"`btc_wallets`.`item_sorting` AS `item_sorting` " +
				"FROM btc_wallets", 0);
		// RxRoom emits the list on subscription and runs the callable again each time btc_wallets
		// is marked changed, for example after any write in this class.
		return RxRoom.createFlowable(this.wideDatabase, new String[]{"btc_wallets"}, new Callable<List<BtcWallet>>() {
			@Override
			public List<BtcWallet> call() throws Exception {
				Cursor query = DBUtil.query(wideDatabase, acquire, false, null);
				try {
					// Each column position is resolved by name once per run, before the row loop,
					// so the loop reads every row by index.
					int columnIndexOrThrow = l0.s.a.i(query, "id_credential");
					int columnIndexOrThrow2 = l0.s.a.i(query, "address_type");
					int columnIndexOrThrow3 = l0.s.a.i(query, "decimals");
					int columnIndexOrThrow4 = l0.s.a.i(query, "name");
					int columnIndexOrThrow5 = l0.s.a.i(query, "short_name");
					int columnIndexOrThrow6 = l0.s.a.i(query, "alias");
					int columnIndexOrThrow7 = l0.s.a.i(query, "block_height");
					int columnIndexOrThrow8 = l0.s.a.i(query, "balance");
					int columnIndexOrThrow9 = l0.s.a.i(query, "color_index");
					int columnIndexOrThrow10 = l0.s.a.i(query, "sorting");
					int columnIndexOrThrow11 = l0.s.a.i(query, "is_hidden");
					int columnIndexOrThrow12 = l0.s.a.i(query, "last_sync_time");
					int columnIndexOrThrow13 = l0.s.a.i(query, "in_index");
					int columnIndexOrThrow14 = l0.s.a.i(query, "out_index");
					int columnIndexOrThrow15 = l0.s.a.i(query, "description");
					int columnIndexOrThrow16 = l0.s.a.i(query, "item_sorting");
					// The list is sized to the cursor's row count; an empty table produces an
					// empty list, not null.
					ArrayList arrayList = new ArrayList(query.getCount());
					while (query.moveToNext()) {
						// hidden starts false and becomes true for any nonzero stored value: 1
						// gives true and 0 gives false.
						boolean hidden = false;
						int credentialId = query.getInt(columnIndexOrThrow);
						String addressType = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
						int decimals = query.getInt(columnIndexOrThrow3);
						String name = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
						String shortName = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
						String alias = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
						String blockHeightValue = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
						// A NULL block_height is passed to the converter as null; the result of
						// that case is decided by the converter.
						BigInteger blockHeight = converter.toBigInteger(blockHeightValue);
						String balanceValue = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
						BigInteger balance = converter.toBigInteger(balanceValue);
						int colorIndex = query.getInt(columnIndexOrThrow9);
						int sorting = query.getInt(columnIndexOrThrow10);
						if (query.getInt(columnIndexOrThrow11) != 0) {
							hidden = true;
						}
						// Constructor arguments follow the table's column order; last_sync_time is
						// read as a long to match how it is bound on write.
						BtcWallet btcWallet = new BtcWallet(credentialId, addressType, decimals, name, shortName, alias, blockHeight, balance, colorIndex, sorting, hidden, query.getLong(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16));
						arrayList.add(btcWallet);
					}
					return arrayList;
				} finally {
					// The cursor is closed in finally, so it is released even when a read or
					// conversion throws partway through the rows.
					query.close();
				}
			}

			// The pooled query is released only when this callable is garbage collected, not after
			// each run, because every re-emission still needs it.
			@Override
			public void finalize() {
				acquire.release();
			}
		});
	}

	@Override
	public Flowable<List<BtcWallet>> observeAddressesByCredential(String addressType) {
		// SELECT * leaves column order to the table definition, which is why positions are looked
		// up by name below and not assumed.
		final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM btc_wallets WHERE address_type = ?", 1);
		// The argument is bound once here, when the Flowable is created, and each re-emission
		// reuses that binding. A null type matches no rows, so the stream emits empty lists.
		if (addressType == null) {
			acquire.bindNull(1);
		} else {
			acquire.bindString(1, addressType);
		}
		return RxRoom.createFlowable(this.wideDatabase, new String[]{"btc_wallets"}, new Callable<List<BtcWallet>>() {
			@Override
			public List<BtcWallet> call() throws Exception {
				Cursor query = DBUtil.query(wideDatabase, acquire, false, null);
				try {
					int columnIndexOrThrow = l0.s.a.i(query, "id_credential");
					int columnIndexOrThrow2 = l0.s.a.i(query, "address_type");
					int columnIndexOrThrow3 = l0.s.a.i(query, "decimals");
					int columnIndexOrThrow4 = l0.s.a.i(query, "name");
					int columnIndexOrThrow5 = l0.s.a.i(query, "short_name");
					int columnIndexOrThrow6 = l0.s.a.i(query, "alias");
					int columnIndexOrThrow7 = l0.s.a.i(query, "block_height");
					int columnIndexOrThrow8 = l0.s.a.i(query, "balance");
					int columnIndexOrThrow9 = l0.s.a.i(query, "color_index");
					int columnIndexOrThrow10 = l0.s.a.i(query, "sorting");
					int columnIndexOrThrow11 = l0.s.a.i(query, "is_hidden");
					int columnIndexOrThrow12 = l0.s.a.i(query, "last_sync_time");
					int columnIndexOrThrow13 = l0.s.a.i(query, "in_index");
					int columnIndexOrThrow14 = l0.s.a.i(query, "out_index");
					int columnIndexOrThrow15 = l0.s.a.i(query, "description");
					int columnIndexOrThrow16 = l0.s.a.i(query, "item_sorting");
					// Rows are mapped exactly as in observeAllAddresses, so a change to one
					// mapping must be mirrored in the other.
					ArrayList arrayList = new ArrayList(query.getCount());
					while (query.moveToNext()) {
						boolean hidden = false;
						int credentialId = query.getInt(columnIndexOrThrow);
						String walletAddressType = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
						int decimals = query.getInt(columnIndexOrThrow3);
						String name = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
						String shortName = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
						String alias = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
						String blockHeightValue = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
						BigInteger blockHeight = converter.toBigInteger(blockHeightValue);
						String balanceValue = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
						BigInteger balance = converter.toBigInteger(balanceValue);
						int colorIndex = query.getInt(columnIndexOrThrow9);
						int sorting = query.getInt(columnIndexOrThrow10);
						if (query.getInt(columnIndexOrThrow11) != 0) {
							hidden = true;
						}
						BtcWallet btcWallet = new BtcWallet(credentialId, walletAddressType, decimals, name, shortName, alias, blockHeight, balance, colorIndex, sorting, hidden, query.getLong(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.getInt(columnIndexOrThrow16));
						arrayList.add(btcWallet);
					}
					return arrayList;
				} finally {
					query.close();
				}
			}

			// Same deferred release as above; the bound address type stays with the query until
			// the callable is collected.
			@Override
			public void finalize() {
				acquire.release();
			}
		});
	}

	@Override
	public Completable deleteByCredentialAndType(final int itemSorting, final String addressType) {
		return Completable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Placeholder 1 takes the integer argument and placeholder 2 the address type,
				// matching the order of the statement's SQL.
				SupportSQLiteStatement stmt = updateItemSortingStatement.acquire();
				stmt.bindLong(1, (long)itemSorting);
				if (addressType == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, addressType);
				}
				wideDatabase.assertNotMainThread();
				wideDatabase.beginTransaction();
				try {
					// The shared statement reports how many rows changed, but the count is
					// discarded, so the Completable completes the same way whether zero or many
					// rows matched.
					stmt.executeUpdateDelete();
					wideDatabase.setTransactionSuccessful();
					return null;
				} finally {
					wideDatabase.endTransaction();
					updateItemSortingStatement.release(stmt);
				}
			}
		});
	}
}
