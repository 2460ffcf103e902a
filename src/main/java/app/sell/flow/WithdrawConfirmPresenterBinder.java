package app.sell.flow;

/**
 * a() returns a new ViewDispatcher on each call.
 */
public class WithdrawConfirmPresenterBinder extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new ViewDispatcher();
    }
}
