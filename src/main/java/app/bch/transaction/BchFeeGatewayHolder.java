/*
 * Holds one TransactionRepository reference in a public final field, assigned only in the
 * constructor.
 */
package app.bch.transaction;

import app.bch.wallet.repository.TransactionRepository;

public final class BchFeeGatewayHolder {
    public final TransactionRepository bchGateway;

    public BchFeeGatewayHolder(TransactionRepository bchGateway) {
        r0.s.c.j.e(bchGateway, "bchGateway");
        this.bchGateway = bchGateway;
    }
}
