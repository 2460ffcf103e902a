package app.send.btc;

import android.os.Bundle;

import app.send.mode.SendMode;

import r0.m;
import r0.s.c.j;

public final class ThemeArgsSetter extends r0.s.c.l implements r0.s.b.l {
    public static final ThemeArgsSetter INSTANCE = new ThemeArgsSetter();

    public ThemeArgsSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object bundle) {
        j.e((Bundle) bundle, "$receiver");
        ((Bundle) bundle).putSerializable("theme", SendMode.SEND);
        return m.a;
    }
}
