package app.wallet.result

import android.os.Bundle
import app.wallet.model3.Coin

/**
 * Idle through Cancelled are singletons, so they compare by identity.
 */
sealed class ActionResult {
    object Idle : ActionResult()
    object Reset : ActionResult()
    object Started : ActionResult()
    object Loading : ActionResult()
    object Finished : ActionResult()
    object Cancelled : ActionResult()

    /** Carries no error; all instances are equal. */
    class DeployTonFailure : ActionResult() {
        /**
         * Checks the type rather than identity, so any two instances are equal; the constant hash
         * code 0 stays consistent with that.
         */
        override fun equals(other: Any?) = this === other || other is DeployTonFailure
        override fun hashCode() = 0
        override fun toString() = "DeployTonFailure(error=null)"
    }

    /** Carries no error; all instances are equal. */
    class SellFailure : ActionResult() {
        /**
         * Same rule as DeployTonFailure: every instance equals every other, and all hash to 0.
         */
        override fun equals(other: Any?) = this === other || other is SellFailure
        override fun hashCode() = 0
        override fun toString() = "SellFailure(error=null)"
    }

    data class WalletSuccess(val wallet: Coin, val extra: Bundle? = null) : ActionResult() {
        /** The call form of the Java mappers: bit 2 of mask leaves extra at its default. */
        constructor(wallet: Coin, extra: Bundle?, mask: Int) : this(wallet, if (mask and 2 != 0) null else extra)
    }
    data class WalletFailure(val wallet: Coin, val error: Throwable) : ActionResult()
    data class TransactionsFailure(val error: Throwable) : ActionResult()
    /** A failure that carries only its error (the ETH sync's). */
    data class Failure(val error: Throwable) : ActionResult()
    data class FiatFailure(val error: Throwable) : ActionResult()
	data class ExchangeFailure(val error: Throwable) : ActionResult()
	data class PromoFailure(val error: Throwable) : ActionResult()
	data class BuyFailure(val error: Throwable) : ActionResult()
	data class PushTokenFailure(val error: Throwable) : ActionResult()
    data class PushAddressesFailure(val error: Throwable) : ActionResult()
}
