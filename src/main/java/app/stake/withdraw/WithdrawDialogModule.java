package app.stake.withdraw;

public class WithdrawDialogModule extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        // Returns a new view on every call. The raw cast bridges the view's Object type argument.
        return (b.c.a.l.a<? extends com.arellomobile.mvp.MvpView>) (b.c.a.l.a) new WithdrawDialogView();
    }
}
