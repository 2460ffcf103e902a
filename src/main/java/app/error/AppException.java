package app.error;

/**
 * Extends Throwable directly, so it is a checked type and not an Exception.
 */
public final class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, int mask) {
        super((String) null);
        int defaultMessageFlag = mask & 1;
    }
}
