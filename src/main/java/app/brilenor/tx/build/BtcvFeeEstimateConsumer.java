/*
 * Success callback for the fee-estimate Single. It ignores the wallet it receives and, only when
 * trackEnabled is set, asks the service's ConfigLoader to trigger an update.
 */
package app.brilenor.tx.build;

import io.reactivex.functions.Consumer;

public final class BtcvFeeEstimateConsumer<T> implements Consumer {
  public final BtcvFeeService feeService;
  public final boolean trackEnabled;

  @Override
  public void accept(Object btcvWallet) {
    if (trackEnabled) {
        feeService.sendConfig.triggerUpdate();
    }
  }

  public BtcvFeeEstimateConsumer(BtcvFeeService feeService, boolean trackEnabled) {
    this.feeService = feeService;
    this.trackEnabled = trackEnabled;
  }
}
