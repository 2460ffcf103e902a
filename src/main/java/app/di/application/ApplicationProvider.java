/*
 * Hands out the Application stored in ApplicationModule through the Provider interface. Because
 * the field is final, every call returns that same object, and a null fails with the @Provides
 * message.
 */
package app.di.application;

import android.app.Application;
import java.util.Objects;
import javax.inject.Provider;

public final class ApplicationProvider implements Provider {
    public final ApplicationModule module;

    public ApplicationProvider(ApplicationModule applicationModule) {
        module = applicationModule;
    }

    @Override
    public Object get() {
        Application application = module.application;
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
