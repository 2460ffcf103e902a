/*
 * Holds the repository and user-id source for the sell request; SubmitSellRequest reads its
 * buyGateway. The nested SellCheckUseCaseException carries only a message and is built by
 * SellCheckUseCaseErrorMapper when the error is an AppException.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;
import app.credential.UserIdSource;

public final class SellCheckUseCaseHolder {
    public final WalletRepository buyGateway;
    public final UserIdSource getUserIdUseCase;

    public static final class SellCheckUseCaseException extends Throwable {

        public SellCheckUseCaseException(final String message) {
            super(message);
        }
    }

    public SellCheckUseCaseHolder(final WalletRepository buyGateway, final UserIdSource getUserIdUseCase) {
        r0.s.c.j.e(buyGateway, "buyGateway");
        r0.s.c.j.e(getUserIdUseCase, "getUserIdUseCase");
        this.buyGateway = buyGateway;
        this.getUserIdUseCase = getUserIdUseCase;
    }
}
