package app.brilenor.tx.build;

public final class BtcvFeeEstimateConsumer<T> implements o0.b.d0.d {
  public final BtcvFeeService feeService;
  public final boolean trackEnabled;

  @Override
  public void c(Object btcvWallet) {
    // The wallet argument is ignored; only trackEnabled decides whether an update is triggered.
    if (trackEnabled) {
        feeService.sendConfig.triggerUpdate();
    }
  }

  public BtcvFeeEstimateConsumer(BtcvFeeService feeService, boolean trackEnabled) {
    this.feeService = feeService;
    this.trackEnabled = trackEnabled;
  }
}
