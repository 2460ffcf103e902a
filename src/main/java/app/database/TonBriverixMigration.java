/*
 * Rebuilds ton_transactions with transaction_type and dst_transaction_hash columns, then adds
 * ton_briverix_info and ton_stake, each tied to ton_wallets by id_credential with cascading
 * deletes.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TonBriverixMigration extends Migration {
    public TonBriverixMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Existing transaction rows are discarded, not copied; IF EXISTS keeps this from failing
        // when the table is absent.
        database.execSQL("DROP TABLE IF EXISTS ton_transactions");
        database.execSQL("CREATE TABLE ton_transactions (transaction_hash TEXT NOT NULL, id_credential INTEGER NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, memo TEXT NOT NULL, transaction_type INTEGER NOT NULL, dst_transaction_hash TEXT NOT NULL, PRIMARY KEY (transaction_hash), FOREIGN KEY (id_credential) REFERENCES ton_wallets (id_credential) ON DELETE CASCADE)");
        // Dropping the table also dropped its index, so it is created again for the new table.
        database.execSQL("CREATE INDEX index_ton_transactions_id_credential ON ton_transactions (id_credential)");
        // pool_address is the sole key, so each pool has one info row whichever wallet stored it;
        // no index on id_credential is created for this table.
        database.execSQL("CREATE TABLE ton_briverix_info (id_credential INTEGER NOT NULL, pool_closed INTEGER NOT NULL, min_stake TEXT NOT NULL, validator_assurance TEXT NOT NULL, validatorRewardFraction TEXT NOT NULL, balance_threshold TEXT NOT NULL, validatorWallet TEXT NOT NULL, stakeFee TEXT NOT NULL, pool_address TEXT NOT NULL, age INTEGER NOT NULL, participantsCount INTEGER NOT NULL, estimatedAnnualReward TEXT NOT NULL, lock_time TEXT NOT NULL, balance TEXT NOT NULL, PRIMARY KEY (pool_address), FOREIGN KEY (id_credential) REFERENCES ton_wallets (id_credential) ON DELETE CASCADE)");
        // Also keyed by pool_address alone: two wallets staking in the same pool cannot both have
        // a row, the second insert conflicts.
        database.execSQL("CREATE TABLE ton_stake (pool_address TEXT NOT NULL, participant_address TEXT NOT NULL, id_credential INTEGER NOT NULL, total TEXT NOT NULL, withdraw TEXT NOT NULL, reinvest INTEGER NOT NULL, reward TEXT NOT NULL, PRIMARY KEY (pool_address), FOREIGN KEY (id_credential) REFERENCES ton_wallets (id_credential) ON DELETE CASCADE)");
    }
}
