package app.util;

import android.view.View;

import app.ui.SafeClickListener;

/** View helpers shared by the app's screens. */
public final class Constants {
    private Constants() {
    }

    public static final class Ui {
        private Ui() {
        }

        /** Density-independent pixels to whole pixels. */
        public static int dpToPxInt(int dp) {
            return app.analytics.AppExtensionsKt.dpToPxInt(dp);
        }

        /** A click listener that ignores clicks within a second of the last one it passed on. */
        public static void setDebouncedClickListener(View view, View.OnClickListener listener) {
            view.setOnClickListener(new SafeClickListener(0, clicked -> {
                listener.onClick(clicked);
                return kotlin.Unit.INSTANCE;
            }, 1));
        }
    }
}
