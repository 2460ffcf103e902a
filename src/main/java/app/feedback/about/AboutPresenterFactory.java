package app.feedback.about;

public class AboutPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        // Each call returns a new WalletsViewModel, which relays FeedbackView calls.
        return new WalletsViewModel();
    }
}
