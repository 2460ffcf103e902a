package app.crypto;

import javax.inject.Provider;

import android.content.Context;

/**
 * Creates a new KeyStoreCipher on every get call, bound to the provided Context.
 */
public final class CipherProviderFactory implements p0.a.a {
    public final p0.a.a<Context> contextProvider;

    public CipherProviderFactory(p0.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new KeyStoreCipher(this.contextProvider.get());
    }
}
