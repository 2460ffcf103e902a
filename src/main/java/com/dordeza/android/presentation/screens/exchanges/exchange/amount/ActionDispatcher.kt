/*
 * Runs the exchange-amount screen's actions by number: kinds 0 to 3 recalculate one amount from
 * the other, 4 shows the exchange error, 5 validates and starts the exchange, 6 switches to the
 * FROM direction and 7 swaps. Each call casts target to ExchangeAmountActivity and works on its
 * presenter, so target must be that activity. Kind 5 checks both wallets and the amount for the
 * current direction, logs an analytics event, picks a fee check by source wallet type, then chains
 * the exchange action after it and reports on the main thread. Any other kind throws
 * NullPointerException.
 */
package com.dordeza.android.presentation.screens.exchanges.exchange.amount

import android.os.Bundle
import app.wallet.core.domain.exchange.ErrorMapper
import app.wallet.core.domain.exchange.ExchangeAction
import app.wallet.core.domain.model.wallets.BinanceWallet
import app.wallet.core.domain.model.wallets.BitcoinCashWallet
import app.wallet.core.domain.model.wallets.BitcoinVaultWallet
import app.wallet.core.domain.model.wallets.BitcoinWallet
import app.wallet.core.domain.model.wallets.DogecoinWallet
import app.wallet.core.domain.model.wallets.EthereumWallet
import app.wallet.core.domain.model.wallets.MemoTokenWallet
import app.wallet.core.domain.model.wallets.MemoWallet
import app.wallet.core.domain.model.wallets.TokenWallet
import app.wallet.core.presentation.screens.exchanges.exchange.amount.ExchangeAmountPresenter.Direction
import app.wallet.core.presentation.screens.exchanges.exchange.amount.ExchangeErrorHandler
import app.wallet.core.presentation.screens.exchanges.exchange.amount.ExchangeSuccessHandler
import app.wallet.core.utils.rx.bind
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal

/**
 * kind selects the branch in invoke, and target is held as Any and cast again on every call.
 */
