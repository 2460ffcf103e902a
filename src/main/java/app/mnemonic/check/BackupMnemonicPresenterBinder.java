package app.mnemonic.check;

import com.dordeza.android.presentation.screens.mnemonic.backup.BackupMnemonicActivity;

import java.util.ArrayList;
import java.util.List;

public class BackupMnemonicPresenterBinder extends com.arellomobile.mvp.PresenterBinder<BackupMnemonicActivity> {

	@Override
	public List<com.arellomobile.mvp.presenter.PresenterField<BackupMnemonicActivity>> getPresenterFields() {
		List<com.arellomobile.mvp.presenter.PresenterField<BackupMnemonicActivity>> presenters = new ArrayList<>(1);

		presenters.add(new BackupMnemonicPresenterProvider());

		return presenters;
	}

	/**
	 * Fills BackupMnemonicActivity's presenter field with a MnemonicCheckPresenter built without
	 * arguments; nothing is read from the activity.
	 */
	public class BackupMnemonicPresenterProvider extends com.arellomobile.mvp.presenter.PresenterField {

		public BackupMnemonicPresenterProvider() {
			super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, MnemonicCheckPresenter.class);
		}

		@Override
		public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
			((BackupMnemonicActivity) target).presenter = (MnemonicCheckPresenter) presenter;
		}

		@Override
		public com.arellomobile.mvp.MvpPresenter providePresenter(Object instance) {

			return new MnemonicCheckPresenter();
		}
	}
}
