package app.lock.blur;

import app.ui.AppSettings;
import app.ui.SchedulerProvider;

/**
 * Builds a new RenderScriptBlurrer on every get, taking current values from both providers;
 * nothing here caches the instance.
 */
public final class RenderScriptBlurrerFactory implements p0.a.a {
    public final p0.a.a<AppSettings> renderScriptBlurProvider;
    public final p0.a.a<SchedulerProvider> schedulerProvider;

    public RenderScriptBlurrerFactory(p0.a.a<AppSettings> renderScriptBlurProvider, p0.a.a<SchedulerProvider> schedulerProvider) {
        this.renderScriptBlurProvider = renderScriptBlurProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override // p0.a.a
    public Object get() {
        return new RenderScriptBlurrer(this.renderScriptBlurProvider.get(), this.schedulerProvider.get());
    }
}
