/*
 * Injection provider that builds a new KeyStoreCipher from the injected Context each time get() is
 * called, so callers don't share one cipher instance.
 */
package app.crypto;

import javax.inject.Provider;

import android.content.Context;

public final class CipherProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public CipherProviderFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new KeyStoreCipher(this.contextProvider.get());
    }
}
