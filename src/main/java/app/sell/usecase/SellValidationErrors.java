/*
 * Groups marker errors, one per sell validation failure, which SellPreconditionsAction throws.
 * They extend Throwable directly and carry no message, so callers tell them apart only by type.
 */
package app.sell.usecase;

public final class SellValidationErrors {
    public static final class ZeroAmountException extends Throwable {
    }

    public static final class BelowMinimumException extends Throwable {
    }

    public static final class AboveMaximumException extends Throwable {
    }

    public static final class InsufficientBalanceException extends Throwable {
    }

    public static final class MissingRateException extends Throwable {
    }

    public static final class MissingPriceException extends Throwable {
    }

    public static final class ExpiredRateException extends Throwable {
    }

}
