/*
 * Injection provider that builds a RenderScriptBlurrer from the AppSettings and SchedulerProvider
 * its two providers supply. Every get() asks both providers again and returns a new blurrer, each
 * with its own subject and pending count.
 */
package app.lock.blur;

import app.ui.AppSettings;
import app.ui.SchedulerProvider;

public final class RenderScriptBlurrerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<AppSettings> renderScriptBlurProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public RenderScriptBlurrerFactory(javax.inject.Provider<AppSettings> renderScriptBlurProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.renderScriptBlurProvider = renderScriptBlurProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new RenderScriptBlurrer(this.renderScriptBlurProvider.get(), this.schedulerProvider.get());
    }
}
