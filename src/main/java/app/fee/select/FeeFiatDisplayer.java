package app.fee.select;

/**
 * Shows the regular fee's total in fiat. Only feeInFiat and fiatName reach the view.
 */
public final class FeeFiatDisplayer<T> implements o0.b.d0.d {
    public final FeeSelectionPresenter presenter;

    public FeeFiatDisplayer(FeeSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Object totalFiat) {
        presenter.viewState.showRegularTotalFee(
                ((FeeSelectionPresenter.TotalFee) totalFiat).feeInFiat,
                ((FeeSelectionPresenter.TotalFee) totalFiat).fiatName);
    }
}
