package app.mnemonic.enter;

import app.di2.f;
import app.di2.j;
import b.c.a.l.a;

/**
 * Returns a new EnterMnemonicViewState on each call, never a shared one.
 */
public class EnterMnemonicViewStateProvider extends j {

    @Override
    public a<? extends f> a() {
        return new EnterMnemonicViewState();
    }
}
