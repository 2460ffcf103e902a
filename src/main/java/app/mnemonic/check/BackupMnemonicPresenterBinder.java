/*
 * Supplies a single provider that creates a MnemonicCheckPresenter for BackupMnemonicActivity,
 * registered under the tag "presenter" as LOCAL. It stores the result in the activity's presenter
 * field.
 */
package app.mnemonic.check;

import com.arellomobile.mvp.presenter.PresenterType;
import com.dordeza.android.presentation.screens.mnemonic.backup.BackupMnemonicActivity;

import java.util.ArrayList;
import java.util.List;

public class BackupMnemonicPresenterBinder extends b.c.a.g<BackupMnemonicActivity> {

	@Override
	public List<b.c.a.k.a<BackupMnemonicActivity>> a() {
		List<b.c.a.k.a<BackupMnemonicActivity>> presenters = new ArrayList<>(1);

		presenters.add(new BackupMnemonicPresenterProvider());

		return presenters;
	}

	public class BackupMnemonicPresenterProvider extends b.c.a.k.a {

		public BackupMnemonicPresenterProvider() {
			super("presenter", PresenterType.LOCAL, null, MnemonicCheckPresenter.class);
		}

		@Override
		public void a(Object target, b.c.a.d presenter) {
			((BackupMnemonicActivity) target).presenter = (MnemonicCheckPresenter) presenter;
		}

		/**
		 * The instance argument is never read, and every call returns a new presenter built with
		 * no arguments.
		 */
		@Override
		public b.c.a.d b(Object instance) {

			return new MnemonicCheckPresenter();
		}
	}
}
