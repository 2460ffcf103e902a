/*
 * Gives the MVP framework a new WalletsViewModel as view state on every request.
 */
package app.feedback.about;

import com.arellomobile.mvp.ViewStateProvider;

public class AboutPresenterFactory extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new WalletsViewModel();
    }
}
