/*
 * Callback that hides the error message card and then runs the onHidden callback it was built
 * with, so follow-up work starts only after the card is gone.
 */
package app.send.amount;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;

import kotlin.jvm.functions.Function0;
import r0.s.c.j;

public final class ErrorCardHider extends r0.s.c.l implements Function0<kotlin.Unit> {
    public final Function0<kotlin.Unit> onHidden;
    public final SendActivity activity;

    public ErrorCardHider(Function0<kotlin.Unit> onHidden, SendActivity activity) {
        super(0);
        this.onHidden = onHidden;
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke() {
        SendActivity activity = this.activity;
        FrameLayout card = (MaterialCardView) activity.findCachedView(R.id.card_error_message);
        j.d(card, "card_error_message");
        // GONE also gives up the card's layout space, unlike INVISIBLE; onHidden runs after it
        // within the same call.
        card.setVisibility(View.GONE);
        onHidden.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
