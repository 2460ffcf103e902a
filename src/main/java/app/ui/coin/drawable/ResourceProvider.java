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
}
