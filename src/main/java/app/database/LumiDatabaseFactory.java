/*
 * Builds the app's Room database by hand: schema migrations go into a container, a
 * DatabaseConfiguration is filled in, the generated implementation class is loaded by reflection
 * and initialised, its required type converters are checked, and the cipher is stored in a static
 * field of LumiDatabase before the instance is returned. The context, cipher and preference
 * providers are resolved once per get(), and the cipher is shared by the migrations that read or
 * re-encrypt wallet data.
 */
package app.database;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.crypto.CipherProvider;
import app.wallet.core.data.source.preferences.AppPreferences;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LumiDatabaseFactory implements javax.inject.Provider {

    /**
     * Providers are only resolved inside get(), so no dependency is created until a database is
     * actually requested.
     */
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<CipherProvider> cipherProvider;
    public final javax.inject.Provider<AppPreferences> preferenceHelperProvider;

    public LumiDatabaseFactory(
            javax.inject.Provider<Context> context,
            javax.inject.Provider<CipherProvider> cipher,
            javax.inject.Provider<AppPreferences> preferenceHelper) {
        this.contextProvider = context;
        this.cipherProvider = cipher;
        this.preferenceHelperProvider = preferenceHelper;
    }

    @Override
    public Object get() {
        // The single cipher instance obtained here goes to every migration that takes one and to
        // the static field at the end.
        Context context = contextProvider.get();
        CipherProvider cipher = cipherProvider.get();
        AppPreferences preferenceHelper = preferenceHelperProvider.get();

        r0.s.c.j.e(context, "context");
        r0.s.c.j.e(cipher, "cipher");
        r0.s.c.j.e(preferenceHelper, "preferenceHelper");

        // Versions 1 through 15 each jump straight to 16, while 16 and 17 both lead to 18; from 18
        // on each step advances one version up to 39. Room chains steps by start version, so a
        // database at version 5 runs 5 to 16, then 16 to 18, then each single step up to 39.
        Migration[] migrations = {
                new WalletSeedReencryptionMigration3(cipher, 1, 16),
                new WalletSeedMigration2(cipher, 2, 16),
                new WalletSeedEncryptMigration2(cipher, 3, 16),
                new WalletSeedEncryptMigration3(cipher, 4, 16),
                new WalletSeedEncryptMigration4(cipher, 5, 16),
                new WalletSeedReencryptionMigration1(cipher, 6, 16),
                new WalletSeedReencryptionMigration2(cipher, 7, 16),
                new WalletCipherMigration(cipher, 8, 16),
                new WalletSeedReencryptMigration(cipher, 9, 16),
                new WalletSeedMigration(cipher, 10, 16),
                new MarketSchemaMigration(cipher, 11, 16),
                new MnemonicSeedMigration(cipher, 12, 16),
                new WalletSeedMigrationC(cipher, 13, 16),
                new WalletSeedMigrationD(cipher, 14, 16),
                new WalletSeedEncryptMigration1(cipher, 15, 16),
                new TokensTableMigration1(16, 18),
                new TokensTableMigration2(17, 18),
                new WalletSchemaMigration(cipher, preferenceHelper, 18, 19),
                new BuyTransactionPaymentIdMigration(19, 20),
                new FiatCurrencyClearMigration(20, 21),
                new ExchangeRateTypeMigration(21, 22),
                new InactiveWalletsMigration(22, 23),
                new EosAccountHiddenMigration(23, 24),
                new CredentialUserIdMigration(cipher, 24, 25),
                new AssetsTableMigration(25, 26),
                new EthTransactionInputMigration(26, 27),
                new LimitsMigration(27, 28),
                new BtcWalletMigration2(28, 29),
                new BtcWalletColumnsMigration(29, 30),
                new BtcTransactionsMigration(30, 31),
                new EthMigration(31, 32),
                new DogeMigration(32, 33),
                new BtcWalletMigration(33, 34),
                new BnbSchemaMigration(34, 35),
                new Migration35To36(35, 36),
                new TonSchemaMigration(36, 37),
                new TonBriverixMigration(37, 38),
                new XdcTablesMigration(38, 39)
        };

        HashSet<Integer> hashSet = new HashSet<>();
        for (Migration migration : migrations) {
            hashSet.add(migration.endVersion);
            hashSet.add(migration.startVersion);
        }

        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        // Migrations are grouped by start version, then keyed by end version in a sorted TreeMap.
            // A second migration for the same start and end pair replaces the first and only logs
        migrationContainer.addMigrations(migrations);
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        // One IO executor serves as both the query and the transaction executor in the
        // configuration below.
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        // Write-ahead logging is chosen only when the ActivityManager is available and the device
        // is not low-RAM; otherwise TRUNCATE journaling is used.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Following Room's constructor order: no callbacks, main-thread queries allowed,
        // multi-instance invalidation off, migrations required, destructive downgrade off, and no
        // prepackaged asset or file. Because migrations are required, a version with no migration
        // path makes opening fail rather than wiping the data.
        DatabaseConfiguration configuration = new DatabaseConfiguration(
                context,
                "lumiDb",
                new FrameworkSQLiteOpenHelperFactory(),
                migrationContainer,
                null,
                true,
                activityManager != null && !activityManager.isLowRamDevice()
                        ? journalMode : RoomDatabase.JournalMode.TRUNCATE,
                executor,
                executor,
                false,
                true,
                false,
                null,
                null,
                null
        );

        // Example: for a nested type a.b.Outer.Inner in package a.b, implName becomes
        // Outer_Inner_Impl and the class loaded is a.b.Outer_Inner_Impl.
        String packageName = LumiDatabase.class.getPackage().getName();
        String fullClassName = LumiDatabase.class.getCanonicalName();
        // generated implementation is named after the nested class path with '_' and an "_Impl" suffix
        String implName = (!packageName.isEmpty() ? fullClassName.substring(packageName.length() + 1) : fullClassName)
                .replace('.', '_') + "_Impl";
        Object instance;
        // newInstance() calls the public no-argument constructor; each reflective failure is
        // turned into a RuntimeException naming the database type, which stops database creation.
        try {
            instance = Class.forName(
                    packageName.isEmpty() ? implName : packageName + "." + implName,
                    true, LumiDatabase.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(
                    "cannot find implementation for "
                            + LumiDatabase.class.getCanonicalName() + ". " + implName
                            + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException(
                    "Cannot access the constructor" + LumiDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException(
                    "Failed to create an instance of " + LumiDatabase.class.getCanonicalName());
        }

        RoomDatabase roomDatabase = (RoomDatabase) instance;
        // Builds the open helper, applies the journal mode (WAL only when the configuration asks
        // for WRITE_AHEAD_LOGGING), and takes the executors and flags of the configuration.
        roomDatabase.init(configuration);
        // Room 2.2 takes no provided type converters, so every required one must map to none.
        List<Object> providedConverters = Collections.emptyList();
        Map<Class, Object> typeConverters = new HashMap<>();
        // getDependencies() maps each DAO class to the converter classes it needs; each one has to
        // match a provided converter instance, or the build fails.
        Map requiredTypeConverters = ((LumiDatabase) roomDatabase).getDependencies();
        BitSet bitSet = new BitSet();
        for (Map.Entry type : (Set<Map.Entry>) requiredTypeConverters.entrySet()) {
            Class daoName = (Class) type.getKey();
            for (Class converter : (List<Class>) type.getValue()) {
                // The provided list is searched from its end, so when several instances fit, the
                // last one wins; bitSet records which provided indices were used.
                int providedIndex = providedConverters.size() - 1;
                while (true) {
                    if (providedIndex < 0) {
                        providedIndex = -1;
                        break;
                    }
                    if (converter.isAssignableFrom(providedConverters.get(providedIndex).getClass())) {
                        bitSet.set(providedIndex);
                        break;
                    }
                    providedIndex--;
                }
                // Example: with an empty provided list, providedIndex starts at -1, so even one
                // required converter throws here.
                if (providedIndex < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converter + ") for "
                            + daoName.getCanonicalName() + " is missing in the database configuration.");
                }
                typeConverters.put(converter, providedConverters.get(providedIndex));
            }
        }
        // Any provided converter that no DAO required is rejected, so the provided and required
        // sets must match exactly.
        for (int converterIndex = providedConverters.size() - 1; converterIndex >= 0; converterIndex--) {
            if (!bitSet.get(converterIndex)) {
                Object converter = providedConverters.get(converterIndex);
                throw new IllegalArgumentException("Unexpected type converter " + converter + ". "
                        + "Annotate TypeConverter class with @ProvidedTypeConverter annotation "
                        + "or remove this converter from the builder.");
            }
        }

        r0.s.c.j.d(roomDatabase, "Room.databaseBuilder(con\u2026this\n            .build()");
        LumiDatabase db = (LumiDatabase) roomDatabase;
        // The cipher is published only after init and the converter checks succeed, and each later
        // get() overwrites it with the cipher from that call.
        r0.s.c.j.e(cipher, "<set-?>");
        LumiDatabase.cipher = cipher;
        return db;
    }
}
