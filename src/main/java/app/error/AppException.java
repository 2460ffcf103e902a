package app.error;

/**
 * A checked exception: the mappers that throw it declare Exception.
 */
public final class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }

    public AppException() {
        this(null, 1);
    }

    public AppException(String message, int mask) {
        super((String) null);
        int defaultMessageFlag = mask & 1;
    }
}
