/*
 * Holds the Application object that both providers in this package read. A null Application is
 * rejected at construction.
 */
package app.di.application;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }
}
