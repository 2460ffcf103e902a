package app.sign.personal;

/**
 * Returns a new SignPersonalMessageNotifier on each call.
 */
public class SignPersonalMessageComponentFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new SignPersonalMessageNotifier();
    }
}
