/*
 * Validates a token transfer without sending anything. transfer fetches the ETH wallet for the
 * token's account index, takes its first emission and hands it to TransferArgs. TransferArgs takes
 * the first token state for the contract and account, and passes both to TokenTransferValidator,
 * which either completes or fails with one of the nested exceptions. Each rejection reason has its
 * own exception class, so callers can tell the reasons apart by type.
 */
package app.wallet.eth.token;

import app.domain.usecase.WalletSyncManager;
import app.ton.error.FeeException;
import app.ton.error.MissingFeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.ton.error.TransferException;
import app.wallet.eth.WalletSyncFetcher;
import app.wallet.model2.Optional;
import app.wallet.model3.EthToken;

import java.math.BigDecimal;

import r0.s.c.j;

public final class TokenTransferUseCase {
    public final WalletSyncFetcher getEthWalletUseCase;
    public final GetEthTokenUseCase getEthTokenUseCase;
    public final WalletSyncManager syncManager;

    public TokenTransferUseCase(WalletSyncFetcher getEthWalletUseCase, GetEthTokenUseCase getEthTokenUseCase, WalletSyncManager walletSyncManager) {
        j.e(getEthWalletUseCase, "getEthWalletUseCase");
        j.e(getEthTokenUseCase, "getEthTokenUseCase");
        j.e(walletSyncManager, "syncManager");
        this.getEthWalletUseCase = getEthWalletUseCase;
        this.getEthTokenUseCase = getEthTokenUseCase;
        this.syncManager = walletSyncManager;
    }

    /**
     * addressTo is not checked here and may be null, in which case the validator skips both
     * address checks. firstOrError fails the Completable if the wallet stream ends without
     * emitting.
     */
    public final io.reactivex.Completable transfer(EthToken ethToken, BigDecimal amount, BigDecimal fee, String addressTo) {
        j.e(ethToken, "token");
        j.e(amount, "amount");
        j.e(fee, "fee");
        io.reactivex.Completable completable = this.getEthWalletUseCase.syncWalletAt(ethToken.accountIndex).firstOrError().flatMapCompletable(new TransferArgs(this, ethToken, amount, fee, addressTo));
        j.d(completable, "getEthWalletUseCase(toke\u2026              }\n        }");
        return completable;
    }

    // Loads the token for the fetched ETH wallet and validates the transfer against both.
    public static final class TransferArgs implements o0.b.d0.j {
        /**
         * The outer use case is kept so that its getEthTokenUseCase and syncManager can be reached
         * later in the chain.
         */
        public final TokenTransferUseCase outer;
        public final EthToken token;
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final String addressTo;

        public TransferArgs(TokenTransferUseCase outer, EthToken token, BigDecimal amount, BigDecimal fee, String addressTo) {
            this.outer = outer;
            this.token = token;
            this.amount = amount;
            this.fee = fee;
            this.addressTo = addressTo;
        }

        @Override
        public Object apply(Object item) {
            Optional ethWallet = (Optional) item;
            j.e(ethWallet, "ethWallet");
            GetEthTokenUseCase getEthTokenUseCase = this.outer.getEthTokenUseCase;
            EthToken ethToken = this.token;
            // Only the current token state is checked. If that stream completes without an item,
            // firstOrError fails the transfer with NoSuchElementException.
            return getEthTokenUseCase.getTokenBalance(ethToken.contractAddress, ethToken.accountIndex).firstOrError().flatMapCompletable(new TokenTransferValidator<>(this, ethWallet));
        }
    }

    /**
     * Thrown by the validator when the fee compares equal to zero.
     */
    public static final class ZeroFeeException extends MissingFeeException {
    }

    /**
     * Thrown when the sync manager contains the ETH wallet that pays for the transfer.
     */
    public static final class SourceSyncingException extends TonStakeException {
    }

    /**
     * Thrown when the sync manager contains the token itself. tokenName carries that token's
     * shortName.
     */
    public static final class DestinationTokenException extends TonStakeException {
        public final String tokenName;

        public DestinationTokenException(String tokenName) {
            j.e(tokenName, "tokenName");
            this.tokenName = tokenName;
        }
    }

    /**
     * Thrown when the amount compares equal to zero, so 0.00 counts as zero too.
     */
    public static final class ZeroAmountException extends StakeException {
    }

    /**
     * Thrown when the ETH wallet's getMarketPrice is less than the fee.
     */
    public static final class InsufficientFeeException extends TransferException {
    }

    /**
     * Thrown when the amount is greater than the token's getMarketPrice.
     */
    public static final class InsufficientBalanceException extends FeeException {
    }

    /**
     * Thrown for a non-null address that is blank, for example " ".
     */
    public static final class BlankAddressException extends Throwable {
    }

    /**
     * Thrown for a non-null address that fails isValidEthereumAddress.
     */
    public static final class InvalidAddressException extends Throwable {
    }
}
