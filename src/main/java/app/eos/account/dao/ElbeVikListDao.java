package app.eos.account.dao;

import app.eos.db.model.ElbeVikTransaction;

import java.util.List;

public interface ElbeVikListDao {
  /**
   * Adds the given transaction rows.
   */
  o0.b.b_2 insertItems(List<ElbeVikTransaction> items);

  /**
   * Returns the stored transaction rows.
   */
  o0.b.g<List<ElbeVikTransaction>> getAllItems();

  /**
   * Returns the rows for one account and token address.
   */
  o0.b.g<List<ElbeVikTransaction>> getItems(String accountName, String tokenAddress);
}
