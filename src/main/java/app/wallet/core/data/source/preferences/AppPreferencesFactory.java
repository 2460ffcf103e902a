/*
 * Builds a fresh AppPreferencesImpl from the Context that contextProvider gives on every get()
 * call, with no caching; because Provider is used raw, get() returns Object.
 */
package app.wallet.core.data.source.preferences;

import javax.inject.Provider;

import android.content.Context;

public final class AppPreferencesFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;


    public AppPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        return new AppPreferencesImpl(context);
    }


}
