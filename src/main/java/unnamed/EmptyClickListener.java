package unnamed;

import android.view.View;

/**
 * A click listener that does nothing: set on a view, it makes the view clickable, so taps reach its
 * performClick.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public void onClick(View view) {
    }
}
