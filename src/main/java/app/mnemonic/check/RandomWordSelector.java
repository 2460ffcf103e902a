/*
 * Used as the map step in MnemonicCheckPresenter.d(). It turns the loaded word list into a sorted
 * list of MnemonicWord entries, each pairing a chosen index with the word at it.
 */
package app.mnemonic.check;

import app.mnemonic.model.MnemonicWord;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import o0.b.d0.j;

// Picks four distinct random words of the mnemonic, sorted by their index
public final class RandomWordSelector<T, R> implements j {
	public static final RandomWordSelector INSTANCE = new RandomWordSelector<>();

	@Override
	public Object apply(Object o) {
		List mnemonic = (List) o;
		final Set set = new LinkedHashSet<>();
		// Each draw is uniform over 0..size-1, and Kotlin's nextInt throws on an empty list. The
		// loop ends only once the set reports four entries.
		while (set.size() < 4) {
			int index = kotlin.random.Random.Default.nextInt(mnemonic.size());
			set.add(new MnemonicWord(index, (String) mnemonic.get(index)));
		}
		return kotlin.collections.CollectionsKt.sortedWith(set, new WordIndexComparator<>());
	}
}
