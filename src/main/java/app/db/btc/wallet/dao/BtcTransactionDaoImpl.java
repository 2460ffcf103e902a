/*
 * Room-backed implementation of BtcTransactionDao over the btc_transactions table. Writes bind
 * each BtcTransaction onto an INSERT OR REPLACE statement and run the whole batch inside one
 * database transaction. Reads acquire a pooled RoomSQLiteQuery and wrap a mapping callable in
 * RxRoom.createFlowable, which runs it again whenever the table changes. Each run reads every
 * cursor row, field by field, into a BtcTransaction. Amounts (value and fee) pass through
 * Converters, so they are stored as text and read back as BigInteger.
 */
package app.db.btc.wallet.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.Converters;
import wallet.store.btc.BtcTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import l0.s.a;

public final class BtcTransactionDaoImpl implements BtcTransactionDao {

	/**
	 * Shared by the insertion adapter and by every query callable, which run against this same
	 * database.
	 */
	public final RoomDatabase database;
	/**
	 * Built once per DAO and reused for every insertTransactions call.
	 */
	public final EntityInsertionAdapter<BtcTransaction> insertionAdapter;
	/**
	 * Turns BigInteger amounts into text for binding and text back into BigInteger when rows are
	 * read.
	 */
	public final Converters converter = new Converters();

	public BtcTransactionDaoImpl(RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<BtcTransaction>(database) {
			@Override
			public String createQuery() {
				// When a row conflicts with the table's key, OR REPLACE overwrites the stored row
				// instead of aborting the batch. The column order here fixes the placeholder
				// numbers used in bind.
				return "INSERT OR REPLACE INTO `btc_transactions` (`transaction_hash`,`id_credential`,`address_type`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`is_send`,`color_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement inserter, BtcTransaction value) {
				// Nullable text fields bind SQL NULL, so a missing value is stored as NULL rather
				// than as an empty string.
				if (value.getTransactionHash() == null) {
					inserter.bindNull(1);
				} else {
					inserter.bindString(1, value.getTransactionHash());
				}

				inserter.bindLong(2, value.getCredentialId());

				if (value.getAddressType() == null) {
					inserter.bindNull(3);
				} else {
					inserter.bindString(3, value.getAddressType());
				}

				// The amount is stored as the converter's text form, and the read path parses it
				// back. The observeAll filter compares against this text.
				inserter.bindString(4, converter.bigIntegerToString(value.getValue()));

				inserter.bindLong(5, value.getDate());

				if (value.getAddressFrom() == null) {
					inserter.bindNull(6);
				} else {
					inserter.bindString(6, value.getAddressFrom());
				}

				if (value.getAddressTo() == null) {
					inserter.bindNull(7);
				} else {
					inserter.bindString(7, value.getAddressTo());
				}

				inserter.bindString(8, converter.bigIntegerToString(value.getFee()));

				inserter.bindLong(9, value.getConfirmations());

				// The boolean is stored as 1 or 0. The read path treats any nonzero value as true.
				inserter.bindLong(10, value.isSend() ? 1 : 0);

				inserter.bindLong(11, value.getColorIndex());
			}
		};
	}

