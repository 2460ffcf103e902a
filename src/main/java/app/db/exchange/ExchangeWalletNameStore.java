package app.db.exchange;

import java.util.List;

import o0.b.g;

import app.exchange.model4.ExchangeRecord;

/**
 * Store contract for ExchangeRecord lists. Lookups take the credential id as a string.
 */
public interface ExchangeWalletNameStore {
    g<List<ExchangeRecord>> getByCredentialId(String credentialId);

    o0.b.b_2 insertAll(List<ExchangeRecord> list);

    g<List<ExchangeRecord>> getAll();
}
