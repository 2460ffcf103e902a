package app.ton.error;

/** Base of the send use cases' marker exceptions about a send's amount or fee. */
public class FeeException extends Throwable {
    public FeeException() {
    }
}
