/*
 * Holds the repository and user-id source for the sell check; SubmitSellOrder reads its
 * buyGateway. Its nested SellCheckException carries only a message and is built by
 * SellCheckErrorMapper from AppException errors.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;
import app.credential.UserIdSource;

public final class SellCheckUseCase {
    public final WalletRepository buyGateway;
    public final UserIdSource getUserIdUseCase;

    public static final class SellCheckException extends Throwable {

        public SellCheckException(final String message) {
            super(message);
        }
    }

    public SellCheckUseCase(final WalletRepository buyGateway, final UserIdSource getUserIdUseCase) {
        r0.s.c.j.e(buyGateway, "buyGateway");
        r0.s.c.j.e(getUserIdUseCase, "getUserIdUseCase");
        this.buyGateway = buyGateway;
        this.getUserIdUseCase = getUserIdUseCase;
    }
}
