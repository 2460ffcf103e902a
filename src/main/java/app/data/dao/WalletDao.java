package app.data.dao;

import app.wallet.keys.TokenLimit;

import java.util.List;

public interface WalletDao {

  /**
   * The lookup takes both the numeric credential id and the profile email.
   */
  o0.b.g<List<TokenLimit>> findWallets(int credentialId, String email);

  o0.b.b_2 insert(TokenLimit tokenLimit);
}
