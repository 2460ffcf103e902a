package app.dapp.sign;

public class SignTransactionViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Each call returns a fresh view state, so no recorded commands carry over.
        return new SignTransactionViewState();
    }
}
