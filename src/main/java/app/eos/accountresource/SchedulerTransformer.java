/*
 * Provides one shared SchedulerTransformer whose apply hands a Single of EosAccountResources to
 * AppExtensionsKt.applySchedulers and returns that result unchanged.
 */
package app.eos.accountresource;

import app.eos.model2.EosAccountResources;
import app.analytics.AppExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import r0.s.c.j;

public final class SchedulerTransformer<Upstream, Downstream> implements SingleTransformer<EosAccountResources, EosAccountResources>
{
    /**
     * Stateless, so one instance can serve every caller.
     */
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer<>();

    @Override
    public final SingleSource<EosAccountResources> apply(Single<EosAccountResources> it)
    {
        j.e( it, "it" );
        return AppExtensionsKt.applySchedulers( it );
    }
}
