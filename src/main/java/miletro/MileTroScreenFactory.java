package miletro;

/**
 * Each call returns a new MileTroViewDispatcher, not a shared one.
 */
public class MileTroScreenFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new MileTroViewDispatcher();
    }
}
