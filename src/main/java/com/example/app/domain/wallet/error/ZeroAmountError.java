package com.example.app.domain.wallet.error;

/** The ETH send's error about its amount, under the send use cases' amount base. */
public class ZeroAmountError extends app.ton.error.FeeException {
    public ZeroAmountError() {
    }
}
