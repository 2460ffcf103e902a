/*
 * Returns a new SignTransactionViewState on every getViewState call.
 */
package app.dapp.sign;

import com.arellomobile.mvp.ViewStateProvider;

public class SignTransactionViewStateProvider extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new SignTransactionViewState();
    }
}
