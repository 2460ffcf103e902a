package app.feedback.about;

public class AboutPresenterFactory extends b.c.a.j {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        // Each call returns a new WalletsViewModel, which relays FeedbackView calls.
        return new WalletsViewModel();
    }
}
