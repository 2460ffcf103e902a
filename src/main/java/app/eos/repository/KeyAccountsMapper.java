/*
 * Unwraps the account names from a get_key_accounts response for getTokenSymbols, returning the
 * response's list unchanged.
 */
package app.eos.repository;

import chain.rpc.response.KeyAccountsResponse;

import java.util.List;

import io.reactivex.functions.Function;

public final class KeyAccountsMapper<T, R> implements Function<KeyAccountsResponse, List<String>> {
    public static final KeyAccountsMapper INSTANCE = new KeyAccountsMapper<>();

    @Override
    public List<String> apply(KeyAccountsResponse keyAccountsResponse) {
        return keyAccountsResponse.getAccountNames();
    }
}
