/*
 * Stores and reads promo card rows in the promo_card table through Room, with writes returned as
 * RxJava Completables and reads as Flowables. The constructor builds two entity adapters and two
 * shared statements once from the given database. Each write method wraps one of them in a
 * Callable that runs inside a database transaction, and only when the Completable is subscribed.
 * Both read methods map all 23 columns back into PromoCard objects in the same positional order
 * the adapters bind them, and emit again whenever Room reports that promo_card changed. Adding or
 * renaming a column means editing every SQL string, both bind methods and both cursor mappings
 * together.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.wallet.keys.PromoCard;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides ItemDao's operations with Room calls on the database passed to the constructor; all of
 * its state is the five final fields set there.
 */
public final class PromoCardDaoImpl extends ItemDao {
  /**
   * Database handle shared by every adapter, statement and callable here; transactions begin and
   * end on it, and the Flowables watch it for invalidation of promo_card.
   */
  public final RoomDatabase __db;

  /**
   * Binds all 23 PromoCard values into an INSERT OR REPLACE; insertAll is the only method that
   * uses it.
   */
  public final EntityInsertionAdapter<PromoCard> __insertionAdapterOfPromoCard;

  /**
   * Used by insert: updates the existing row whose id_promo equals the card's id, binding 24
   * parameters, which are the 23 SET values plus the id again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<PromoCard> __updateAdapterOfPromoCard;

  /**
   * Reusable statement bound and run by deleteById; its SQL sets sorting_order on every row of
   * promo_card.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE keyed on profile_email, bound and run by deleteByName.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  /**
   * Only stores the database and creates the adapter and statement objects; no SQL runs until a
   * Completable is subscribed or a Flowable is observed.
   */
  public PromoCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoCard = new EntityInsertionAdapter<PromoCard>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row clashing on a unique or primary key is removed and the new row
        // written, so writing a card with an existing key overwrites it instead of failing. The
        // column order here fixes the parameter indexes 1 to 23 used in bind.
        return "INSERT OR REPLACE INTO `promo_card` (`id_promo`,`profile_email`,`button_text`,`button_url`,`card_color`,`background_color`,`created_at`,`description`,`disabled`,`card_footer`,`card_logo`,`preview_footer`,`preview_logo`,`preview_title`,`sorting`,`title`,`updated_at`,`button_color`,`button_text_color`,`button_black_text`,`is_hidden`,`sorting_order`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoCard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProfileEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileEmail());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getButtonText());
        }
        if (value.getButtonUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getButtonUrl());
        }
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundColor());
        }
        // created_at, sorting, updated_at and sorting_order come from primitive getters, so they
        // are bound without a null check.
        stmt.bindLong(7, value.getCreatedAt());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0; the readers turn any
        // nonzero value back into true.
        _tmp = value.getDisabled() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getFooter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFooter());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLogo());
        }
        if (value.getPreviewFooter() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPreviewFooter());
        }
        if (value.getPreviewLogo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPreviewLogo());
        }
        if (value.getPreviewTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPreviewTitle());
        }
        stmt.bindLong(15, value.getSorting());
        if (value.getTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle());
        }
        stmt.bindLong(17, value.getUpdatedAt());
        if (value.getButtonColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getButtonColor());
        }
        if (value.getButtonTextColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getButtonTextColor());
        }
        final int _tmp_1;
        _tmp_1 = value.getBlackText() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        stmt.bindLong(22, value.getSortingOrder());
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        // is_selected is stored as 1 or 0 here, and 1 is exactly what the loadActive filter
        // is_selected = 1 matches.
        stmt.bindLong(23, _tmp_3);
      }
    };
    // Used only by insert; handle binds one card and runs this UPDATE.
    this.__updateAdapterOfPromoCard = new EntityDeletionOrUpdateAdapter<PromoCard>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, which skips
        // setTransactionSuccessful in insert and so rolls the transaction back. Because the WHERE
        // clause uses the id, nothing is written and no error occurs when no row has that id.
        return "UPDATE OR ABORT `promo_card` SET `id_promo` = ?,`profile_email` = ?,`button_text` = ?,`button_url` = ?,`card_color` = ?,`background_color` = ?,`created_at` = ?,`description` = ?,`disabled` = ?,`card_footer` = ?,`card_logo` = ?,`preview_footer` = ?,`preview_logo` = ?,`preview_title` = ?,`sorting` = ?,`title` = ?,`updated_at` = ?,`button_color` = ?,`button_text_color` = ?,`button_black_text` = ?,`is_hidden` = ?,`sorting_order` = ?,`is_selected` = ? WHERE `id_promo` = ?";
      }

      // Binds the same 23 values in the same order as the insertion adapter, then the id once more
      // for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, PromoCard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProfileEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileEmail());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getButtonText());
        }
        if (value.getButtonUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getButtonUrl());
        }
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundColor());
        }
        stmt.bindLong(7, value.getCreatedAt());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final int _tmp;
        _tmp = value.getDisabled() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getFooter() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFooter());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLogo());
        }
        if (value.getPreviewFooter() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPreviewFooter());
        }
        if (value.getPreviewLogo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPreviewLogo());
        }
        if (value.getPreviewTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPreviewTitle());
        }
        stmt.bindLong(15, value.getSorting());
        if (value.getTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle());
        }
        stmt.bindLong(17, value.getUpdatedAt());
        if (value.getButtonColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getButtonColor());
        }
        if (value.getButtonTextColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getButtonTextColor());
        }
        final int _tmp_1;
        _tmp_1 = value.getBlackText() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        stmt.bindLong(22, value.getSortingOrder());
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        // Parameter 24 is the WHERE id_promo = ? value; a null id binds NULL, and id_promo = NULL
        // matches no row, so such an update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: the bound value replaces sorting_order in every row, e.g. binding 3
        // leaves sorting_order = 3 on all cards.
        final String _query = "UPDATE promo_card SET sorting_order = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null email binds NULL, and profile_email = NULL is never true in SQL, so that call
        // deletes nothing.
        final String _query = "DELETE FROM promo_card WHERE profile_email = ?";
        return _query;
      }
    };
  }

  /**
   * Deferred bulk insert: each subscription inserts the whole list in one transaction, so either
   * all cards are written or, if one of them throws, none are. An empty list just commits an empty
   * transaction.
   */
  @Override
  public Completable insertAll(final List<PromoCard> promoCards) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPromoCard.insert(promoCards);
          // Marking the transaction successful before endTransaction is what commits it; an
          // exception from insert skips this line, and endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on success and on failure so the transaction is never left open; an exception
          // still reaches the Completable as an error.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs the update adapter, not the insertion one: it rewrites the existing row whose id_promo
   * equals the card's id and adds no row when none matches.
   */
  @Override
  public Completable insert(final PromoCard promoCard) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is discarded here, so a card with an
          // unknown id still completes normally.
          __updateAdapterOfPromoCard.handle(promoCard);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Binds the int argument as the new sorting_order and runs the table-wide UPDATE inside a
   * transaction when subscribed; the Completable completes whether zero rows or many rows changed.
   */
  @Override
  public Completable deleteById(final int id) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement, and it has to be handed back by
        // release; that call sits in the finally block so later calls can reuse the statement even
        // after a failed update.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Parameters are bound before the transaction starts; index 1 is the only placeholder.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction in the same finally block, so it runs even if
          // executeUpdateDelete throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes every promo card whose profile_email equals the given string, in one transaction per
   * subscription.
   */
  @Override
  public Completable deleteByName(final String email) {
    return new CompletableFromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
        int _argIndex = 1;
        if (email == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, email);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of deleted rows, which is ignored; zero matching
          // rows is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByName.release(_stmt);
        }
      }
    });
  }

  /**
   * Returns a Flowable that runs this SELECT on subscription and again each time Room marks
   * promo_card as changed, emitting the whole table as a new list each time. The query has no
   * ORDER BY, so the list order is whatever SQLite returns.
   */
  @Override
  public Flowable<List<PromoCard>> loadAll() {
    final String _sql = "SELECT `promo_card`.`id_promo` AS `id_promo`, `promo_card`.`profile_email` AS `profile_email`, `promo_card`.`button_text` AS `button_text`, `promo_card`.`button_url` AS `button_url`, `promo_card`.`card_color` AS `card_color`, `promo_card`.`background_color` AS `background_color`, `promo_card`.`created_at` AS `created_at`, `promo_card`.`description` AS `description`, `promo_card`.`disabled` AS `disabled`, `promo_card`.`card_footer` AS `card_footer`, `promo_card`.`card_logo` AS `card_logo`, `promo_card`.`preview_footer` AS `preview_footer`, `promo_card`.`preview_logo` AS `preview_logo`, `promo_card`.`preview_title` AS `preview_title`, `promo_card`.`sorting` AS `sorting`, `promo_card`.`title` AS `title`, `promo_card`.`updated_at` AS `updated_at`, `promo_card`.`button_color` AS `button_color`, `promo_card`.`button_text_color` AS `button_text_color`, `promo_card`.`button_black_text` AS `button_black_text`, `promo_card`.`is_hidden` AS `is_hidden`, `promo_card`.`sorting_order` AS `sorting_order`, `promo_card`.`is_selected` AS `is_selected` FROM promo_card";
    // Takes zero bind arguments; the same pooled query object is reused for every re-run and goes
    // back to the pool only through finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's invalidation triggers a new query.
    return RxRoom.createFlowable(__db, new String[]{"promo_card"}, new Callable<List<PromoCard>>() {
      @Override
      public List<PromoCard> call() throws Exception {
        // false means the cursor is not copied into memory first; null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by alias once per query, not once per row; a missing column
          // throws, which ends the Flowable with an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_promo");
          final int _cursorIndexOfProfileEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_email");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
          final int _cursorIndexOfButtonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "button_url");
          // card_color, card_footer, card_logo and button_black_text map to the color, footer,
          // logo and blackText properties, so column names and property names differ here.
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "card_color");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "card_footer");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "card_logo");
          final int _cursorIndexOfPreviewFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_footer");
          final int _cursorIndexOfPreviewLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_logo");
          final int _cursorIndexOfPreviewTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_title");
          final int _cursorIndexOfSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color");
          final int _cursorIndexOfButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text_color");
          final int _cursorIndexOfBlackText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_black_text");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          // Sized from the row count; zero rows give an empty list, which is still emitted.
          final List<PromoCard> _result = new ArrayList<PromoCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromoCard _item;
            final String _tmpId;
            // Text columns are null-checked so that SQL NULL becomes Java null instead of being
            // read through getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpProfileEmail;
            if (_cursor.isNull(_cursorIndexOfProfileEmail)) {
              _tmpProfileEmail = null;
            } else {
              _tmpProfileEmail = _cursor.getString(_cursorIndexOfProfileEmail);
            }
            final String _tmpButtonText;
            if (_cursor.isNull(_cursorIndexOfButtonText)) {
              _tmpButtonText = null;
            } else {
              _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
            }
            final String _tmpButtonUrl;
            if (_cursor.isNull(_cursorIndexOfButtonUrl)) {
              _tmpButtonUrl = null;
            } else {
              _tmpButtonUrl = _cursor.getString(_cursorIndexOfButtonUrl);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final int _tmpCreatedAt;
            // Numeric columns are read with getInt and have no null check.
            _tmpCreatedAt = _cursor.getInt(_cursorIndexOfCreatedAt);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpDisabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            // Any nonzero integer counts as true, e.g. 1 and 2 both give true and 0 gives false,
            // which mirrors the 1 or 0 written by bind.
            _tmpDisabled = _tmp != 0;
            final String _tmpFooter;
            if (_cursor.isNull(_cursorIndexOfFooter)) {
              _tmpFooter = null;
            } else {
              _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpPreviewFooter;
            if (_cursor.isNull(_cursorIndexOfPreviewFooter)) {
              _tmpPreviewFooter = null;
            } else {
              _tmpPreviewFooter = _cursor.getString(_cursorIndexOfPreviewFooter);
            }
            final String _tmpPreviewLogo;
            if (_cursor.isNull(_cursorIndexOfPreviewLogo)) {
              _tmpPreviewLogo = null;
            } else {
              _tmpPreviewLogo = _cursor.getString(_cursorIndexOfPreviewLogo);
            }
            final String _tmpPreviewTitle;
            if (_cursor.isNull(_cursorIndexOfPreviewTitle)) {
              _tmpPreviewTitle = null;
            } else {
              _tmpPreviewTitle = _cursor.getString(_cursorIndexOfPreviewTitle);
            }
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getInt(_cursorIndexOfUpdatedAt);
            final String _tmpButtonColor;
            if (_cursor.isNull(_cursorIndexOfButtonColor)) {
              _tmpButtonColor = null;
            } else {
              _tmpButtonColor = _cursor.getString(_cursorIndexOfButtonColor);
            }
            final String _tmpButtonTextColor;
            if (_cursor.isNull(_cursorIndexOfButtonTextColor)) {
              _tmpButtonTextColor = null;
            } else {
              _tmpButtonTextColor = _cursor.getString(_cursorIndexOfButtonTextColor);
            }
            final boolean _tmpBlackText;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBlackText);
            _tmpBlackText = _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final int _tmpSortingOrder;
            // Holds the value bound at insert or update, or the value deleteById last wrote to
            // every row.
            _tmpSortingOrder = _cursor.getInt(_cursorIndexOfSortingOrder);
            final boolean _tmpIsSelected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_3 != 0;
            // Arguments are passed by position, so their order has to match the PromoCard
            // constructor; swapping two String values would still compile but put data in the
            // wrong property.
            _item = new PromoCard(_tmpId,_tmpProfileEmail,_tmpButtonText,_tmpButtonUrl,_tmpColor,_tmpBackgroundColor,_tmpCreatedAt,_tmpDescription,_tmpDisabled,_tmpFooter,_tmpLogo,_tmpPreviewFooter,_tmpPreviewLogo,_tmpPreviewTitle,_tmpSorting,_tmpTitle,_tmpUpdatedAt,_tmpButtonColor,_tmpButtonTextColor,_tmpBlackText,_tmpHidden,_tmpSortingOrder,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping throws.
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery once this callable is garbage collected, which happens
      // after the Flowable and its re-runs are no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same mapping as loadAll, but limited to rows with is_selected = 1; the Flowable still re-runs
   * on any change to promo_card, so it can emit a list that has not changed.
   */
  @Override
  public Flowable<List<PromoCard>> loadActive() {
    // Cards bound with isSelected true are stored as 1 and match; cards stored as 0 are left out.
    final String _sql = "SELECT `promo_card`.`id_promo` AS `id_promo`, `promo_card`.`profile_email` AS `profile_email`, `promo_card`.`button_text` AS `button_text`, `promo_card`.`button_url` AS `button_url`, `promo_card`.`card_color` AS `card_color`, `promo_card`.`background_color` AS `background_color`, `promo_card`.`created_at` AS `created_at`, `promo_card`.`description` AS `description`, `promo_card`.`disabled` AS `disabled`, `promo_card`.`card_footer` AS `card_footer`, `promo_card`.`card_logo` AS `card_logo`, `promo_card`.`preview_footer` AS `preview_footer`, `promo_card`.`preview_logo` AS `preview_logo`, `promo_card`.`preview_title` AS `preview_title`, `promo_card`.`sorting` AS `sorting`, `promo_card`.`title` AS `title`, `promo_card`.`updated_at` AS `updated_at`, `promo_card`.`button_color` AS `button_color`, `promo_card`.`button_text_color` AS `button_text_color`, `promo_card`.`button_black_text` AS `button_black_text`, `promo_card`.`is_hidden` AS `is_hidden`, `promo_card`.`sorting_order` AS `sorting_order`, `promo_card`.`is_selected` AS `is_selected` FROM promo_card WHERE is_selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"promo_card"}, new Callable<List<PromoCard>>() {
      @Override
      public List<PromoCard> call() throws Exception {
        // Runs on every re-query with the same pooled statement, like loadAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_promo");
          final int _cursorIndexOfProfileEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_email");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
          final int _cursorIndexOfButtonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "button_url");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "card_color");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "card_footer");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "card_logo");
          final int _cursorIndexOfPreviewFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_footer");
          final int _cursorIndexOfPreviewLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_logo");
          final int _cursorIndexOfPreviewTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_title");
          final int _cursorIndexOfSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color");
          final int _cursorIndexOfButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text_color");
          final int _cursorIndexOfBlackText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_black_text");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
          final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_order");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          // When no card is selected the loop never runs and an empty list is emitted.
          final List<PromoCard> _result = new ArrayList<PromoCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromoCard _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpProfileEmail;
            if (_cursor.isNull(_cursorIndexOfProfileEmail)) {
              _tmpProfileEmail = null;
            } else {
              _tmpProfileEmail = _cursor.getString(_cursorIndexOfProfileEmail);
            }
            final String _tmpButtonText;
            if (_cursor.isNull(_cursorIndexOfButtonText)) {
              _tmpButtonText = null;
            } else {
              _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
            }
            final String _tmpButtonUrl;
            if (_cursor.isNull(_cursorIndexOfButtonUrl)) {
              _tmpButtonUrl = null;
            } else {
              _tmpButtonUrl = _cursor.getString(_cursorIndexOfButtonUrl);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final int _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getInt(_cursorIndexOfCreatedAt);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpDisabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisabled);
            // Read the same way as in loadAll: 0 gives false and any other value gives true.
            _tmpDisabled = _tmp != 0;
            final String _tmpFooter;
            if (_cursor.isNull(_cursorIndexOfFooter)) {
              _tmpFooter = null;
            } else {
              _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpPreviewFooter;
            if (_cursor.isNull(_cursorIndexOfPreviewFooter)) {
              _tmpPreviewFooter = null;
            } else {
              _tmpPreviewFooter = _cursor.getString(_cursorIndexOfPreviewFooter);
            }
            final String _tmpPreviewLogo;
            if (_cursor.isNull(_cursorIndexOfPreviewLogo)) {
              _tmpPreviewLogo = null;
            } else {
              _tmpPreviewLogo = _cursor.getString(_cursorIndexOfPreviewLogo);
            }
            final String _tmpPreviewTitle;
            if (_cursor.isNull(_cursorIndexOfPreviewTitle)) {
              _tmpPreviewTitle = null;
            } else {
              _tmpPreviewTitle = _cursor.getString(_cursorIndexOfPreviewTitle);
            }
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getInt(_cursorIndexOfUpdatedAt);
            final String _tmpButtonColor;
            if (_cursor.isNull(_cursorIndexOfButtonColor)) {
              _tmpButtonColor = null;
            } else {
              _tmpButtonColor = _cursor.getString(_cursorIndexOfButtonColor);
            }
            final String _tmpButtonTextColor;
            if (_cursor.isNull(_cursorIndexOfButtonTextColor)) {
              _tmpButtonTextColor = null;
            } else {
              _tmpButtonTextColor = _cursor.getString(_cursorIndexOfButtonTextColor);
            }
            final boolean _tmpBlackText;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBlackText);
            _tmpBlackText = _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final int _tmpSortingOrder;
            _tmpSortingOrder = _cursor.getInt(_cursorIndexOfSortingOrder);
            final boolean _tmpIsSelected;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Every row here passed is_selected = 1, so this value is always true in this list.
            _tmpIsSelected = _tmp_3 != 0;
            // Builds each card by position, in the same argument order as loadAll.
            _item = new PromoCard(_tmpId,_tmpProfileEmail,_tmpButtonText,_tmpButtonUrl,_tmpColor,_tmpBackgroundColor,_tmpCreatedAt,_tmpDescription,_tmpDisabled,_tmpFooter,_tmpLogo,_tmpPreviewFooter,_tmpPreviewLogo,_tmpPreviewTitle,_tmpSorting,_tmpTitle,_tmpUpdatedAt,_tmpButtonColor,_tmpButtonTextColor,_tmpBlackText,_tmpHidden,_tmpSortingOrder,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor does not release _statement; that is left to finalize so that
          // re-runs can reuse it.
          _cursor.close();
        }
      }

      // Gives the query object back to Room's pool once this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
