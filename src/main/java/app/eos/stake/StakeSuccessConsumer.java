/*
 * On a successful push transaction, hides the loading indicator and opens the stake success screen
 * with the CPU and NET strings given at construction and the formatted EOS sum; the transaction
 * model itself is not read.
 */
package app.eos.stake;

import app.eos.model2.PushTransactionModel;

import java.math.BigDecimal;

import io.reactivex.functions.Consumer;

/**
 * Show success operation in view
 */

public final class StakeSuccessConsumer<T> implements Consumer<PushTransactionModel> {

    public final UpdateStakePresenter presenter;
    public final String cpuValue;
    public final String netValue;
    public final BigDecimal eosSumValue;

    @Override
    public void accept(PushTransactionModel pushTransactionModel) {
        presenter.view.hideLoading();
        // Example: 10.500 becomes "10.5", and 10.00 becomes "10" rather than "1E+1", because
        // toPlainString never uses exponent notation.
        presenter.view.navigateToStakeSuccessfulScreen(cpuValue, netValue, eosSumValue.stripTrailingZeros().toPlainString());
    }

    public StakeSuccessConsumer(UpdateStakePresenter presenter, String cpuValue, String netValue, BigDecimal eosSumValue) {
        this.presenter = presenter;
        this.cpuValue = cpuValue;
        this.netValue = netValue;
        this.eosSumValue = eosSumValue;
    }
}
