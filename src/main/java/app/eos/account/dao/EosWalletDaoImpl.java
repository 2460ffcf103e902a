/*
 * Reads and writes rows of the eos_wallets table through Room, pairing each wallet with the
 * eos_accounts rows that share its public key. Inserts go through an anonymous adapter that binds
 * seven columns, encrypting the private key with the shared cipher first, and a single DELETE
 * statement clears the table. The two profile lookups run the same query in a transaction, collect
 * the distinct public keys, fill them with one or more batched account queries in attachAccounts,
 * then build one EosWalletAccounts per wallet row. Writes and observed reads are wrapped in RxJava
 * types, so their work runs only when subscribed to.
 */
package app.eos.account.dao;

import android.database.Cursor;

import com.dordeza.android.model.source.database.LumiDatabase;

import app.crypto.CipherProvider;
import app.db.converters.Converters;
import app.eos.db.model.EosAccount;
import app.eos.db.model.EosPrivateKey;
import app.eos.db.model.EosWallet;
import app.eos.db.model.EosWalletAccounts;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

@SuppressWarnings("unchecked")
public final class EosWalletDaoImpl implements TransferRequestDao {
   /**
    * One converter instance serves both directions: BigDecimal columns are written as strings with
    * decimalToString and read back with toBigDecimal, and stored private key text is turned into
    * an EosPrivateKey with toPrivateKey.
    */
   public final Converters converter = new Converters();
   /**
    * Every query, transaction and thread assertion below goes through this database, which the
    * caller supplies.
    */
   public final RoomDatabase database;

   /**
    * Built once in the constructor; insert hands each wallet to it inside a transaction.
    */
   public final l0.t.f<EosWallet> walletInsertionAdapter;

   /**
    * Holds the fixed DELETE text; deleteAll takes a statement from it on each run and hands it
    * back in a finally block.
    */
   public final p deleteAllStatement;

   public EosWalletDaoImpl(RoomDatabase database) {
      this.database = database;

      // c supplies the SQL and e binds one wallet to its seven placeholders, in the same column
      // order as the INSERT text.
      this.walletInsertionAdapter = new l0.t.f<EosWallet>(database) {
         @Override
         public String c() {
            // With OR IGNORE, SQLite skips a row that would break a uniqueness or primary key
            // constraint instead of failing, so a conflicting wallet leaves the stored row as it
            // was and raises no error.
            return "INSERT OR IGNORE INTO `eos_wallets` (`public_key`,`private_key`,`profile_email`,`cpu`,`ram`,`net`,`imported`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         public void e(l0.v.a.f statement, EosWallet wallet) {
            // Each nullable column follows the same pattern: a null value takes the a0 branch with
            // its index, and any other value goes to m with that index and the string.
            if (wallet.getPublicKey() == null) {
               statement.a0(1);
            } else {
               statement.m(1, wallet.getPublicKey());
            }

            // The private key is stored encrypted
            EosPrivateKey privateKey = wallet.getPrivateKey();
            // The cipher is read from a static field on LumiDatabase each time e runs, so
            // whichever cipher is stored there at that moment is the one used.
            CipherProvider cipher = LumiDatabase.cipher;
            String string = cipher.encryptText(privateKey.getPrivateKey());
            // Only the encrypted text reaches column 2; the plain key text is never bound.
            if (string == null) {
               statement.a0(2);
            } else {
               statement.m(2, string);
            }

            if (wallet.getProfileEmail() == null) {
               statement.a0(3);
            } else {
               statement.m(3, wallet.getProfileEmail());
            }

            // cpu, ram and net go into columns 4 to 6 as the strings the converter produces, and
            // every read in this class turns them back with toBigDecimal.
            String s = converter.decimalToString(wallet.getCpu());
            if (s == null) {
               statement.a0(4);
            } else {
               statement.m(4, s);
            }

            String s1 = converter.decimalToString(wallet.getRam());
            if (s1 == null) {
               statement.a0(5);
            } else {
               statement.m(5, s1);
            }

            String s2 = converter.decimalToString(wallet.getNet());
            if (s2 == null) {
               statement.a0(6);
            } else {
               statement.m(6, s2);
            }

            // The boolean imported is stored as 1 or 0; the readers below treat any non-zero value
            // as true.
            statement.E(7, wallet.getImported() ? 1L : 0L);
         }
      };
      // The delete has no bound arguments, so one SQL string serves every call.
      this.deleteAllStatement = new p(database) {
         @Override
         public String c() {
            return "DELETE FROM eos_wallets";
         }
      };
   }

