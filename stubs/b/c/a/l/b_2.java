/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewCommand:
 * a(view) is apply.
 */
package b.c.a.l;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class b_2<V extends b.c.a.f> extends ViewCommand<V> {

    protected b_2(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }

    public abstract void a(V view);

    @Override
    public void apply(V view) {
        a(view);
    }
}
