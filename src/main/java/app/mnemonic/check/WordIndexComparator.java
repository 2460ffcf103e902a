/*
 * Orders MnemonicWord values by their index field through compareNullsFirst, which lets
 * RandomWordSelector sort its picks in mnemonic order.
 */
package app.mnemonic.check;

import app.mnemonic.model.MnemonicWord;
import app.analytics.AppExtensionsKt;

import java.util.Comparator;

public final class WordIndexComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T t, T t2) {
		return AppExtensionsKt.compareNullsFirst(((MnemonicWord)t).index, ((MnemonicWord)t2).index);
	}
}
