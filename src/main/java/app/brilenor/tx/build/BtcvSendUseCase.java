/*
 * Validates a Bitcoin Vault send for one address type without building or broadcasting anything.
 * send reads the first vault emission for that type and checks the address, amount and fee in a
 * fixed order. It completes only when all checks pass. The first check that fails ends the
 * Completable with a marker exception. No error mapper is attached, so every error reaches the
 * subscriber exactly as thrown.
 */
package app.brilenor.tx.build;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.ton.error.FeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.ton.error.WalletException;
import app.wallet.btcv.data.WalletDataSource;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.TxOutput;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;

import kotlin.text.StringsKt;

import r0.s.c.j;
import io.reactivex.Completable;

public final class BtcvSendUseCase {
    /**
     * 0.00000546 coins is 546 units at 1E08 per coin; anything smaller fails with
     * AmountBelowDustException.
     */
    public static final BigDecimal DUST_AMOUNT = new BigDecimal("0.00000546");
    public final VaultFetcher btcvWalletUseCase;
    public final WalletSyncManager syncManager;
    public final WalletDataSource btcvGateway;

    public BtcvSendUseCase(VaultFetcher getBtcvWalletUseCase,
                           WalletSyncManager syncManager,
                           WalletDataSource btcvGateway) {
        j.e(getBtcvWalletUseCase, "getBtcvWalletUseCase");
        j.e(syncManager, "syncManager");
        j.e(btcvGateway, "btcvGateway");
        btcvWalletUseCase = getBtcvWalletUseCase;
        this.syncManager = syncManager;
        this.btcvGateway = btcvGateway;
    }

    public final Completable send(
            BtcvWallet.AddressType addressType,
            BigDecimal amount,
            BigDecimal fee,
            String address
    ) {
        j.e(addressType, "addressType");
        j.e(amount, "amount");
        j.e(fee, "fee");
        final Completable completable = btcvWalletUseCase
                .fetchVaults(addressType)
                .firstOrError()
                .flatMapCompletable(btcvWallet -> {
                    try {
                        Optional<? extends BtcvWallet> maybeBtcvWallet = (Optional<? extends BtcvWallet>) btcvWallet;
                        j.e(maybeBtcvWallet, "btcWallet");
                        BtcvWallet wallet = maybeBtcvWallet.value;
                        if (wallet == null) {
                            // An empty Optional fails the send with IllegalStateException.
                            throw new IllegalStateException();
                        }

                        // Outputs come from the same address type the wallet was fetched for.
                        final Iterable<TxOutput> transactions = btcvGateway
                                .getTransactions(addressType);

                        ArrayList<TxOutput> outputs = new ArrayList<>();
                        for (TxOutput output : transactions) {
                            if (!j.a(output.blockHeight, BigInteger.valueOf(-1L))) {
                                outputs.add(output);
                            }
                        }
                        // UnspentAmountSelector supplies each output's value to the sum.
                        BigInteger amountValue = AppExtensionsKt.sumOfBigIntegers(outputs, UnspentAmountSelector.INSTANCE);

                        new BigDecimal(amountValue)
                                .divide(BigDecimal.valueOf((long) 1E08), 8, RoundingMode.CEILING);

                        // A null address skips both address checks; a blank one fails before its
                        // format is tested.
                        if (address != null && StringsKt.isBlank(address)) {
                            throw new MissingAddressException();
                        } else if (address != null && !AppExtensionsKt.isValidBitcoinVaultAddress(address)) {
                            throw new InvalidAddressException();
                        } else if (amount.compareTo(BigDecimal.ZERO) == 0) {
                            throw new ZeroAmountException();
                        } else if (amount.compareTo(DUST_AMOUNT) == -1) {
                            throw new AmountBelowDustException();
                        } else if (amount.add(fee).compareTo(wallet.getMarketPrice()) == 1) {
                            throw new InsufficientBalanceException();
                        } else if (amount.compareTo(wallet.getMarketPrice()) == 1) {
                            throw new InsufficientBalanceException();
                        } else if (fee.compareTo(BigDecimal.ZERO) == 0) {
                            throw new ZeroFeeException();
                        } else if (syncManager.containsWallet(wallet)) {
                            throw new WalletExistsException();
                        }

                        return Completable.complete();
                    } catch (Throwable error) {
                        // The marker types extend Throwable, not Exception, so the lambda cannot
                        // throw them directly; sneakyThrow passes them on unchanged.
                        throw sneakyThrow(error);
                    }
                });

        j.d(completable, "getBtcvWalletUseCase(add\u2026)\n            }\n        }");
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
