package app.feedback.about;

public class AboutPresenterFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call returns a new WalletsViewModel, which relays FeedbackView calls.
        return new WalletsViewModel();
    }
}
