package app.send.fee;

import android.os.Bundle;

import r0.m;
import r0.s.c.j;
import r0.s.c.l;

/**
 * Bundle callback that leaves the bundle unchanged; every caller can share the single INSTANCE.
 */
public final class NoOpBundleAction extends l implements r0.s.b.l {

    public static final NoOpBundleAction INSTANCE = new NoOpBundleAction();

    @Override // r0.s.b.l
    public Object invoke(Object obj) {
        j.e((Bundle) obj, "$receiver");
        return m.a;
    }

    public NoOpBundleAction() {
        super(1);
    }
}
