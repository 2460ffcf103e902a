/*
 * Exposes the application-wide Context held by ApplicationModule, both as a static helper and
 * through the Provider interface.
 */
package app.di.application;

import android.content.Context;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationContextProvider implements Provider {
    public final ApplicationModule module;

    public ApplicationContextProvider(ApplicationModule applicationModule) {
        module = applicationModule;
    }

    /**
     * Returns getApplicationContext() of the stored Application, not the Application itself, and
     * throws if that value is null.
     */
    public static Context provideContext(ApplicationModule module) {
        Context context = module.application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");
        return context;
    }

    @Override
    public Object get() {
        return provideContext(module);
    }
}
