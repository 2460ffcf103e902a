package app.mnemonic.success;

import app.di2.f;
import app.di2.j;
import b.c.a.l.a;

public class SuccessMnemonicViewStateProvider extends j{

    /**
     * Returns a new view state object on every call, never a shared one.
     */
    @Override
    public a<? extends f> a() {
        return new SuccessMnemonicViewState();
    }
}
