package app.send.amount;

import com.google.android.material.card.MaterialCardView;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.send.amount.SendActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument color callback for the error card. Only the new color is applied.
 */
public final class CardBackgroundColorSetter extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final SendActivity activity;

    public CardBackgroundColorSetter(SendActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer previous, Integer current) {
        invoke(previous.intValue(), current.intValue());
        return Unit.INSTANCE;
    }

    /**
     * previousColor is ignored, so calling this again with the same color changes nothing.
     */
    public final void invoke(int previousColor, int color) {
        ((MaterialCardView) activity.findCachedView(R.id.card_error_message)).setCardBackgroundColor(color);
    }
}
