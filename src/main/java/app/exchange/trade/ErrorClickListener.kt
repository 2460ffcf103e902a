/*
 * Hides the error card before running the wrapped click action.
 */
package app.exchange.trade

class ErrorClickListener(
    private val onClick: () -> Unit,
    private val fragment: TradeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideErrorMessage()
        onClick()
    }
}
