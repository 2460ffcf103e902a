/*
 * A stateless Bundle initializer, shared through INSTANCE. It stores SendMode.SEND under the
 * "theme" key, which BchFeeFragmentProvider reads when it builds the presenter.
 */
package app.send.btc;

import android.os.Bundle;

import app.send.mode.SendMode;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThemeArgsSetter extends Lambda implements Function1 {
    public static final ThemeArgsSetter INSTANCE = new ThemeArgsSetter();

    public ThemeArgsSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object bundle) {
        j.e((Bundle) bundle, "$receiver");
        ((Bundle) bundle).putSerializable("theme", SendMode.SEND);
        return Unit.INSTANCE;
    }
}