   @Override
   public io.reactivex.Completable insert(EosWallet wallet) {
      // fromCallable defers the work: nothing is written until the Completable is subscribed to,
      // and each new subscription inserts again.
      return io.reactivex.Completable.fromCallable((new Callable<Void>() {
         @Override
         public Void call() throws Exception {
            // Room rejects a call on the main thread here unless the database allows it, so
            // subscribers need to run this Completable on a background scheduler.
            database.assertNotMainThread();
            database.beginTransaction();

            Void result;
            try {
               walletInsertionAdapter.g(wallet);
               // setTransactionSuccessful is reached only if g returns normally; otherwise
               // endTransaction in the finally block ends the transaction without it and Room
               // rolls the insert back.
               database.setTransactionSuccessful();
               result = null;
            } finally {
               database.endTransaction();
            }

            return result;
         }
      }));
   }

   @Override
   public List<EosWalletAccounts> loadActionsFor(String profileEmail) {
      // Runs synchronously on the calling thread, unlike getActionsFor, which issues the same
      // query through a Flowable.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM eos_wallets WHERE profile_email = ?", 1);
      // A null email binds SQL NULL, and since profile_email = NULL is never true, the result is
      // then an empty list.
      if (profileEmail == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, profileEmail);
      }

      // Both assertions must pass before the transaction opens; the transaction keeps the wallet
      // rows and the account rows read later by attachAccounts consistent with each other.
      this.database.assertNotSuspendingTransaction();
      this.database.assertNotMainThread();
      this.database.beginTransaction();

