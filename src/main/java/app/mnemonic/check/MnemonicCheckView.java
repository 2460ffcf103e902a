package app.mnemonic.check;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * There are four error setters, one per checked word, matching the four typedWords entries.
 */
public interface MnemonicCheckView extends BaseView {

	void showErrorThirdWord(boolean hasError);

	void showErrorFourthWord(boolean hasError);

	void showIndexes(List<Integer> indexes);

	void clearFields();

	void showErrorSecondWord(boolean hasError);

	void showShowMnemonicIsValid();

	void showErrorFirstWord(boolean hasError);

	void enableSubmit(boolean enable);
}
