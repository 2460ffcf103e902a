/*
 * Provider that builds a new AppSettings from the injected Context on every get.
 */
package di.wallet;

import android.content.Context;

import app.ui.AppSettings;

import java.util.Objects;

import r0.s.c.j;

public final class WalletProvider implements javax.inject.Provider {
    public final WalletModule module;
    public final javax.inject.Provider<Context> contextProvider;

    public WalletProvider(WalletModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        WalletModule walletModule = this.module;
        Context context = this.contextProvider.get();
        // Checking for null is the module's only use in this class, and it throws
        // NullPointerException if the provider was built with a null module.
        Objects.requireNonNull(walletModule);
        j.e(context, "context");
        return new AppSettings(context);
    }
}
