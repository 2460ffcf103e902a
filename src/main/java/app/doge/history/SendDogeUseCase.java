/*
 * Checks a proposed send of an amount with a fee to an address against the current wallet, and
 * reports the first rule broken as its own exception type. The send method takes the first wallet
 * emission, loads the P2PKH unspent outputs, and then checks in a fixed order: address, zero
 * amount, dust, balance, zero fee and sync state. No transfer happens here, and success is an
 * empty completion. Errors pass through SendErrorMapper, which turns checksum failures into
 * InvalidAddressException.
 */
package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;
import app.domain.usecase.WalletSyncManager;
import app.ton.error.FeeException;
import app.ton.error.StakeException;
import app.ton.error.TonStakeException;
import app.ton.error.WalletException;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import kotlin.text.StringsKt;
import r0.s.c.j;

public final class SendDogeUseCase {
    /** Smallest amount that may be sent. */
    public static final BigDecimal DUST_THRESHOLD = new BigDecimal("0.00000546");
    public final HistoryDataSource dogeGateway;
    public final GetDogeWalletUseCase getDogeWalletUseCase;
    /**
     * Consulted only by the final check, after every amount and fee rule has passed.
     */
    public final WalletSyncManager syncManager;

    /**
     * Each rejection has its own type so callers can tell them apart. The supertypes come from the
     * wallet error package and differ from type to type.
     */
    public static final class EmptyAddressException extends Throwable {
    }

    public static final class InvalidAddressException extends Throwable {
    }

    public static final class ZeroAmountException extends FeeException {
    }

    public static final class AmountBelowDustException extends Throwable {
    }

    public static final class InsufficientBalanceException extends TonStakeException {
    }

    public static final class ZeroFeeException extends WalletException {
    }

    public static final class WalletSyncingException extends StakeException {
    }

    public SendDogeUseCase(GetDogeWalletUseCase getDogeWalletUseCase2, WalletSyncManager walletSyncManager, HistoryDataSource dogeGateway2) {
        j.e(getDogeWalletUseCase2, "getDogeWalletUseCase");
        j.e(walletSyncManager, "syncManager");
        j.e(dogeGateway2, "dogeGateway");
        this.getDogeWalletUseCase = getDogeWalletUseCase2;
        this.syncManager = walletSyncManager;
        this.dogeGateway = dogeGateway2;
    }

    /**
     * A null address skips both address checks, so validation goes straight on to the amount.
     */
    public final io.reactivex.Completable send(BigDecimal amount, BigDecimal fee, String address) {
        j.e(amount, "amount");
        j.e(fee, "fee");
        // Only the first wallet emission is used. If the stream completes without emitting,
        // firstOrError fails with NoSuchElementException and none of the checks run.
        io.reactivex.Completable l = this.getDogeWalletUseCase.getWallet().firstOrError().flatMapCompletable(new o0.b.d0.j() {
            @Override
            public Object apply(Object obj) {
                try {
                    Optional dogeWallet = (Optional) obj;
                    j.e(dogeWallet, "dogeWallet");
                    // An empty Optional means no wallet is available. The IllegalStateException
                    // passes through the error mapper unchanged.
                    if (dogeWallet.value == null) {
                        throw new IllegalStateException();
                    }
                    Iterable outputs = SendDogeUseCase.this.dogeGateway.getUtxos(DogeWallet.AddressType.P2PKH);
                    ArrayList<Object> unspent = new ArrayList<>();
                    for (Object output : outputs) {
                        // Each output is tested on its blockHeight against -1, and only the
                        // outputs that pass are collected for the total.
                        if (!j.a(((TxOutput) output).blockHeight, BigInteger.valueOf(-1L))) {
                            unspent.add(output);
                        }
                    }
                    // UtxoValueSelector maps each kept output to its value, and the values are
                    // summed into one BigInteger.
                    BigInteger total = AppExtensionsKt.sumOfBigInteger(unspent, UtxoValueSelector.INSTANCE);
                    new BigDecimal(total).divide(BigDecimal.valueOf(100000000L), 8, RoundingMode.CEILING);
                    // A non-null address made only of whitespace, such as three spaces, fails here
                    // before the format check, so it reports EmptyAddressException and not
                    // InvalidAddressException.
                    if (address != null && StringsKt.isBlank(address)) {
                        throw new EmptyAddressException();
                    }
                    if (address != null && !AppExtensionsKt.isValidDogeAddress(address)) {
                        throw new InvalidAddressException();
                    }
                    // compareTo ignores scale, so 0.00 counts as zero here, whereas equals would
                    // treat it as different from BigDecimal.ZERO.
                    if (amount.compareTo(BigDecimal.ZERO) == 0) {
                        throw new ZeroAmountException();
                    }
                    // Only amounts strictly below the threshold fail: 0.00000545 is rejected and
                    // 0.00000546 passes.
                    if (amount.compareTo(SendDogeUseCase.DUST_THRESHOLD) == -1) {
                        throw new AmountBelowDustException();
                    }
                    // The fee counts toward spending. With a balance of 10, an amount of 9.5 and a
                    // fee of 1, the total is 10.5, which exceeds the balance, so
                    // InsufficientBalanceException is thrown.
                    BigDecimal total2 = amount.add(fee);
                    j.d(total2, "this.add(other)");
                    if (total2.compareTo(((DogeWallet) dogeWallet.value).getCoinBalance()) == 1) {
                        throw new InsufficientBalanceException();
                    }
                    if (amount.compareTo(((DogeWallet) dogeWallet.value).getCoinBalance()) == 1) {
                        throw new InsufficientBalanceException();
                    }
                    // Because this check comes after the balance checks, a zero fee combined with
                    // an amount above the balance reports InsufficientBalanceException first.
                    if (fee.compareTo(BigDecimal.ZERO) == 0) {
                        throw new ZeroFeeException();
                    }
                    // Checked last, so a syncing wallet yields WalletSyncingException only when
                    // every earlier rule has passed.
                    if (SendDogeUseCase.this.syncManager.isSyncing((Coin) dogeWallet.value)) {
                        throw new WalletSyncingException();
                    }
                    return io.reactivex.Completable.complete();
                } catch (Throwable thrown) {
                    // Rethrowing the original object instead of wrapping it keeps the specific
                    // exception types intact for SendErrorMapper and the caller.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }).onErrorResumeNext(SendErrorMapper.INSTANCE);
        j.d(l, "getDogeWalletUseCase()\n \u2026}\n            )\n        }");
        return l;
    }
}
