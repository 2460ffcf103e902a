package app.stake.info;

import app.di2.j;

/**
 * Supplies the proxy that sits between StakeInfoPresenter and the fragment.
 */
public class StakeInfoViewStateProvider extends j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new StakeInfoViewProxy();
    }
}
