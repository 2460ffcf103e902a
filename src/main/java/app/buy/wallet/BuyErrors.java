/*
 * Groups five Throwable subclasses for buy failures. None of them has fields or a message, so
 * callers can tell them apart only by type.
 */
package app.buy.wallet;

public final class BuyErrors {

    public static final class TimeoutError extends Throwable {
    }

    public static final class WalletNotFoundError extends Throwable {
    }

    public static final class AssetNotFoundError extends Throwable {
    }

    public static final class OrderError extends Throwable {
    }

    public static final class QuoteError extends Throwable {
    }
}
