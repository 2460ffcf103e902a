/*
 * Kotlin one-argument lambda for Bundle setup that adds nothing: invoke passes the bundle to j.e
 * and returns Unit. The single INSTANCE is shared because the lambda holds no state.
 */
package app.send.fee;

import android.os.Bundle;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NoOpBundleAction extends Lambda implements Function1 {

    public static final NoOpBundleAction INSTANCE = new NoOpBundleAction();

    @Override // Function1
    public Object invoke(Object obj) {
        j.e((Bundle) obj, "$receiver");
        return Unit.INSTANCE;
    }

    public NoOpBundleAction() {
        super(1);
    }
}
