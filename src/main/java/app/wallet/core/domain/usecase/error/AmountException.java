package app.wallet.core.domain.usecase.error;

/** The BTC send's errors about its amount, under the send use cases' amount base. */
public class AmountException extends app.ton.error.FeeException {
    public AmountException() {
    }
}
