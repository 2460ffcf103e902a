/*
 * Supplies a new SignMessageNotifier as the view state on each getViewState call.
 */
package app.sign.message;

import com.arellomobile.mvp.ViewStateProvider;

public class SignMessageScreen extends ViewStateProvider {
    public SignMessageScreen() {
    }

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new SignMessageNotifier();
    }
}
