/*
 * Tells the presenter framework how to create SellOrderPresenter for WithdrawConfirmFragment. The
 * binding's b() reads the "sell_transaction" Parcelable from the fragment's arguments, casts it to
 * WithdrawTransactionInfo and builds the presenter from it. Its a() stores that presenter in the
 * fragment's presenter field.
 */
package app.sell.flow;

import android.os.Parcelable;
import com.arellomobile.mvp.presenter.PresenterType;

import app.wallet.model.WithdrawTransactionInfo;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class SellPresenterBinder extends b.c.a.g<WithdrawConfirmFragment> {

    @Override
    public List<b.c.a.k.a<WithdrawConfirmFragment>> a() {
        List<b.c.a.k.a<WithdrawConfirmFragment>> result = new ArrayList<>(1);
        result.add(new SellPresenterBinding());
        return result;
    }

    public class SellPresenterBinding extends b.c.a.k.a {
        public SellPresenterBinding() {
            super("presenter", PresenterType.LOCAL, null, SellOrderPresenter.class);
        }

        @Override
        public b.c.a.d b(Object objectTarget) {
            Parcelable parcelable = ((WithdrawConfirmFragment) objectTarget).requireArguments().getParcelable("sell_transaction");
            j.c(parcelable);
            // The cast throws a ClassCastException if the argument is any other Parcelable type.
            WithdrawTransactionInfo transactionInfo = (WithdrawTransactionInfo) parcelable;
            return new SellOrderPresenter(transactionInfo);
        }

        @Override
        public void a(Object obj, b.c.a.d mvpPresenter) {
            ((WithdrawConfirmFragment) obj).presenter = (SellOrderPresenter) mvpPresenter;
        }

    }
}
