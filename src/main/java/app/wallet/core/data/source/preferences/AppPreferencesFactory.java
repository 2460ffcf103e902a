package app.wallet.core.data.source.preferences;

import javax.inject.Provider;

import android.content.Context;

public final class AppPreferencesFactory implements Provider {
    public final Provider<Context> contextProvider;


    public AppPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new AppPreferencesImpl, and each instance has its own cached index
        // fields.
        Context context = this.contextProvider.get();
        return new AppPreferencesImpl(context);
    }


}
