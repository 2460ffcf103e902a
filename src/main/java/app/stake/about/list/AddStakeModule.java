package app.stake.about.list;

public class AddStakeModule extends b.c.a.j {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        // Returns a fresh delegate on every call. No cast is needed because it is typed on
        // AddStakeView.
        return new AddStakeViewDelegate();
    }
}
