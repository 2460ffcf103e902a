package app.layout;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Window helpers of the app's dialogs.
 */
public final class LayoutInflaterHelper {

    private LayoutInflaterHelper() {
    }

    /**
     * Fills the dialog window's background with the given colour (0 leaves it transparent, so the
     * dialog's own layout shows its shape).
     */
    public static void applyWindowStyle(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
