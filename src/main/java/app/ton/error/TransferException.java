package app.ton.error;

/** Base of the send use cases' marker exceptions about a fee that the paying wallet does not cover. */
public class TransferException extends Throwable {
    public TransferException() {
    }
}
