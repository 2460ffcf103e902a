package app.ton.error;

/** Base of the send use cases' marker exceptions about a send's fee value. */
public class WalletException extends Throwable {
    public WalletException() {
    }
}
