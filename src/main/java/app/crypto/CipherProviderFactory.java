package app.crypto;

import javax.inject.Provider;

import android.content.Context;

/**
 * Creates a new KeyStoreCipher on every get call, bound to the provided Context.
 */
public final class CipherProviderFactory implements Provider {
    public final Provider<Context> contextProvider;

    public CipherProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new KeyStoreCipher(this.contextProvider.get());
    }
}
