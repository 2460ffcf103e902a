/*
 * Same as FeeFiatDisplayer but for the fast option: the presenter subscribes it to the level-2 fee
 * calculation and sends the fiat total to the view's fast row.
 */
package app.fee.select;

public final class FeeFiatUpdater<T> implements io.reactivex.functions.Consumer {
    public final FeeSelectionPresenter presenter;

    public FeeFiatUpdater(FeeSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object totalFiat) {
        presenter.viewState.showFastTotalFee(
                ((FeeSelectionPresenter.TotalFee) totalFiat).feeInFiat,
                ((FeeSelectionPresenter.TotalFee) totalFiat).fiatName);
    }
}