      List<EosWalletAccounts> wallets;
      try {
         Cursor cursor = DBUtil.query(this.database, query, true, null);

         try {
            int index1 = l0.s.a.i(cursor, "public_key");
            int index2 = l0.s.a.i(cursor, "private_key");
            int index3 = l0.s.a.i(cursor, "profile_email");
            int index4 = l0.s.a.i(cursor, "cpu");
            int index5 = l0.s.a.i(cursor, "ram");
            int index6 = l0.s.a.i(cursor, "net");
            int index7 = l0.s.a.i(cursor, "imported");
            // Maps each wallet's public key to the list that will hold its accounts; the first
            // pass only creates empty lists, one per distinct key, so two rows with the same key
            // share one list.
            ArrayMap<String, ArrayList<EosAccount>> map = new ArrayMap<>();

            ArrayList attachments;
            while(cursor.moveToNext()) {
               attachments = map.get(cursor.getString(index1));
               if (attachments == null) {
                  attachments = new ArrayList();
                  map.put(cursor.getString(index1), attachments);
               }
            }

            // Rewinds to before the first row so the second loop starts again at row one once the
            // keys are collected.
            cursor.moveToPosition(-1);
            // Fills the lists in map in place; it must run before the second pass, which copies
            // list references out of the map.
            this.attachAccounts(map);
            ArrayList<EosWalletAccounts> _result = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
               // A row counts as empty only when all seven columns are null; such a row still
               // yields an EosWalletAccounts, wrapping a null wallet, instead of being skipped.
               boolean _cursorIndexOfLong = cursor.isNull(index1) && cursor.isNull(index2) && cursor.isNull(index3) && cursor.isNull(index4) && cursor.isNull(index5) && cursor.isNull(index6) && cursor.isNull(index7);
               EosWallet _item_1;
               if (!_cursorIndexOfLong) {
                  String _tmpPublicKey;
                  if (cursor.isNull(index1)) {
                     _tmpPublicKey = null;
                  } else {
                     _tmpPublicKey = cursor.getString(index1);
                  }

                  EosPrivateKey _tmpPrivateKey;
                  String _tmp;
                  if (cursor.isNull(index2)) {
                     _tmp = null;
                  } else {
                     _tmp = cursor.getString(index2);
                  }

                  // The stored private key text goes to the converter as read; a null column
                  // passes null.
                  _tmpPrivateKey = this.converter.toPrivateKey(_tmp);
                  String _tmpProfileEmail;
                  if (cursor.isNull(index3)) {
                     _tmpProfileEmail = null;
                  } else {
                     _tmpProfileEmail = cursor.getString(index3);
                  }

                  BigDecimal _tmpCpu;
                  String _tmp_1;
                  if (cursor.isNull(index4)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = cursor.getString(index4);
                  }

                  _tmpCpu = this.converter.toBigDecimal(_tmp_1);
                  BigDecimal _tmpRam;
                  String _tmp_2;
                  if (cursor.isNull(index5)) {
                     _tmp_2 = null;
                  } else {
                     _tmp_2 = cursor.getString(index5);
                  }

                  _tmpRam = this.converter.toBigDecimal(_tmp_2);
                  BigDecimal _tmpNet;
                  String _tmp_3;
                  if (cursor.isNull(index6)) {
                     _tmp_3 = null;
                  } else {
                     _tmp_3 = cursor.getString(index6);
                  }

                  _tmpNet = this.converter.toBigDecimal(_tmp_3);
                  int _tmp_4 = cursor.getInt(index7);
                  boolean _tmpImported = _tmp_4 != 0;
                  _item_1 = new EosWallet(_tmpPublicKey, _tmpPrivateKey, _tmpProfileEmail, _tmpCpu, _tmpRam, _tmpNet, _tmpImported);
               } else {
                  _item_1 = null;
               }

               // A wallet whose key got no accounts still receives a fresh empty list, so the
               // accounts set on each item are never null.
               ArrayList<EosAccount> _tmpAccounts = map.get(cursor.getString(index1));
               if (_tmpAccounts == null) {
                  _tmpAccounts = new ArrayList<>();
               }

               EosWalletAccounts _item = new EosWalletAccounts(_item_1);
               _item.setAccounts(_tmpAccounts);
               _result.add(_item);
            }

            // Marked successful only after every row is built, so an exception while reading ends
            // the transaction without success.
            this.database.setTransactionSuccessful();
            wallets = _result;
         } finally {
            cursor.close();
            // Released here because this query is used once, unlike the Flowable queries, which
            // keep theirs until finalize.
            query.release();
         }
      } finally {
         this.database.endTransaction();
      }

      return wallets;
   }

   @Override
   public io.reactivex.Completable deleteAll() {
      return io.reactivex.Completable.fromCallable((new Callable<Void>() {
         @Override
         public Void call() throws Exception {
            // The statement is taken before the transaction and handed back to d in the finally
            // block, after endTransaction, whether o returns normally or throws.
            l0.v.a.f _stmt = deleteAllStatement.a();
            database.assertNotMainThread();
            database.beginTransaction();

            Void result;
            try {
               _stmt.o();
               database.setTransactionSuccessful();
               result = null;
            } finally {
               database.endTransaction();
               deleteAllStatement.d(_stmt);
            }

            return result;
         }
      }));
   }

   @Override
   public io.reactivex.Flowable<List<EosWalletAccounts>> getActionsFor(String profileEmail) {
      // The statement is bound once, when getActionsFor is called, and reused by every re-run of
      // the callable below.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM eos_wallets WHERE profile_email = ?", 1);
      if (profileEmail == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, profileEmail);
      }

      // The Flowable re-runs the callable whenever eos_accounts or eos_wallets changes, because
      // the result depends on both tables; watching only eos_wallets would miss account changes.
      return RxRoom.createFlowable(this.database, new String[]{"eos_accounts", "eos_wallets"}, new Callable<List<EosWalletAccounts>>() {
         @Override
         public List<EosWalletAccounts> call() throws Exception {
            // From here the callable repeats the body of loadActionsFor, except that the statement
            // is not released after each run.
            database.assertNotMainThread();
            database.beginTransaction();

            List<EosWalletAccounts> wallets;
            try {
               Cursor _cursor = DBUtil.query(database, _statement, true, null);

               try {
                  int _cursorIndexOfPublicKey = l0.s.a.i(_cursor, "public_key");
                  int _cursorIndexOfPrivateKey = l0.s.a.i(_cursor, "private_key");
                  int _cursorIndexOfProfileEmail = l0.s.a.i(_cursor, "profile_email");
                  int _cursorIndexOfCpu = l0.s.a.i(_cursor, "cpu");
                  int _cursorIndexOfRam = l0.s.a.i(_cursor, "ram");
                  int _cursorIndexOfNet = l0.s.a.i(_cursor, "net");
                  int _cursorIndexOfImported = l0.s.a.i(_cursor, "imported");
                  ArrayMap<String, ArrayList<EosAccount>> _collectionAccount = new ArrayMap<>();

                  ArrayList _item;
                  while(_cursor.moveToNext()) {
                     _item = _collectionAccount.get(_cursor.getString(_cursorIndexOfPublicKey));
                     if (_item == null) {
                        _item = new ArrayList();
                        _collectionAccount.put(_cursor.getString(_cursorIndexOfPublicKey), _item);
                     }
                  }

                  _cursor.moveToPosition(-1);
                  // As in loadActionsFor, accounts are attached between the key pass and the build
                  // pass.
                  attachAccounts(_collectionAccount);
                  ArrayList<EosWalletAccounts> _result = new ArrayList<>(_cursor.getCount());

                  boolean _cursorIndexOfLong;
                  while(_cursor.moveToNext()) {
                     // Same all-null rule as loadActionsFor: only a row with every column null
                     // gives a null wallet.
                     _cursorIndexOfLong = _cursor.isNull(_cursorIndexOfPublicKey) && _cursor.isNull(_cursorIndexOfPrivateKey) && _cursor.isNull(_cursorIndexOfProfileEmail) && _cursor.isNull(_cursorIndexOfCpu) && _cursor.isNull(_cursorIndexOfRam) && _cursor.isNull(_cursorIndexOfNet) && _cursor.isNull(_cursorIndexOfImported);
                     EosWallet _item_1;
                     if (!_cursorIndexOfLong) {
                        String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                           _tmpPublicKey = null;
                        } else {
                           _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }

                        EosPrivateKey _tmpPrivateKey;
                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getString(_cursorIndexOfPrivateKey);
                        }

                        _tmpPrivateKey = converter.toPrivateKey(_tmp);
                        String _tmpProfileEmail;
                        if (_cursor.isNull(_cursorIndexOfProfileEmail)) {
                           _tmpProfileEmail = null;
                        } else {
                           _tmpProfileEmail = _cursor.getString(_cursorIndexOfProfileEmail);
                        }

                        BigDecimal _tmpCpu;
                        String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCpu)) {
                           _tmp_1 = null;
                        } else {
                           _tmp_1 = _cursor.getString(_cursorIndexOfCpu);
                        }

                        _tmpCpu = converter.toBigDecimal(_tmp_1);
                        BigDecimal _tmpRam;
                        String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRam)) {
                           _tmp_2 = null;
                        } else {
                           _tmp_2 = _cursor.getString(_cursorIndexOfRam);
                        }

                        _tmpRam = converter.toBigDecimal(_tmp_2);
                        BigDecimal _tmpNet;
                        String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNet)) {
                           _tmp_3 = null;
                        } else {
                           _tmp_3 = _cursor.getString(_cursorIndexOfNet);
                        }

                        _tmpNet = converter.toBigDecimal(_tmp_3);
                        int _tmp_4 = _cursor.getInt(_cursorIndexOfImported);
                        boolean _tmpImported = _tmp_4 != 0;
                        _item_1 = new EosWallet(_tmpPublicKey, _tmpPrivateKey, _tmpProfileEmail, _tmpCpu, _tmpRam, _tmpNet, _tmpImported);
                     } else {
                        _item_1 = null;
                     }

                     ArrayList<EosAccount> _tmpAccounts = _collectionAccount.get(_cursor.getString(_cursorIndexOfPublicKey));
                     if (_tmpAccounts == null) {
                        _tmpAccounts = new ArrayList();
                     }

                     EosWalletAccounts _itemAccount = new EosWalletAccounts(_item_1);
                     _itemAccount.setAccounts(_tmpAccounts);
                     _result.add(_itemAccount);
                  }

                  database.setTransactionSuccessful();
                  wallets = _result;
               } finally {
                  _cursor.close();
               }
            } finally {
               database.endTransaction();
            }

            return wallets;
         }

         // The shared statement is released only when this callable is finalized, since each
         // emission reuses it.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public io.reactivex.Flowable<List<EosWallet>> getRequests() {
      // Selects every wallet with no profile filter and no bound arguments, naming all seven
      // columns so each lookup below finds its index.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `eos_wallets`.`public_key` AS `public_key`, `eos_wallets`.`private_key` AS `private_key`, `eos_wallets`.`profile_email` AS `profile_email`, `eos_wallets`.`cpu` AS `cpu`, `eos_wallets`.`ram` AS `ram`, `eos_wallets`.`net` AS `net`, `eos_wallets`.`imported` AS `imported` FROM eos_wallets", 0);
      // Only eos_wallets is observed because no account data is read.
      return RxRoom.createFlowable(this.database, new String[]{"eos_wallets"}, new Callable<List<EosWallet>>() {
         @Override
         public List<EosWallet> call() throws Exception {
            // Unlike the profile queries, this read opens no transaction and makes no thread
            // assertion of its own; it reads a single table with a single query.
            Cursor _cursor = DBUtil.query(database, _statement, false, null);

            List<EosWallet> wallets;
            try {
               int _cursorIndexOfPublicKey = l0.s.a.i(_cursor, "public_key");
               int _cursorIndexOfPrivateKey = l0.s.a.i(_cursor, "private_key");
               int _cursorIndexOfProfileEmail = l0.s.a.i(_cursor, "profile_email");
               int _cursorIndexOfCpu = l0.s.a.i(_cursor, "cpu");
               int _cursorIndexOfRam = l0.s.a.i(_cursor, "ram");
               int _cursorIndexOfNet = l0.s.a.i(_cursor, "net");
               int _cursorIndexOfImported = l0.s.a.i(_cursor, "imported");
               List<EosWallet> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  EosWallet _item;
                  String _tmpPublicKey;
                  if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                     _tmpPublicKey = null;
                  } else {
                     _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                  }

                  EosPrivateKey _tmpPrivateKey;
                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfPrivateKey);
                  }

                  _tmpPrivateKey = converter.toPrivateKey(_tmp);
                  String _tmpProfileEmail;
                  if (_cursor.isNull(_cursorIndexOfProfileEmail)) {
                     _tmpProfileEmail = null;
                  } else {
                     _tmpProfileEmail = _cursor.getString(_cursorIndexOfProfileEmail);
                  }

                  BigDecimal _tmpCpu;
                  String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfCpu)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfCpu);
                  }

                  _tmpCpu = converter.toBigDecimal(_tmp_1);
                  BigDecimal _tmpRam;
                  String _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfRam)) {
                     _tmp_2 = null;
                  } else {
                     _tmp_2 = _cursor.getString(_cursorIndexOfRam);
                  }

                  _tmpRam = converter.toBigDecimal(_tmp_2);
                  BigDecimal _tmpNet;
                  String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfNet)) {
                     _tmp_3 = null;
                  } else {
                     _tmp_3 = _cursor.getString(_cursorIndexOfNet);
                  }

                  _tmpNet = converter.toBigDecimal(_tmp_3);
                  int _tmp_4 = _cursor.getInt(_cursorIndexOfImported);
                  boolean _tmpImported = _tmp_4 != 0;
                  // Every row becomes an EosWallet, including one with all columns null; there is
                  // no empty-row check here as in the joined reads.
                  _item = new EosWallet(_tmpPublicKey, _tmpPrivateKey, _tmpProfileEmail, _tmpCpu, _tmpRam, _tmpNet, _tmpImported);
                  _result.add(_item);
               }

               wallets = _result;
            } finally {
               _cursor.close();
            }

            return wallets;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Fills each list in map with the eos_accounts rows whose public_key equals that list's key;
    * lists are changed in place and nothing is returned, so callers create one list per distinct
    * key before calling.
    */
   public final void attachAccounts(ArrayMap<String, ArrayList<EosAccount>> map) {
      Set<String> keySet = map.keySet();
      // An empty map returns at once without running a query.
      if (!keySet.isEmpty()) {
         // Large key sets are queried in batches of 999 bound arguments
         if (map.size() > 999) {
            // Example: 2500 keys are sent as chunks of 999, 999 and 502; every chunk holds at most
            // 999 keys, so each recursive call takes the single-query branch.
            ArrayMap<String, ArrayList<EosAccount>> tmpMap = new ArrayMap<>(999);
            int count = 0;

            for(int tmpIndex = 0; tmpIndex < map.size(); ++tmpIndex) {
               // The chunk holds the same list objects as map, so accounts added during the
               // recursive call land in the caller's lists.
               tmpMap.put(map.keyAt(tmpIndex), map.valueAt(tmpIndex));
               ++count;
               if (count == 999) {
                  this.attachAccounts(tmpMap);
                  tmpMap = new ArrayMap<>(999);
                  count = 0;
               }
            }

            // Sends the leftover keys that did not fill a whole chunk; with exactly 1998 keys
            // count is 0 here and no extra call is made.
            if (count > 0) {
               this.attachAccounts(tmpMap);
            }

         } else {
            // Builds one placeholder per key, so three keys give IN (?,?,?).
            StringBuilder _stringBuilder = new StringBuilder();
            _stringBuilder.append("SELECT `name`,`public_key`,`decimals`,`balance`,`alias`,`color_index`,`sorting`,`is_hidden`,`last_sync_time` FROM `eos_accounts` WHERE `public_key` IN (");
            int _inputSize = keySet.size();
            for (int i = 0; i < _inputSize; i++) {
               _stringBuilder.append("?");
               if (i < _inputSize - 1) {
                  _stringBuilder.append(",");
               }
            }
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            Iterator iterator = keySet.iterator();

            // Binding starts at index 1 and follows the key set's iteration order; a null key
            // binds NULL, which IN never matches, so its list stays empty.
            int _argIndex = 1;
            while (iterator.hasNext()) {
               String _item = (String)iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);

            try {
               // When h gives -1 for public_key, the method returns early with every list
               // unchanged; the finally block still closes the cursor.
               int _tmp = l0.s.a.h(_cursor, "public_key");
               if (_tmp == -1) {
                  return;
               }

               int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
               int _cursorIndexOfPublicKey = l0.s.a.i(_cursor, "public_key");
               int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
               int _cursorIndexOfBalance = l0.s.a.i(_cursor, "balance");
               int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
               int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
               int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
               int _cursorIndexOfIsHidden = l0.s.a.i(_cursor, "is_hidden");
               int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");

               while(_cursor.moveToNext()) {
                  // Rows are grouped by their public_key value; a row whose key is not in map is
                  // skipped, and accounts are appended in the order the cursor returns them.
                  ArrayList<EosAccount> _tmpAccounts = map.get(_cursor.getString(_tmp));
                  if (_tmpAccounts != null) {
                     String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }

                     String _tmpPublicKey;
                     if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                        _tmpPublicKey = null;
                     } else {
                        _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                     }

                     int _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                     BigDecimal _tmpBalance;
                     String _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfBalance)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfBalance);
                     }

                     _tmpBalance = this.converter.toBigDecimal(_tmp_1);
                     String _tmpAlias;
                     if (_cursor.isNull(_cursorIndexOfAlias)) {
                        _tmpAlias = null;
                     } else {
                        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                     }

                     int _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                     int _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
                     int _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
                     // is_hidden is read as an int, and any non-zero value means hidden.
                     boolean _tmpIsHide = _tmp_2 != 0;
                     long _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                     EosAccount _item_1 = new EosAccount(_tmpName, _tmpPublicKey, _tmpDecimals, _tmpBalance, _tmpAlias, _tmpColorIndex, _tmpSorting, _tmpIsHide, _tmpLastSyncTime);
                     _tmpAccounts.add(_item_1);
                  }
               }
            } finally {
               _cursor.close();
            }
         }
      }
   }
}
