/*
 * Two-color callback that paints the error message card in the current color; the previous color
 * is accepted but never used.
 */
package app.send.amount;

import com.google.android.material.card.MaterialCardView;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;

import kotlin.jvm.functions.Function2;

public final class CardBackgroundColorSetter extends r0.s.c.l implements Function2<Integer, Integer, kotlin.Unit> {
    public final SendActivity activity;

    public CardBackgroundColorSetter(SendActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Integer previous, Integer current) {
        // The boxed override unboxes both arguments, so a null Integer throws before any view is
        // touched.
        invoke(previous.intValue(), current.intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(int previousColor, int color) {
        ((MaterialCardView) activity.findCachedView(R.id.card_error_message)).setCardBackgroundColor(color);
    }
}
