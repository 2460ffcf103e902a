/*
 * Orders MnemonicWord elements by their index through compareNullsFirst; MnemonicSampler uses it
 * to sort its sample by mnemonic position.
 */
package app.mnemonic.logout;

import app.mnemonic.model.MnemonicWord;
import app.analytics.AppExtensionsKt;

import java.util.Comparator;

public final class WordIndexComparator<T> implements Comparator<T> {
    public final int compare(T first, T second) {
        return AppExtensionsKt.compareNullsFirst(((MnemonicWord) first).index, ((MnemonicWord) second).index);
    }
}
