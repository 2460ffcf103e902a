/*
 * Lists what the check screen can be told: which mnemonic positions to ask for, error states for
 * four fields, clearing, submit state and success.
 */
package app.mnemonic.check;

import app.base.mvp.BaseView;

import java.util.List;

public interface MnemonicCheckView extends BaseView {

	void showThirdWordError(boolean hasError);

	void showFourthWordError(boolean hasError);

	void showIndexes(List<Integer> indexes);

	void clearFields();

	void showSecondWordError(boolean hasError);

	void showMnemonicValid();

	void showFirstWordError(boolean hasError);

	void enableSubmit(boolean enable);
}
