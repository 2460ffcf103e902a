package app.torvafen.confirm;

public class TorvaFenConfirmFlow extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // A new TorvaFenViewState is built on every call.
        return new TorvaFenViewState();
    }
}
