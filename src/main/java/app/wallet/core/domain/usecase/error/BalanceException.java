package app.wallet.core.domain.usecase.error;

/** The BTC send's errors about a balance that does not cover the send, under the send use cases' balance base. */
public class BalanceException extends app.ton.error.TonStakeException {
    public BalanceException() {
    }
}
