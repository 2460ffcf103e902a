/*
 * Builds a WalletAddressProvider from account dependencies, the preference store and the Android
 * Context. get() pulls all three from their providers, checks that the StorageModule is non-null,
 * and constructs a new provider on each call.
 */
package app.di;

import android.content.Context;

import app.auth.prefs.PreferenceStore;
import app.wallet.account.AccountDependencies;
import app.wallet.address2.WalletAddressProvider;

import java.util.Objects;

import r0.s.c.j;

public final class StorageProvider implements javax.inject.Provider {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<AccountDependencies> dbHelper;
    private final javax.inject.Provider<PreferenceStore> generalGateway;
    private final StorageModule module;

    public StorageProvider(StorageModule module, javax.inject.Provider<AccountDependencies> dbHelper, javax.inject.Provider<PreferenceStore> generalGateway, javax.inject.Provider<Context> context) {
        this.module = module;
        this.dbHelper = dbHelper;
        this.generalGateway = generalGateway;
        this.context = context;
    }

    public Object get() {
        StorageModule storageModule = this.module;
        AccountDependencies accountDependencies = this.dbHelper.get();
        PreferenceStore preferenceStore = this.generalGateway.get();
        Context appContext = this.context.get();
        // All three providers have already been called when a null module throws
        // NullPointerException, so any work they do on creation still happens.
        Objects.requireNonNull(storageModule);
        j.e(accountDependencies, "dbHelper");
        j.e(preferenceStore, "generalGateway");
        j.e(appContext, "context");
        // Arguments go in constructor order: dependencies, then preferences, then context.
        return new WalletAddressProvider(accountDependencies, preferenceStore, appContext);
    }
}
