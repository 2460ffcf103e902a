/*
 * Writes the fee dialog's five inputs into a Bundle under fixed string keys when invoked with that
 * Bundle. The inputs are the fee list, selected level, amount, send-all flag and wallet.
 */
package app.fee.list.dialog;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.BtcvWallet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import r0.s.c.j;
import r0.s.c.l;

public final class FeeBundleWriter extends l implements r0.s.b.l<Bundle, Unit> {
  public final int $selectedLevel;
  public final List $feeList;
  public final BigDecimal $amount;
  public final boolean $sendAll;
  public final BtcvWallet $wallet;

  public FeeBundleWriter(List list, int selectedLevel, BigDecimal bigDecimal, boolean sendAll, BtcvWallet btcvWallet) {
    super(1);
    this.$feeList = list;
    this.$selectedLevel = selectedLevel;
    this.$amount = bigDecimal;
    this.$sendAll = sendAll;
    this.$wallet = btcvWallet;
  }

  @Override
  public Unit invoke(Bundle bundle) {
    Bundle bundle2 = bundle;
    j.e(bundle2, "$receiver");
    // A new ArrayList is built from the captured list because putParcelableArrayList takes an
    // ArrayList, whatever list type was passed in.
    bundle2.putParcelableArrayList("fee_list", new ArrayList(this.$feeList));
    bundle2.putInt("selected_level", this.$selectedLevel);
    // The BigDecimal amount goes in as a Serializable, so a reader must fetch it with
    // getSerializable and cast it back.
    bundle2.putSerializable("amount", this.$amount);
    bundle2.putBoolean("send_all", this.$sendAll);
    AppExtensionsKt.putWalletToBundle(bundle2, "wallet", this.$wallet);
    return Unit.INSTANCE;
  }
}
