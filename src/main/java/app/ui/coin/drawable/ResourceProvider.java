package app.ui.coin.drawable;

import android.graphics.drawable.GradientDrawable;

import java.util.List;

/**
 * Supplies strings, titles and gradient backgrounds to coin screens.
 */
public interface ResourceProvider {

    String       getString    (int        stringId);
    List<String> getTitles    ();
    GradientDrawable createBackground(int colorName);

    /** The coin's gradient under the name that the send, confirm and stake screens call it by. */
    default GradientDrawable getBackground(int colorName) {
        return createBackground(colorName);
    }
}
