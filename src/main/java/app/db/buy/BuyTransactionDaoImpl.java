package app.db.buy;

import android.database.Cursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import l0.t.f;
import l0.t.j;
import l0.t.l;
import l0.t.n;

import o0.b.e0.e.a.h;
import o0.b.g;

import app.buy.transactions.BuyTransaction;
import app.db.converters.Converters;

/**
 * Maps BuyTransaction to the buy_transactions table. Both amounts pass through Converters and are
 * stored as strings in both directions.
 */
public final class BuyTransactionDaoImpl implements BuyTransactionDao {
    public final j db;
    public final Converters converters = new Converters();
    public final f<BuyTransaction> insertionAdapter;

    public BuyTransactionDaoImpl(final j db) {
        this.db = db;
        insertionAdapter = new f<BuyTransaction>(db) {
            @Override
            public String c() {
                // Conflicting rows are replaced, so inserting a transaction whose key already
                // exists overwrites the stored row. The column order here fixes the parameter
                // numbers 1 to 10 used in e().
                return "INSERT OR REPLACE INTO `buy_transactions` (`id_buy`,`payment_id`,`id_credential`,`digital_currency`,`digital_amount`,`fiat_currency`,`fiat_amount`,`destination_address`,`status`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(l0.v.a.f statement, BuyTransaction value) {
                if (value.getId() == null) {
                    statement.a0(1);
                } else {
                    statement.m(1, value.getId());
                }
                if (value.getPaymentId() == null) {
                    statement.a0(2);
                } else {
                    statement.m(2, value.getPaymentId());
                }
                statement.E(3, value.getCredentialId());
                if (value.getDigitalCurrency() == null) {
                    statement.a0(4);
                } else {
                    statement.m(4, value.getDigitalCurrency());
                }
                // An amount is bound as the string from fromBigDecimal. A null result takes the a0
                // branch, the same as the other nullable columns.
                String digitalAmount = converters.fromBigDecimal(value.getDigitalAmount());
                if (digitalAmount == null) {
                    statement.a0(5);
                } else {
                    statement.m(5, digitalAmount);
                }
                if (value.getFiatCurrency() == null) {
                    statement.a0(6);
                } else {
                    statement.m(6, value.getFiatCurrency());
                }
                String fiatAmount = converters.fromBigDecimal(value.getFiatAmount());
                if (fiatAmount == null) {
                    statement.a0(7);
                } else {
                    statement.m(7, fiatAmount);
                }
                if (value.getDestinationAddress() == null) {
                    statement.a0(8);
                } else {
                    statement.m(8, value.getDestinationAddress());
                }
                if (value.getStatus() == null) {
                    statement.a0(9);
                } else {
                    statement.m(9, value.getStatus());
                }
                statement.E(10, value.getCreatedAt());
            }
        };
    }

    @Override
    public g<List<BuyTransaction>> getAll() {
        // Rows come back with the highest created_at first.
        final l query = l.h("SELECT `buy_transactions`.`id_buy` AS `id_buy`, `buy_transactions`.`payment_id` AS `payment_id`, `buy_transactions`.`id_credential` AS `id_credential`, `buy_transactions`.`digital_currency` AS `digital_currency`, `buy_transactions`.`digital_amount` AS `digital_amount`, `buy_transactions`.`fiat_currency` AS `fiat_currency`, `buy_transactions`.`fiat_amount` AS `fiat_amount`, `buy_transactions`.`destination_address` AS `destination_address`, `buy_transactions`.`status` AS `status`, `buy_transactions`.`created_at` AS `created_at` FROM buy_transactions ORDER BY created_at DESC", 0);
        return n.a(db, false, new String[]{"buy_transactions"}, new Callable<List<BuyTransaction>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<BuyTransaction> call() throws Exception {
                Cursor cursor = l0.t.s.b_2.a(db, query, false, null);
                try {
                    // Column indices are looked up by name once, before the loop.
                    int idIndex = l0.s.a.i(cursor, "id_buy");
                    int paymentIdIndex = l0.s.a.i(cursor, "payment_id");
                    int credentialIdIndex = l0.s.a.i(cursor, "id_credential");
                    int digitalCurrencyIndex = l0.s.a.i(cursor, "digital_currency");
                    int digitalAmountIndex = l0.s.a.i(cursor, "digital_amount");
                    int fiatCurrencyIndex = l0.s.a.i(cursor, "fiat_currency");
                    int fiatAmountIndex = l0.s.a.i(cursor, "fiat_amount");
                    int destinationAddressIndex = l0.s.a.i(cursor, "destination_address");
                    int statusIndex = l0.s.a.i(cursor, "status");
                    int createdAtIndex = l0.s.a.i(cursor, "created_at");
                    // An empty table yields an empty list, never null.
                    List<BuyTransaction> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String paymentId = cursor.isNull(paymentIdIndex) ? null : cursor.getString(paymentIdIndex);
                        // credentialId and createdAt are read without an isNull check, unlike the
                        // string and amount columns.
                        int credentialId = cursor.getInt(credentialIdIndex);
                        String digitalCurrency = cursor.isNull(digitalCurrencyIndex) ? null : cursor.getString(digitalCurrencyIndex);
                        BigDecimal digitalAmount = converters.toBigDecimal(cursor.isNull(digitalAmountIndex) ? null : cursor.getString(digitalAmountIndex));
                        String fiatCurrency = cursor.isNull(fiatCurrencyIndex) ? null : cursor.getString(fiatCurrencyIndex);
                        BuyTransaction buyTransaction = new BuyTransaction(id, paymentId, credentialId, digitalCurrency, digitalAmount, fiatCurrency, converters.toBigDecimal(cursor.isNull(fiatAmountIndex) ? null : cursor.getString(fiatAmountIndex)), cursor.isNull(destinationAddressIndex) ? null : cursor.getString(destinationAddressIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.getLong(createdAtIndex));
                        list.add(buyTransaction);
                    }
                    return list;
                } finally {
                    // The cursor is closed in finally, so it is released even when mapping a row
                    // throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public o0.b.b_2 insertAll(final List<BuyTransaction> transactions) {
        // Nothing touches the database until this Callable is invoked.
        return new h(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.a();
                db.g();
                try {
                    insertionAdapter.f(transactions);
                    // db.k() is skipped when the insert throws, while h() in finally runs either
                    // way.
                    db.k();
                    return null;
                } finally {
                    db.h();
                }
            }
        });
    }
}
