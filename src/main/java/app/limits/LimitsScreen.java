/*
 * Gives the MVP framework a single binding for LimitsActivity. Through it the framework creates a
 * LimitsPresenter from the activity's intent extras and then stores that presenter in the
 * activity's presenter field.
 */
package app.limits;

import android.app.Activity;
import android.os.Parcelable;

import app.wallet.auth.DailyLimit;
import app.wallet.model2.FiatCurrency;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.limits.LimitsActivity;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

/**
 * Привязывает LimitsPresenter к LimitsActivity.
 */
public class LimitsScreen extends g<LimitsActivity> {

  public class PresenterBinding extends a {

    public PresenterBinding() {
      super("presenter", PresenterType.LOCAL, null, LimitsPresenter.class);
    }

    @Override
    public void a(Object view, d presenter) {
      final LimitsActivity limitsView = (LimitsActivity) view;
      limitsView.presenter = (LimitsPresenter) presenter;
    }

    @Override
    public d b(Object view) {
      LimitsActivity limitsSellView = (LimitsActivity) view;
      // The keys "limit" and "initial_data" must match what the launching code puts in the intent,
      // because the presenter's constructor calls getLimitInUsd on the limit.
      DailyLimit limit = limitsSellView.getIntent().getParcelableExtra("limit");
      j.c(limit);
      FiatCurrency currency = limitsSellView.getIntent().getParcelableExtra("initial_data");
      j.c(currency);
      return new LimitsPresenter(limit, currency);
    }
  }

  @Override
  public List<a<LimitsActivity>> a() {
    List<a<LimitsActivity>> list = new ArrayList<>(1);
    list.add(new PresenterBinding());
    return list;
  }

}
