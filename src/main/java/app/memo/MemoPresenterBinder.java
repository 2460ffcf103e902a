/*
 * Supplies a single provider that creates a MemoPresenter for a MemoFragment and stores it in the
 * fragment's presenter field.
 */
package app.memo;

import android.os.Bundle;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MemoPresenterBinder extends b.c.a.g<MemoFragment> {

	@Override
	public List<b.c.a.k.a<MemoFragment>> a() {
		List<b.c.a.k.a<MemoFragment>> presenters = new ArrayList<>(1);

		presenters.add(new MemoPresenterProvider());

		return presenters;
	}

	public class MemoPresenterProvider extends b.c.a.k.a {

		public MemoPresenterProvider() {
			super("presenter", PresenterType.LOCAL, null, MemoPresenter.class);
		}

		@Override
		public void a(Object target, b.c.a.d presenter) {
			((MemoFragment) target).presenter = (MemoPresenter) presenter;
		}

		/**
		 * The memo is read from the fragment arguments under the key "memo". With no arguments or
		 * no such key it is null, and MemoPresenter then shows nothing.
		 */
		@Override
		public b.c.a.d b(Object instance) {
			Bundle bundle = ((MemoFragment) instance).getArguments();
			String memo = bundle != null ? bundle.getString("memo") : null;

			return new MemoPresenter(memo);
		}
	}
}
