/*
 * Lists one presenter binding for SendConfirmActivity. Its b(target) builds a
 * TransferConfirmPresenter from the activity's confirm_data intent extra. Its a(target, value)
 * stores the given presenter in the activity's presenter field. TransferConfirmPresenter is the
 * presenter that the send consumers, mappers and handlers in this package hold and call back into.
 */
package app.send;

import app.send.model.ConfirmData;
import com.dordeza.android.presentation.screens.send.confirm.SendConfirmActivity;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public class SendConfirmProvider extends b.c.a.g<SendConfirmActivity> {

    @Override
    public List<b.c.a.k.a<SendConfirmActivity>> a() {
        List<b.c.a.k.a<SendConfirmActivity>> list = new ArrayList<>(1);
        list.add(new SendConfirmBinding());
        return list;
    }

    public class SendConfirmBinding extends b.c.a.k.a {

        public SendConfirmBinding() {
            super("presenter", PresenterType.LOCAL, null, TransferConfirmPresenter.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void a(Object target, b.c.a.d value) {
            SendConfirmActivity t = (SendConfirmActivity) target;
            TransferConfirmPresenter x = (TransferConfirmPresenter) value;
            t.presenter = x;
        }

        @Override
        @SuppressWarnings("unchecked")
        public b.c.a.d b(Object target) {
            SendConfirmActivity t = (SendConfirmActivity) target;
            // The ConfirmData extra is looked up again for each of the ten arguments, all under
            // the same key. If confirm_data is absent, getParcelableExtra returns null and the
            // first field read throws NullPointerException. A value of another type throws
            // ClassCastException.
            return new TransferConfirmPresenter(((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).wallet, ((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).amount, ((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).addressTo, ((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).btcFeeAmount, ((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).ethFee, ((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).memo, ((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).ethWallet, ((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).sendAll, ((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).bnbFee, ((ConfirmData) t.getIntent().getParcelableExtra("confirm_data")).xdcFee);

        }
    }
}
