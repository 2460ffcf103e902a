package app.ton.transfer;

import app.domain.usecase.WalletSyncManager;
import app.ton.error.FeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.ton.error.TransferException;
import app.ton.error.WalletException;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import io.reactivex.Completable;

/**
 * Checks a TON transfer before it is confirmed (no file held it: written from its callers, the
 * TON amount screen's error mapper and the exchange's). The first broken rule decides the error.
 */
public final class TonTransferValidator {
    /** A raw address (workchain:64 hex digits) or a user-friendly one (48 base64 characters). */
    private static final Pattern ADDRESS = Pattern.compile("^-?\\d+:[0-9a-fA-F]{64}$|^[A-Za-z0-9_\\-+/]{48}$");

    public final WalletSyncManager syncManager;

    public TonTransferValidator(WalletSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    public Completable validateTransfer(BigDecimal amount, BigDecimal fee, TonWallet wallet, String address) {
        return Completable.defer(() -> {
            try {
                check(amount, fee, wallet, address);
                return Completable.complete();
            } catch (Throwable error) {
                return Completable.error(error);
            }
        });
    }

    private void check(BigDecimal amount, BigDecimal fee, TonWallet wallet, String address) throws Throwable {
        if (address == null || address.trim().isEmpty()) throw new BlankAddressError();
        if (!ADDRESS.matcher(address.trim()).matches()) throw new InvalidAddressError();
        if (amount.signum() == 0) throw new ZeroAmountError();
        if (amount.signum() < 0) throw new NegativeAmountError();
        if (amount.compareTo(wallet.getMarketPrice()) > 0) throw new InsufficientBalanceError();
        if (amount.add(fee).compareTo(wallet.getMarketPrice()) > 0) throw new WalletLockedError();
        if (syncManager.containsWallet(wallet)) throw new PendingTransactionError();
        // 1 is an active account: an uninitialised one must be deployed (activated) first
        if (wallet.accountType != 1) throw new UnsupportedWalletError();
    }

    public static class AddressException extends Exception {
    }

    public static final class BlankAddressError extends AddressException {
    }

    public static final class InvalidAddressError extends AddressException {
    }

    public static final class ZeroAmountError extends FeeException {
    }

    public static final class NegativeAmountError extends WalletException {
    }

    public static final class InsufficientBalanceError extends TonStakeException {
    }

    /** The balance covers the amount but not the fee as well. */
    public static final class WalletLockedError extends TransferException {
    }

    public static final class PendingTransactionError extends StakeException {
    }

    public static final class UnsupportedWalletError extends Exception {
    }
}
