package app.feedback.about;

import android.content.Intent;

import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import o0.b.y;
import o0.b.z;

public final class SchedulerTransformer<Upstream, Downstream> implements z<Intent, Intent> {

    /**
     * The class holds no state, so one shared instance serves every stream of Intents.
     */
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    @Override
    public final y<Intent> a(Single<Intent> upstream) {
        return AppExtensionsKt.observeOnMainSingle(upstream);
    }
}