class ActionDispatcher(
        private val kind: Int,
        private val target: Any
) : () -> Unit {



    override fun invoke() {
        // Every branch casts target first, so a wrong target type fails with ClassCastException
        // before any work is done.
        when (kind) {
            // Kinds 0 and 1 do the same work, as do kinds 2 and 3.
            0 -> {
                (target as ExchangeAmountActivity).presenter.updateFromAmount()
            }
            1 -> {
                (target as ExchangeAmountActivity).presenter.updateFromAmount()
            }
            2 -> {
                (target as ExchangeAmountActivity).presenter.updateToAmount()
            }
            3 -> {
                (target as ExchangeAmountActivity).presenter.updateToAmount()
            }
            // Shows the error through the presenter's view without changing either amount.
            4 -> {
                (target as ExchangeAmountActivity).presenter.view.showExchangeError()
            }
            // The block runs inside presenter.run, so bare names such as walletFrom, view,
            // analytics and disposables resolve to presenter members.
            5 -> {
                (target as ExchangeAmountActivity)
                        .presenter.run {
                            // A return here leaves invoke itself, so a missing wallet is reported
                            // before any progress is shown.
                            val walletFrom = walletFrom ?: run {
                                view.showFromWalletError()
                                return
                            }
                            val walletTo = walletTo ?: run {
                                view.showToWalletError()
                                return
                            }
                            // With no amount for the active direction, the method returns silently
                            // and nothing is sent.
                            if (direction == Direction.FROM && fromAmount == null) return
                            if (direction == Direction.TO && toAmount == null) return
                            // Only TO takes the destination amount, while FROM or any other
                            // direction takes the source amount; for example, direction TO with
                            // toAmount.amount 0.5 gives 0.5. The inner amount may still be null.
                            val amount = if (direction == Direction.TO) toAmount?.amount else fromAmount?.amount
                            val walletFromCurrency = walletFrom.currencyCode()
                            val walletToCurrency = walletTo.currencyCode()
                            val params = Bundle().apply {
                                putString("currency_from", walletFromCurrency)
                                putString("currency_to", walletToCurrency)
                            }
                            // The event is logged before validation, so it fires even when
                            // validation or the exchange later fails.
                            analytics().logEvent("exchange_processing_next", params)
                            // Each presenter value is read once into a local, so the fee check,
                            // the exchange action and both handlers all get the same values.
                            val valueFrom = valueFrom
                            val valueTo = valueTo
                            // ethFeeStr is null when feeProvider is null, and it serves both the
                            // Ethereum and the token wallet checks below.
                            val ethFeeStr = feeProvider?.fee()
                            val btcFeeStr = btcFee
                            val exchangeData = exchangeData
                            val bchFeeStr = bchFee
                            val dogeFeeStr = dogeFee
                            val btcvFeeStr = btcvFee
                            val bnbFeeStr = bnbFee
                            // Progress appears only after all of the early checks above have
                            // passed.
                            view.showProgress()
                            // Validation depends on the coin of the source wallet; a missing fee counts as zero
                            val validateObservable = when (walletFrom) {
                                is BitcoinWallet -> validateExchangeDataUseCase.btcFee.calculate(
                                        walletFrom.config,
                                        valueFrom,
                                        btcFeeStr ?: BigDecimal.ZERO,
                                        null
                                )
                                is EthereumWallet -> validateExchangeDataUseCase.ethFee.calculate(
                                        valueFrom,
                                        ethFeeStr ?: BigDecimal.ZERO,
                                        walletFrom,
                                        null
                                )
                                is TokenWallet -> validateExchangeDataUseCase.tokenFee.calculate(
                                        walletFrom,
                                        valueFrom,
                                        ethFeeStr ?: BigDecimal.ZERO,
                                        null
                                )
                                is MemoWallet -> validateExchangeDataUseCase.memoFee.calculate(
                                        walletFrom.memoAddress,
                                        valueFrom,
                                        null
                                )
                                is MemoTokenWallet -> validateExchangeDataUseCase.memoTokenFee.calculate(
                                        walletFrom.memoAddress,
                                        walletFrom.tokenAddress,
                                        valueFrom,
                                        null
                                )
                                is BitcoinCashWallet -> validateExchangeDataUseCase.bchFee.calculate(
                                        valueFrom,
                                        bchFeeStr ?: BigDecimal.ZERO,
                                        null
                                )
                                is DogecoinWallet -> validateExchangeDataUseCase.dogeFee.calculate(
                                        valueFrom,
                                        dogeFeeStr ?: BigDecimal.ZERO,
                                        null
                                )
                                is BitcoinVaultWallet -> validateExchangeDataUseCase.btcvFee.calculate(
                                        walletFrom.config,
                                        valueFrom,
                                        btcvFeeStr ?: BigDecimal.ZERO,
                                        null
                                )
                                is BinanceWallet -> validateExchangeDataUseCase.bnbFee.calculate(
                                        walletFrom.symbol,
                                        valueFrom,
                                        bnbFeeStr ?: BigDecimal.ZERO
                                )
                                else -> throw IllegalStateException("Unsupported wallet type")
                            }
                            // The exchange action runs only after the fee check completes, and an
                            // error from either step goes to ErrorMapper, which supplies the
                            // Completable to continue with. Results are observed on the main
                            // thread and reach ExchangeSuccessHandler or ExchangeErrorHandler, and
                            // the subscription is passed to bind with the presenter's disposables.
                            validateObservable
                                    .andThen(Completable.fromAction(ExchangeAction(
                                            valueFrom,
                                            amount,
                                            valueTo,
                                            exchangeData
                                    )))
                                    .onErrorResumeNext(ErrorMapper(validateExchangeDataUseCase))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(ExchangeSuccessHandler(this, exchangeData, walletFrom, walletTo, valueFrom), ExchangeErrorHandler(this, walletFrom))
                                    .bind(disposables)
                        }
            }
            // Forces the FROM direction, records it as the user's choice, then refreshes.
            6 -> {
                (target as ExchangeAmountActivity).presenter.run {
                    direction = Direction.FROM
                    userChangedDirection = true
                    refresh()
                }
            }
            // Hands the swap to the presenter.
            7 -> {
                (target as ExchangeAmountActivity).presenter.onSwap()
            }
            else -> throw NullPointerException()
        }
    }
}
