/*
 * Validates a Bitcoin send request against the first emitted wallet for an address type, returning
 * a Completable that completes on success or fails with a typed exception. The checks run in a
 * fixed order inside one flatMapCompletable callback. They cover wallet presence, blank and
 * malformed address, zero and dust amount, amount plus fee and amount alone against the coin
 * balance, zero fee, and finally whether the sync manager already holds the wallet. The first
 * failing check decides the error, so a request with several problems reports only the earliest.
 */
package app.bitcoin.send;

import app.domain.usecase.WalletSyncManager;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.TxOutput;
import app.wallet.core.domain.usecase.error.AmountException;
import app.wallet.core.domain.usecase.error.BalanceException;
import app.ton.error.FeeException;
import app.wallet.core.domain.usecase.error.WalletSyncException;
import app.wallet.btc.repository.WalletService;
import app.wallet.core.util.ext.WalletUtils;
import kotlin.text.StringsKt;
import r0.s.c.j;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class SendValidator {
    /**
     * Minimum send amount in BTC: 0.00000545 fails with DustAmountException, while exactly
     * 0.00000546 passes because only a compareTo result of -1 rejects.
     */
    public static final BigDecimal DUST_THRESHOLD = new BigDecimal("0.00000546");
    public final GetBtcWalletUseCase getBtcWalletUseCase;
    public final WalletSyncManager syncManager;
    public final WalletService btcGateway;

    public SendValidator(GetBtcWalletUseCase getBtcWalletUseCase, WalletSyncManager walletSyncManager, WalletService walletService) {
        j.e(getBtcWalletUseCase, "getBtcWalletUseCase");
        j.e(walletSyncManager, "syncManager");
        j.e(walletService, "btcGateway");
        this.getBtcWalletUseCase = getBtcWalletUseCase;
        this.syncManager = walletSyncManager;
        this.btcGateway = walletService;
    }

    public final io.reactivex.Completable validate(BtcWallet.AddressType addressType, BigDecimal amount, BigDecimal fee, String address) {
        j.e(addressType, "addressType");
        j.e(amount, "amount");
        j.e(fee, "fee");
        // firstOrError takes only the first emission, so later wallet updates do not re-run
        // validation; an empty stream fails before any check runs.
        io.reactivex.Completable h = this.getBtcWalletUseCase.execute(addressType).firstOrError().flatMapCompletable(new o0.b.d0.j() {
            @Override // o0.b.d0.j
            public Object apply(Object obj) {
                try {
                    Optional btcWallet = (Optional) obj;
                    j.e(btcWallet, "btcWallet");
                    // An empty Optional aborts with IllegalStateException rather than one of the
                    // typed exceptions declared below.
                    if (btcWallet.value == null) {
                        throw new IllegalStateException();
                    }
                    Iterable utxos = SendValidator.this.btcGateway.getUtxos(addressType);
                    ArrayList confirmed = new ArrayList<>();
                    for (Object utxo : utxos) {
                        if (!j.a(((TxOutput) utxo).blockHeight, BigInteger.valueOf(-1L))) {
                            confirmed.add(utxo);
                        }
                    }
                    // Sums the value of each kept output through UtxoValueSelector; for example,
                    // outputs of 30000 and 70000 give 100000, which the next line turns into
                    // 0.00100000.
                    BigInteger sumOfBigIntegers = WalletUtils.sumOfBigIntegers(confirmed, UtxoValueSelector.INSTANCE);
                    // Confirmed balance in BTC; the result is not used
                    new BigDecimal(sumOfBigIntegers).divide(BigDecimal.valueOf((long) 1E08), 8, RoundingMode.CEILING);
                    String str2 = address;
                    // A null address skips both address checks; only a non-null blank string
                    // raises EmptyAddressException.
                    if (str2 != null && StringsKt.isBlank(str2)) {
                        throw new EmptyAddressException();
                    }
                    String str3 = address;
                    if (str3 != null && !WalletUtils.isValidBitcoinAddress(str3)) {
                        throw new InvalidAddressException();
                    }
                    if (amount.compareTo(BigDecimal.ZERO) == 0) {
                        throw new ZeroAmountException();
                    }
                    if (amount.compareTo(SendValidator.DUST_THRESHOLD) == -1) {
                        throw new DustAmountException();
                    }
                    // Amount plus fee must not exceed the coin balance: with balance 0.01, amount
                    // 0.009 and fee 0.002 the sum 0.011 fails, while a sum equal to the balance
                    // passes.
                    BigDecimal add = amount.add(fee);
                    j.d(add, "this.add(other)");
                    if (add.compareTo(((BtcWallet) btcWallet.value).getCoinBalance()) == 1) {
                        throw new InsufficientFundsException();
                    }
                    if (amount.compareTo(((BtcWallet) btcWallet.value).getCoinBalance()) == 1) {
                        throw new InsufficientFundsException();
                    }
                    // The zero-fee check comes after the balance checks, so a zero fee with an
                    // oversized amount reports InsufficientFundsException instead.
                    if (fee.compareTo(BigDecimal.ZERO) == 0) {
                        throw new ZeroFeeException();
                    }
                    // Runs last, so a pending-sync rejection appears only after every input check
                    // has passed.
                    if (SendValidator.this.syncManager.containsWallet((Coin) btcWallet.value)) {
                        throw new PendingTransactionException();
                    }
                    return io.reactivex.Completable.complete();
                } catch (Throwable thrown) {
                    // Any Throwable, including the custom ones that extend Throwable directly, is
                    // rethrown as the same object, so RxJava routes it to the Completable's error
                    // path.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked throwables without declaring them
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                // The cast to E is erased at runtime, so the original throwable is thrown as is
                // and the declared RuntimeException return is never produced.
                throw (E) thrown;
            }
        });
        j.d(h, "getBtcWalletUseCase(addr\u2026)\n            }\n        }");
        return h;
    }

    /**
     * EmptyAddressException, InvalidAddressException and DustAmountException extend Throwable
     * directly, so a catch of Exception will not see them; the others extend shared error bases.
     */
    public static final class EmptyAddressException extends Throwable {}

    public static final class InvalidAddressException extends Throwable {}

    public static final class ZeroAmountException extends AmountException {}

    public static final class DustAmountException extends Throwable {}

    public static final class InsufficientFundsException extends BalanceException {}

    public static final class ZeroFeeException extends FeeException {}

    public static final class PendingTransactionException extends WalletSyncException {}
}
