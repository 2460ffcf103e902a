/*
 * Binds a StakeDetailPresenter to StakeDetailActivity. a() returns a single PresenterProvider,
 * registered for the field named presenter with PresenterType.LOCAL. Its b creates the presenter
 * from the activity's intent extras, and its a stores the presenter in the activity's presenter
 * field.
 */
package app.stake.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.arellomobile.mvp.presenter.PresenterType;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;
import app.wallet.stake.Stake;

import com.dordeza.android.presentation.screens.stake.StakeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class StakeDetailPresenters extends b.c.a.g<StakeDetailActivity> {
	
	@Override public List<b.c.a.k.a<StakeDetailActivity>> a() {
		List<b.c.a.k.a<StakeDetailActivity>> bindings = new ArrayList<>(1);
		
		bindings.add(new PresenterProvider());
		
		return bindings;
	}
	
	public class PresenterProvider extends b.c.a.k.a {
		public PresenterProvider() { super("presenter", PresenterType.LOCAL, null, StakeDetailPresenter.class); }
		
		@Override public void a(Object target, b.c.a.d presenter) { ((StakeDetailActivity) target).presenter = (StakeDetailPresenter) presenter; }
		@Override public b.c.a.d b(Object target) {
			Activity activity = (StakeDetailActivity) target;
			
			Intent intent = activity.getIntent();
			Bundle bundle = intent.getExtras();
			
			// Creation fails with IllegalArgumentException when the extras bundle, the parcelable
			// under args_stake, or the wallet under args_wallet is missing, so the activity must
			// be started with both extras.
			if (bundle == null) {
				throw new IllegalArgumentException();
			}
			
			Stake stake = bundle.getParcelable("args_stake");
			if (stake == null) {
				throw new IllegalArgumentException();
			}
			
			Coin wallet = AppExtensionsKt.getWallet(activity.getIntent(), "args_wallet");
			if (wallet == null) {
				throw new IllegalArgumentException("wallet must not be null");
			}
			
			return new StakeDetailPresenter(stake, wallet);
		}
	}
}
