package app.memo;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

/**
 * Supplies the only presenter for MemoFragment, which ends up in the fragment's presenter field.
 */
public class MemoPresenterBinder extends PresenterBinder<MemoFragment> {

	@Override
	public List<PresenterField<MemoFragment>> getPresenterFields() {
		List<PresenterField<MemoFragment>> presenters = new ArrayList<>(1);

		presenters.add(new MemoPresenterProvider());

		return presenters;
	}

	public class MemoPresenterProvider extends PresenterField {

		public MemoPresenterProvider() {
			super("presenter", PresenterType.LOCAL, null, MemoPresenter.class);
		}

		@Override
		public void bind(Object target, MvpPresenter presenter) {
			((MemoFragment) target).presenter = (MemoPresenter) presenter;
		}

		@Override
		public MvpPresenter providePresenter(Object instance) {
			// With no arguments bundle or no "memo" key, the presenter gets a null memo and shows
			// nothing.
			Bundle bundle = ((MemoFragment) instance).getArguments();
			String memo = bundle != null ? bundle.getString("memo") : null;

			return new MemoPresenter(memo);
		}
	}
}