	@Override
	public Flowable<List<BtcTransaction>> observeAll() {
		// value != '0' compares the stored text, so only rows whose value string is exactly "0"
		// are dropped. For example, "0" is dropped and "1500" is kept. Rows come newest first by
		// date.
		final String sql = "SELECT `btc_transactions`.`transaction_hash` AS `transaction_hash`, `btc_transactions`.`id_credential` AS `id_credential`, `btc_transactions`.`address_type` AS `address_type`, `btc_transactions`.`value` AS `value`, `btc_transactions`.`date` AS `date`, `btc_transactions`.`address_from` AS `address_from`, `btc_transactions`.`address_to` AS `address_to`, `btc_transactions`.`fee` AS `fee`, `btc_transactions`.`confirmations` AS `confirmations`, `btc_transactions`.`is_send` AS `is_send`, `btc_transactions`.`color_index` AS `color_index` FROM btc_transactions WHERE value != '0' ORDER BY date DESC";
		// The query takes zero bind arguments.
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

		// Emits the mapped list, then runs the callable again each time btc_transactions is
		// invalidated by a write.
		return RxRoom.createFlowable(database, new String[]{"btc_transactions"},
				new Callable<List<BtcTransaction>>() {
					@Override
					public List<BtcTransaction> call() throws Exception {
						// Reads straight from the query cursor without first copying it, and
						// passes no cancellation signal.
						final Cursor cursorReceived = DBUtil.query(database, statement,
								false, null);
						try {
							// Column positions are looked up once per run, before the loop.
							// Several variable names do not match their columns: columnCurrent_id
							// holds "value" and columnColumn holds "fee". Follow the string, not
							// the name.
							int columnId_received = a.i(cursorReceived,
									"transaction_hash");
							int columnId_credentials = a.i(cursorReceived,
									"id_credential");
							int columnAddress_type = a.i(cursorReceived,
									"address_type");
							int columnCurrent_id = a.i(cursorReceived,
									"value");
							int columnCurrent_col = a.i(cursorReceived,
									"date");
							int columnPrevious_id = a.i(cursorReceived,
									"address_from");
							int columnPrevious_col = a.i(cursorReceived,
									"address_to");
							int columnColumn = a.i(cursorReceived,
									"fee");
							int columnCredential_id_1 = a.i(cursorReceived,
									"confirmations");
							int columnAddresses = a.i(cursorReceived,
									"is_send");
							int columnCoinIndex = a.i(cursorReceived,
									"color_index");
							// Sized to the row count, so the list does not grow while rows are
							// added.
							final List<BtcTransaction> result = new ArrayList<>(cursorReceived.getCount());
							while (cursorReceived.moveToNext()) {
								final String item_received;
								// Nullable text columns are checked with isNull first, so SQL NULL
								// maps to a null field.
								if (cursorReceived.isNull(columnId_received)) {
									item_received = null;
								} else {
									item_received = cursorReceived.getString(columnId_received);
								}
								final int item_credential_id;
								item_credential_id = cursorReceived.getInt(columnId_credentials);
								final String item_address_type;
								if (cursorReceived.isNull(columnAddress_type)) {
									item_address_type = null;
								} else {
									item_address_type = cursorReceived.getString(columnAddress_type);
								}
								final String BigIntegerString_current;
								if (cursorReceived.isNull(columnCurrent_id)) {
									BigIntegerString_current = null;
								} else {
									BigIntegerString_current = cursorReceived.getString(columnCurrent_id);
								}
								final java.math.BigInteger item_current;
								// The stored text, which may be null, is handed to the converter
								// to rebuild the BigInteger amount.
								item_current = converter.toBigInteger(BigIntegerString_current);
								final long item_date;
								item_date = cursorReceived.getLong(columnCurrent_col);
								final String item_address_from;
								if (cursorReceived.isNull(columnPrevious_id)) {
									item_address_from = null;
								} else {
									item_address_from = cursorReceived.getString(columnPrevious_id);
								}
								final String item_address_to;
								if (cursorReceived.isNull(columnPrevious_col)) {
									item_address_to = null;
								} else {
									item_address_to = cursorReceived.getString(columnPrevious_col);
								}
								final java.math.BigInteger item_fee;
								final String BigIntegerString_fee;
								if (cursorReceived.isNull(columnColumn)) {
									BigIntegerString_fee = null;
								} else {
									BigIntegerString_fee = cursorReceived.getString(columnColumn);
								}
								item_fee = converter.toBigInteger(BigIntegerString_fee);
								final int item_confirmations;
								item_confirmations = cursorReceived.getInt(columnCredential_id_1);
								final boolean item_is_send;
								final int tmp;
								tmp = cursorReceived.getInt(columnAddresses);
								// Any nonzero value reads as true. For example, 1 gives true and 0
								// gives false.
								item_is_send = tmp != 0;
								final int item_color_index;
								item_color_index = cursorReceived.getInt(columnCoinIndex);
								// Argument order matches the constructor's parameter order, which
								// follows the table's column order.
								final BtcTransaction _item = new BtcTransaction(item_received, item_credential_id,
										item_address_type, item_current, item_date, item_address_from, item_address_to,
										item_fee, item_confirmations, item_is_send, item_color_index);
								result.add(_item);
							}
							return result;
						} finally {
							// The cursor is closed in finally, so it is released even when mapping
							// a row throws.
							cursorReceived.close();
						}
					}

					// Returns the pooled query once this callable is no longer referenced
					@Override
					public void finalize() {
						statement.release();
					}
				});
	}

