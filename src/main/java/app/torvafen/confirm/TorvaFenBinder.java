package app.torvafen.confirm;

import android.os.Parcelable;

import app.eos.model2.EosAccountResources;

import com.dordeza.android.presentation.screens.settings.eos.buy_ram.TorvaFenScreen;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public class TorvaFenBinder extends com.arellomobile.mvp.PresenterBinder<TorvaFenScreen> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<TorvaFenScreen>> getPresenterFields() {
        // One provider, so one presenter field is bound.
        List<com.arellomobile.mvp.presenter.PresenterField<TorvaFenScreen>> list = new ArrayList<>(1);
        list.add(new TorvaFenPresenterProvider());
        return list;
    }

    public class TorvaFenPresenterProvider extends com.arellomobile.mvp.presenter.PresenterField {
        public TorvaFenPresenterProvider() {
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, TorvaFenPresenter.class);
        }

        @Override
        public void bind(Object obj, com.arellomobile.mvp.MvpPresenter mvpPresenter) {
            ((TorvaFenScreen) obj).presenter = (TorvaFenPresenter) mvpPresenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter providePresenter(Object obj) {
            TorvaFenScreen torvaFenScreen = (TorvaFenScreen) obj;
            // The screen must be started with an EosAccountResources parcelable under this exact
            // key. Any other Parcelable type fails the cast below.
            Parcelable parcelableExtra = torvaFenScreen.getIntent().getParcelableExtra("args account resources");
            j.c(parcelableExtra);
            return new TorvaFenPresenter((EosAccountResources) parcelableExtra);
        }
    }
}
