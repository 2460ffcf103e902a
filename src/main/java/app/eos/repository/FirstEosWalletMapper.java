package app.eos.repository;

import com.wallet.app.data.source.local.entity.eos.EosWalletEntity;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

/**
 * Returns the first stored wallet. An empty list throws NoSuchElementException, which fails
 * deleteToken.
 */
public final class FirstEosWalletMapper<T, R> implements Function<List<EosWalletEntity>, EosWalletEntity> {
    public static final FirstEosWalletMapper INSTANCE = new FirstEosWalletMapper<>();

    @Override
    public EosWalletEntity apply(List<EosWalletEntity> list) {
        return CollectionsKt.first(list);
    }
}
