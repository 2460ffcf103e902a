/*
 * Mapping function used by LogoutMnemonicPresenter.loadMnemonic to turn the full word list into
 * the four-word MnemonicWord sample.
 */
package app.mnemonic.logout;

import app.mnemonic.model.MnemonicWord;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import o0.b.d0.j;

// Picks four distinct random words of the mnemonic, ordered by their index.
public final class MnemonicSampler<T, R> implements j {

    public static final MnemonicSampler INSTANCE = new MnemonicSampler<>();

    public final Object apply(Object obj) {
        List list = (List) obj;
        Set linkedHashSet = new LinkedHashSet();
        // A repeated draw makes an equal MnemonicWord that the set ignores, so drawing continues
        // until four distinct indexes are held. Example: draws 7, 2, 7, 10, 0 keep 7, 2, 10 and 0,
        // which are then sorted to 0, 2, 7, 10.
        while (linkedHashSet.size() < 4) {
            int index = kotlin.random.Random.Default.nextInt(list.size());
            linkedHashSet.add(new MnemonicWord(index, (String) list.get(index)));
        }
        return kotlin.collections.CollectionsKt.sortedWith(linkedHashSet, new WordIndexComparator<>());
    }
}
