package app.wallet.usecase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The words of the mnemonic word list that start with the typed word; none for a blank word.
 */
public final class MnemonicSuggestionsCallable<V> implements Callable<List<String>> {
    public final LazyResourceHolder holder;
    public final String word;

    public MnemonicSuggestionsCallable(LazyResourceHolder holder, String word) {
        this.holder = holder;
        this.word = word;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<String> call() {
        List<String> suggestions = new ArrayList<>();
        String prefix = word.trim().toLowerCase();
        if (prefix.isEmpty()) return suggestions;
        for (String candidate : (List<String>) holder.lazyAssets.getValue()) {
            if (candidate.startsWith(prefix)) suggestions.add(candidate);
        }
        return suggestions;
    }
}
