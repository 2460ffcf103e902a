/*
 * One-argument function over View that ignores the view, runs the wrapped no-argument action and
 * returns Unit, letting a plain action serve where a view callback is expected.
 */
package app.ui;

import android.view.View;

import r0.s.c.j;

public final class ViewClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    @Override
    public kotlin.Unit invoke(View v) {
        j.e(v, "it");
        action.invoke();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }

    public ViewClickAction(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        super(1);
        this.action = action;
    }
}
