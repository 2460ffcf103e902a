/*
 * Creates a new SignPersonalMessageNotifier as the view state on every getViewState call.
 */
package app.sign.personal;

import com.arellomobile.mvp.ViewStateProvider;

public class SignPersonalMessageComponentFactory extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new SignPersonalMessageNotifier();
    }
}
