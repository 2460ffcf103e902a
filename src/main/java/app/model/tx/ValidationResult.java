package app.model.tx;

public final class ValidationResult {
    public final boolean valid;
    public final String message;

    // the mask is ignored; the message is always left null
    public ValidationResult(boolean valid, String message, int mask) {
        this.valid = valid;
        this.message = null;
    }

    /**
     * Keeps the given message, unlike the three-argument form, which drops it.
     */
    public ValidationResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }

}
