package app.ton.error;

/** Base of the send use cases' marker exceptions about the wallet's state (one already being synced). */
public class StakeException extends Throwable {
    public StakeException() {
    }
}
