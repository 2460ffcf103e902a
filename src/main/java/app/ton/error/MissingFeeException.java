package app.ton.error;

/** Base of the send use cases' marker exceptions about a fee that is missing (zero). */
public class MissingFeeException extends Throwable {
    public MissingFeeException() {
    }
}
