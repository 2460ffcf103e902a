package app.sign.message;

public class SignMessageScreen extends com.arellomobile.mvp.ViewStateProvider {
    public SignMessageScreen() {
    }

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // A new notifier on every call.
        return new SignMessageNotifier();
    }
}
