package app.fee.eth;

import app.fee.eth2.EthFee;

import java.util.List;

/**
 * The ETH fee row's view under the names that EthFeeFragment and EthFeePresenter use; the view
 * state (FeeSelectPresenter) records FeeSelectView's commands, which reach the fragment here.
 */
public interface FeeView extends FeeSelectView {

    default void showFeeList(List<EthFee> feeList, int selectedLevel, String coin) {
        showFeeListView(feeList, selectedLevel, coin);
    }

    default void emitFeeSelected(EthFee ethFee) {
        emitFeeSelectedEvent(ethFee);
    }

    @Override
    default void showFeeListView(List<EthFee> fees, int selectedLevel, String coin) {
        showFeeList(fees, selectedLevel, coin);
    }

    @Override
    default void emitFeeSelectedEvent(EthFee selectedFee) {
        emitFeeSelected(selectedFee);
    }
}
