/*
 * Receives the sorted picks and stores them in the presenter's mnemonicWords for checkWord. It
 * then sends their indexes to the view, clears the fields and disables submit.
 */
package app.mnemonic.check;

import app.mnemonic.model.MnemonicWord;
import app.analytics.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WordIndexesConsumer<T> implements io.reactivex.functions.Consumer {
	@Override
	public void accept(Object o) {
		List words = (List) o;
		this.presenter.mnemonicWords = words;
		MnemonicCheckView view = this.presenter.view;
		// sizeOrDefault only sets the starting capacity, and the list still grows to the word
		// count.
		ArrayList<Integer> indexes = new ArrayList<>(AppExtensionsKt.sizeOrDefault(words, 10));
		Iterator iterator = words.iterator();
		while (true) {
			boolean hasNext = iterator.hasNext();
			// The view is updated only after the whole list is read, in this order: indexes, then
			// clear, then submit disabled.
			if (!hasNext) {
				view.showIndexes(indexes);
				this.presenter.view.clearFields();
				this.presenter.view.enableSubmit(false);
				return;
			}
			Object next = iterator.next();
			indexes.add(((MnemonicWord)next).index);
		}
	}

	public final MnemonicCheckPresenter presenter;

	public WordIndexesConsumer(MnemonicCheckPresenter mnemonicCheckPresenter) {
		presenter = mnemonicCheckPresenter;
	}
}
