/*
 * Writes the send screen's inputs into the Bundle passed to invoke. The keys wallet, value_info
 * and initial_data are the ones SendPresenterBinder reads back from the fragment's arguments to
 * build SendPresenter.
 */
package app.send.amount3;

import android.os.Bundle;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.BchWallet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendArgsBundler extends Lambda implements Function1 {
  public SendArgsBundler(BchWallet wallet, FieldValueInfo valueInfo, InitialSendData initialData) {
    super(1);
    this.wallet = wallet;
    this.valueInfo = valueInfo;
    this.initialData = initialData;
  }

  public final BchWallet wallet;
  public final FieldValueInfo valueInfo;
  public final InitialSendData initialData;

  @Override public Object invoke(Object obj) {
    Bundle bundle = (Bundle) obj;
    r0.s.c.j.e(bundle, "$receiver");
    bundle.putParcelable("wallet", wallet);
    bundle.putParcelable("value_info", valueInfo);
    bundle.putString("wallet_id", wallet.getKey());
    InitialSendData it = initialData;
    // initial_data is left out when there is none, so getParcelable on the reading side yields
    // null and the presenter starts without initial data.
    if (it != null) {
      bundle.putParcelable("initial_data", it);
    }
    return Unit.INSTANCE;
  }
}
