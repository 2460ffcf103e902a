/*
 * Takes the first stored wallet row for updateWallet, throwing NoSuchElementException on an empty
 * list.
 */
package app.eos.repository;

import app.eos.db.model.EosWallet;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class FirstEosWalletMapper<T, R> implements Function<List<EosWallet>, EosWallet> {
    public static final FirstEosWalletMapper INSTANCE = new FirstEosWalletMapper<>();

    @Override
    public EosWallet apply(List<EosWallet> list) {
        return CollectionsKt.first(list);
    }
}
