/*
 * Shows the fiat total of the regular option: the presenter subscribes it to the fee calculated at
 * the level-1 rate and passes each TotalFee's fiat amount and name to the view.
 */
package app.fee.select;

public final class FeeFiatDisplayer<T> implements io.reactivex.functions.Consumer {
    public final FeeSelectionPresenter presenter;

    public FeeFiatDisplayer(FeeSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object totalFiat) {
        presenter.viewState.showRegularTotalFee(
                ((FeeSelectionPresenter.TotalFee) totalFiat).feeInFiat,
                ((FeeSelectionPresenter.TotalFee) totalFiat).fiatName);
    }
}
