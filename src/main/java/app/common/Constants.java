package app.common;

/**
 * App-wide constants.
 */
public final class Constants {

    /** Two back presses within this many milliseconds close the app from the lock screen. */
    public static final Long TIMEOUT_BACK_TO_EXIT = 2000L;

    private Constants() {
    }
}
