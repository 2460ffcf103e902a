package miletro;

import com.arellomobile.mvp.ViewStateProvider;

/**
 * Each call returns a new MileTroViewDispatcher, not a shared one.
 */
public class MileTroScreenFactory extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new MileTroViewDispatcher();
    }
}
