package app.eos.accountresource;

import app.eos.model2.EosAccountResources;
import app.rx.RxExtensions;

import o0.b.w;
import o0.b.y;
import o0.b.z;

import r0.s.c.j;

public final class SchedulerTransformer<Upstream, Downstream> implements z<EosAccountResources, EosAccountResources>
{
    /**
     * Keeps no state, so one shared instance can be reused across streams.
     */
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer<>();

    @Override
    public final y<EosAccountResources> a(w<EosAccountResources> it)
    {
        j.e( it, "it" );
        // Schedulers are chosen only by RxExtensions.applySchedulers; this class adds none.
        return RxExtensions.applySchedulers( it );
    }
}
