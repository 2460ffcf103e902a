package app.sell.flow;

import com.arellomobile.mvp.ViewStateProvider;

/**
 * getViewState() returns a new ViewDispatcher on each call.
 */
public class WithdrawConfirmPresenterBinder extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new ViewDispatcher();
    }
}
