package com.example.app.domain.wallet.error;

/** The ETH send's error about a balance that does not cover the send, under the send use cases' balance base. */
public class InsufficientFundsError extends app.ton.error.TonStakeException {
    public InsufficientFundsError() {
    }
}
