/*
 * Runs when the send completes and opens the confirmation view with the presenter's amount, note,
 * wallet and fee, plus the address captured at click time.
 */
package app.send.amount4;

public final class NoteSubmitAction implements io.reactivex.functions.Action {
    public final AmountPresenter $presenter;
    public final String $text;

    @Override
    public final void run() {
        ((SendView) $presenter.C).showConfirmView($presenter.cryptoValue, $presenter.note, $text, $presenter.wallet, $presenter.fee);
    }

    /**
     * text is the address passed in by sendClick.
     */
    public NoteSubmitAction(AmountPresenter amountPresenter, String text) {
        super();
        $presenter = amountPresenter;
        $text = text;
    }
}
