package app.ton.error;

/** Base of the send use cases' marker exceptions about a send that the balance does not cover. */
public class TonStakeException extends Throwable {
    public TonStakeException() {
    }
}
