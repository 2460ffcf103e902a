/*
 * Registers one presenter field for SendAmountFragment, tagged presenter and of LOCAL type. The
 * field builds SendPresenter from the fragment's arguments and assigns it to target.presenter.
 */
package app.send.amount3;

import app.send.model.FieldValueInfo;
import app.send.model.InitialSendData;
import app.wallet.model3.BchWallet;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SendPresenterBinder extends b.c.a.g<SendAmountFragment> {

  @Override public List<b.c.a.k.a<SendAmountFragment>> a() {
    ArrayList<b.c.a.k.a<SendAmountFragment>> mvpPresenterFields = new ArrayList<>(1);
    mvpPresenterFields.add(new SendPresenterField());
    return mvpPresenterFields;
  }

  public class SendPresenterField extends b.c.a.k.a<SendAmountFragment> {
    public SendPresenterField() {
      super("presenter", PresenterType.LOCAL, null, SendPresenter.class);
    }

    @Override public void a(SendAmountFragment target, b.c.a.d presenter) {
      target.presenter = (SendPresenter) presenter;
    }

    /**
     * Reads back the entries SendArgsBundler writes. An absent initial_data yields null, which the
     * presenter handles as a start without initial data.
     */
    @Override public b.c.a.d b(SendAmountFragment target) {
      BchWallet wallet = target.requireArguments().getParcelable("wallet");
      r0.s.c.j.c(wallet);
      FieldValueInfo valueInfo = target.requireArguments().getParcelable("value_info");
      r0.s.c.j.c(valueInfo);
      InitialSendData initialData = target.requireArguments().getParcelable("initial_data");
      return new SendPresenter(wallet, valueInfo, initialData);
    }
  }
}