	@Override
	public Completable insertTransactions(final List<BtcTransaction> transactions) {
		// Nothing runs until the Completable is subscribed, and the work runs on the subscribing
		// thread.
		return new CompletableFromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Fails fast if called while a suspending Room transaction is active on this
				// thread.
				database.assertNotSuspendingTransaction();
				// All rows go in one transaction. setTransactionSuccessful is reached only when
				// every insert succeeds; otherwise endTransaction rolls the whole batch back. An
				// empty list commits with no rows written.
				database.beginTransaction();
				try {
					insertionAdapter.insert(transactions);
					database.setTransactionSuccessful();
					return null;
				} finally {
					database.endTransaction();
				}
			}
		});
	}

	@Override
	public Flowable<List<BtcTransaction>> observeByHashAndType(String transactionHash, String addressType) {
		// SELECT * is safe here because columns are looked up by name below, not by position.
		final String sql = "SELECT * FROM btc_transactions WHERE transaction_hash = ? AND address_type = ?";
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);

		// Both arguments are bound once, when the method is called. Later re-emissions reuse these
		// same values.
		statement.bindString(1, transactionHash);

		if (addressType == null) {
			// In SQL, address_type = NULL is never true, so a null addressType always gives an
			// empty list.
			statement.bindNull(2);
		} else {
			statement.bindString(2, addressType);
		}

		// Re-emits the matching rows whenever btc_transactions changes, for example after
		// insertTransactions commits.
		return RxRoom.createFlowable(database, new String[]{"btc_transactions"},
				new Callable<List<BtcTransaction>>() {
					@Override
					public List<BtcTransaction> call() throws Exception {
						final Cursor cursorReceived = DBUtil.query(database, statement,
								false, null);
						try {
							int columnId_received = a.i(cursorReceived,
									"transaction_hash");
							int columnId_credentials = a.i(cursorReceived,
									"id_credential");
							int columnAddress_type = a.i(cursorReceived,
									"address_type");
							int columnCurrent_id = a.i(cursorReceived,
									"value");
							int columnCurrent_col = a.i(cursorReceived,
									"date");
							int columnPrevious_id = a.i(cursorReceived,
									"address_from");
							int columnPrevious_col = a.i(cursorReceived,
									"address_to");
							int columnColumn = a.i(cursorReceived,
									"fee");
							int columnCredential_id_1 = a.i(cursorReceived,
									"confirmations");
							int columnAddresses = a.i(cursorReceived,
									"is_send");
							int columnCoinIndex = a.i(cursorReceived,
									"color_index");
							// The row mapping below repeats the one in observeAll. Changes to
							// columns or types must be made in both methods.
							final List<BtcTransaction> result = new ArrayList<>(cursorReceived.getCount());
							while (cursorReceived.moveToNext()) {
								final String item_received;
								if (cursorReceived.isNull(columnId_received)) {
									item_received = null;
								} else {
									item_received = cursorReceived.getString(columnId_received);
								}
								final int item_credential_id;
								item_credential_id = cursorReceived.getInt(columnId_credentials);
								final String item_address_type;
								if (cursorReceived.isNull(columnAddress_type)) {
									item_address_type = null;
								} else {
									item_address_type = cursorReceived.getString(columnAddress_type);
								}
								final String BigIntegerString_current;
								if (cursorReceived.isNull(columnCurrent_id)) {
									BigIntegerString_current = null;
								} else {
									BigIntegerString_current = cursorReceived.getString(columnCurrent_id);
								}
								final java.math.BigInteger item_current;
								item_current = converter.toBigInteger(BigIntegerString_current);
								final long item_date;
								item_date = cursorReceived.getLong(columnCurrent_col);
								final String item_address_from;
								if (cursorReceived.isNull(columnPrevious_id)) {
									item_address_from = null;
								} else {
									item_address_from = cursorReceived.getString(columnPrevious_id);
								}
								final String item_address_to;
								if (cursorReceived.isNull(columnPrevious_col)) {
									item_address_to = null;
								} else {
									item_address_to = cursorReceived.getString(columnPrevious_col);
								}
								final java.math.BigInteger item_fee;
								final String BigIntegerString_fee;
								if (cursorReceived.isNull(columnColumn)) {
									BigIntegerString_fee = null;
								} else {
									BigIntegerString_fee = cursorReceived.getString(columnColumn);
								}
								item_fee = converter.toBigInteger(BigIntegerString_fee);
								final int item_confirmations;
								item_confirmations = cursorReceived.getInt(columnCredential_id_1);
								final boolean item_is_send;
								final int tmp;
								tmp = cursorReceived.getInt(columnAddresses);
								// As in observeAll, a stored 1 maps to true and 0 maps to false.
								item_is_send = tmp != 0;
								final int item_color_index;
								item_color_index = cursorReceived.getInt(columnCoinIndex);
								final BtcTransaction _item = new BtcTransaction(item_received, item_credential_id,
										item_address_type, item_current, item_date, item_address_from, item_address_to,
										item_fee, item_confirmations, item_is_send, item_color_index);
								result.add(_item);
							}
							return result;
						} finally {
							// Closing in finally frees the cursor even if a conversion throws
							// partway through the rows.
							cursorReceived.close();
						}
					}

					// Returns the pooled query once this callable is no longer referenced
					@Override
					public void finalize() {
						statement.release();
					}
				});
	}

}
