/*
 * Supplies TorvaFenScreen with one presenter provider. Its b() reads the EosAccountResources that
 * the screen's Intent carries under "args account resources" and builds a TorvaFenPresenter from
 * it. Its a() assigns the given presenter to the screen's presenter field.
 */
package app.torvafen.confirm;

import android.os.Parcelable;
import com.arellomobile.mvp.presenter.PresenterType;

import app.eos.model2.EosAccountResources;

import com.dordeza.android.presentation.screens.settings.eos.buy_ram.TorvaFenScreen;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class TorvaFenBinder extends b.c.a.g<TorvaFenScreen> {

    @Override
    public List<b.c.a.k.a<TorvaFenScreen>> a() {
        List<b.c.a.k.a<TorvaFenScreen>> list = new ArrayList<>(1);
        list.add(new TorvaFenPresenterProvider());
        return list;
    }

    public class TorvaFenPresenterProvider extends b.c.a.k.a {
        public TorvaFenPresenterProvider() {
            super("presenter", PresenterType.LOCAL, null, TorvaFenPresenter.class);
        }

        @Override
        public void a(Object obj, b.c.a.d mvpPresenter) {
            ((TorvaFenScreen) obj).presenter = (TorvaFenPresenter) mvpPresenter;
        }

        @Override
        public b.c.a.d b(Object obj) {
            TorvaFenScreen torvaFenScreen = (TorvaFenScreen) obj;
            // Whoever starts the screen must put the extra under this exact key; a Parcelable of
            // another type makes the cast below throw ClassCastException.
            Parcelable parcelableExtra = torvaFenScreen.getIntent().getParcelableExtra("args account resources");
            j.c(parcelableExtra);
            return new TorvaFenPresenter((EosAccountResources) parcelableExtra);
        }
    }
}
