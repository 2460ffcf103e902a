/*
 * Pairs a static, fixed list of suggested tokens with a BalanceLoader supplied at construction,
 * which the constructor requires to be non-null.
 */
package app.wallet.usecase;

import app.credentials.suggest.BalanceLoader;
import app.wallet.model2.SuggestedToken;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TokenSuggestionsHolder {
  /**
   * Three entries, each an Ethereum-chain contract address in hex. The list is static, so every
   * instance sees the same one.
   */
  public static final List<SuggestedToken> suggestedTokens = r0.n.g.t(new SuggestedToken[]{new SuggestedToken("0xdac17f958d2ee523a2206206994597c13d831ec7", SuggestedToken.ChainType.ETH), new SuggestedToken("0x514910771af9ca656af840dff83e8264ecf986ca", SuggestedToken.ChainType.ETH), new SuggestedToken("0xa0b86991c6218b36c1d19d4a2e9eb0ce3606eb48", SuggestedToken.ChainType.ETH)});
  public final BalanceLoader suggestionsGateway;

  public TokenSuggestionsHolder(BalanceLoader balanceLoader) {
    Intrinsics.checkNotNullParameter(balanceLoader, "suggestionsGateway");
    this.suggestionsGateway = balanceLoader;
  }
}
