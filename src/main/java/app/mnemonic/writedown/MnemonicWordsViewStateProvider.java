package app.mnemonic.writedown;

import app.di2.f;
import app.di2.j;
import b.c.a.l.a;

public class MnemonicWordsViewStateProvider extends j {

    /**
     * Returns a new MnemonicWordsViewState on every call, never a shared one.
     */
    @Override
    public a<? extends f> a() {
        return new MnemonicWordsViewState();
    }
}
