/*
 * Provides a fresh SignMessageManager on each get() and needs nothing from ProvidersModule except
 * that it is non-null. A null module throws NullPointerException before anything is created.
 */
package app.di;

import app.signtransaction.message.SignMessageManager;

import java.util.Objects;

public final class DefaultAdapterProvider implements javax.inject.Provider {
    private final ProvidersModule module;

    public DefaultAdapterProvider(ProvidersModule module) {
        this.module = module;
    }

    public Object get() {
        ProvidersModule providersModule = this.module;
        Objects.requireNonNull(providersModule);
        SignMessageManager signMessageManager = new SignMessageManager();
        return signMessageManager;
    }
}
