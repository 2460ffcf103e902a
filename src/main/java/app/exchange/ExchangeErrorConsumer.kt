/*
 * Handles a failed exchange step by hiding progress and then picking a view reaction from the
 * error's type. Most validation errors map to one view call. A stale rate recomputes the amounts.
 * Errors outside the listed types only have their stack trace printed. It receives errors as an
 * RxJava Consumer and reads and changes state held by the presenter it is given.
 */
package app.exchange

import app.exchange.transactions.TxValidationUseCases
import app.wallet.model3.Coin
import app.wallet.model3.TonWallet
import io.reactivex.functions.Consumer

class ExchangeErrorConsumer(
    val presenter: ExchangePresenter,
    val wallet: Coin
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Progress is hidden first for every error, including ones that match no branch.
        presenter.view.hideProgress()
        when (error) {
            is TxValidationUseCases.InvalidAmountError -> presenter.view.hideKeyboard()
            is TxValidationUseCases.ZeroFeeError -> presenter.view.showNetworkError()
            is TxValidationUseCases.InvalidRateError -> presenter.view.showEmptyState()
            is TxValidationUseCases.MissingRateError -> presenter.view.showDone()
            is TxValidationUseCases.InvalidTxError -> presenter.view.onClose()
            is TxValidationUseCases.InvalidTokenError -> presenter.view.clearInput()
            is TxValidationUseCases.InvalidAddressError -> presenter.view.showMessage(wallet.shortName)
            is TxValidationUseCases.StaleRateError -> {
                presenter.view.showInfo()
                // If the user typed the amount, the current source value goes back through
                // setFromValue so it is worked out again. Otherwise the focused field's amounts
                // are reset and its focus is applied again.
                if (presenter.isUserInput) {
                    val value = presenter.valueFrom.toPlainString()
                    presenter.setFromValue(value, true)
                } else {
                    presenter.resetAmounts(presenter.focusedField)
                    presenter.applyFocus(presenter.focusedField)
                }
            }
            is TxValidationUseCases.InvalidFeeError -> presenter.view.showWalletError(wallet)
            is TxValidationUseCases.UnsupportedCurrencyError -> (presenter.fromWallet as? TonWallet)?.let { presenter.view.showFeeInfo(it) }
            else -> {
                // Unmatched errors get no view reaction beyond the progress being hidden.
                error.printStackTrace()
            }
        }
    }



}
