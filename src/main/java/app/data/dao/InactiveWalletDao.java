package app.data.dao;

import app.wallet.keys.InactiveWalletEntity;

import java.util.List;

public interface InactiveWalletDao {

  o0.b.g<List<InactiveWalletEntity>> getAllInactiveWallets();

  o0.b.b_2 insert(InactiveWalletEntity inactiveWalletEntity);

  o0.b.b_2 deleteByName(String name);

  /**
   * Sets one sorting value on every inactive wallet row, with no filter.
   */
  o0.b.b_2 updateSorting(int sorting);
}
