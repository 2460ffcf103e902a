package app.torvafen.confirm;

public class TorvaFenFlow extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // A new TorvaFenRouter is built on every call.
        return new TorvaFenRouter();
    }
}
