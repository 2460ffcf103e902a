/*
 * Validates a Bitcoin Cash send request without building or broadcasting anything. send reads the
 * first wallet emission and checks the address, amount and fee against that wallet in a fixed
 * order. It completes only when every check passes. The first check that fails ends the
 * Completable with its own marker exception. Every error then passes through BchSendErrorMapper
 * before it reaches the subscriber.
 */
package app.bch.transaction;

import app.analytics.AppExtensionsKt;
import app.bch.wallet.repository.TransactionRepository;
import app.domain.usecase.WalletSyncManager;
import app.ton.error.FeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.ton.error.WalletException;
import app.wallet.model2.Optional;
import app.wallet.model3.BchWallet;
import app.wallet.model3.TxOutput;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;

import kotlin.text.StringsKt;

import r0.s.c.j;

public final class BchSendUseCase {
    /**
     * 0.00000546 coins is 546 units at the 1E08 units per coin that send divides by; any smaller
     * amount fails with AmountBelowDustException.
     */
    public static final BigDecimal DUST_AMOUNT = new BigDecimal("0.00000546");
    public final BchWalletUpdates btchWalletUseCase;
    public final WalletSyncManager syncManager;
    public final TransactionRepository bchGateway;

    public BchSendUseCase(BchWalletUpdates getBtchWalletUseCase,
                          WalletSyncManager syncManager,
                          TransactionRepository bchGateway) {
        j.e(getBtchWalletUseCase, "getBtchWalletUseCase");
        j.e(syncManager, "syncManager");
        j.e(bchGateway, "bchGateway");
        btchWalletUseCase = getBtchWalletUseCase;
        this.syncManager = syncManager;
        this.bchGateway = bchGateway;
    }

    public final io.reactivex.Completable send(BigDecimal amount, BigDecimal fee, String address) {
        j.e(amount, "amount");
        j.e(fee, "fee");
        // firstOrError uses only the current wallet value, and fails with NoSuchElementException
        // if observeWallet completes without emitting.
        final io.reactivex.Completable completable = btchWalletUseCase
                .observeWallet()
                .firstOrError()
                .flatMapCompletable(btchWallet -> {
                    try {
                        Optional<? extends BchWallet> maybeBchWallet = (Optional<? extends BchWallet>) btchWallet;
                        j.e(maybeBchWallet, "bchWallet");
                        BchWallet bchWallet = maybeBchWallet.value;
                        if (bchWallet == null) {
                            // An empty Optional leaves nothing to check against, so the send fails
                            // with IllegalStateException, which the error mapper passes on
                            // unchanged.
                            throw new IllegalStateException();
                        }

                        final Iterable<TxOutput> transactions = bchGateway.getAddresses();
                        ArrayList<TxOutput> outputs = new ArrayList<>();
                        for (TxOutput output : transactions) {
                            if (!j.a(output.blockHeight, BigInteger.valueOf(-1L))) {
                                outputs.add(output);
                            }
                        }
                        BigInteger amountValue = AppExtensionsKt.sumOfBigIntegers(outputs, AmountSelector2.INSTANCE);
                        new BigDecimal(amountValue)
                                .divide(BigDecimal.valueOf((long) 1E08), 8, RoundingMode.CEILING);

                        // A null address skips both address checks and goes straight to the amount
                        // checks; a blank one fails before its format is tested.
                        if (address != null && StringsKt.isBlank(address)) {
                            throw new MissingAddressException();
                        } else if (address != null && !AppExtensionsKt.isValidBitcoinAddress(address) && !AppExtensionsKt.isValidCashAddress(address)) {
                            throw new InvalidAddressException();
                        } else if (amount.compareTo(BigDecimal.ZERO) == 0) {
                            throw new ZeroAmountException();
                        } else if (amount.compareTo(DUST_AMOUNT) == -1) {
                            throw new AmountBelowDustException();
                        } else if (amount.add(fee).compareTo(bchWallet.getMarketPrice()) == 1) {
                            throw new InsufficientBalanceException();
                        } else if (amount.compareTo(bchWallet.getMarketPrice()) == 1) {
                            throw new InsufficientBalanceException();
                        } else if (fee.compareTo(BigDecimal.ZERO) == 0) {
                            throw new ZeroFeeException();
                        } else if (syncManager.containsWallet(bchWallet)) {
                            throw new WalletExistsException();
                        }

                        return io.reactivex.Completable.complete();
                    } catch (Throwable error) {
                        // The marker types extend Throwable rather than Exception, so the lambda
                        // cannot throw them directly and hands them to sneakyThrow.
                        throw sneakyThrow(error);
                    }
                })
                .onErrorResumeNext(BchSendErrorMapper.INSTANCE);

        j.d(completable, "getBtchWalletUseCase()\n \u2026}\n            )\n        }");
        return completable;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class MissingAddressException extends Throwable {
        // Marker exception for a blank recipient address
    }

    public static final class InvalidAddressException extends Throwable {
        // Marker exception for invalid address format
    }

    public static final class ZeroAmountException extends FeeException {
        // Marker exception for zero-amount sends
    }

    public static final class AmountBelowDustException extends Throwable {
        // Marker exception for amounts below dust threshold
    }

    public static final class InsufficientBalanceException extends TonStakeException {
        // Marker exception for insufficient wallet balance
    }

    public static final class ZeroFeeException extends WalletException {
        // Marker exception for zero fee values
    }

    public static final class WalletExistsException extends StakeException {
        // Marker exception for a wallet already held by the sync manager
    }

}
