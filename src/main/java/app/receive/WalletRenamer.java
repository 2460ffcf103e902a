/*
 * Given the next account index, names and indexes the given ETH wallet or token, stores it through
 * WalletSendService.transfer, and emits the same wallet once storing completes.
 */
package app.receive;

import io.reactivex.functions.Function;

import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.usecase.WalletSendService;
import kotlin.text.StringsKt;

public final class WalletRenamer<T, R> implements o0.b.d0.j {
  @Override
  public Object apply(Object o) {
    Integer accountIndex = (Integer) o;
    String name;
    // Index 1 drops "%s" from the template; a template "Account %s" gives "Account " for 1 and
    // "Account 3" for 3.
    if (accountIndex.intValue() == 1) {
      name = StringsKt.replace(this.nameTemplate, "%s", "", false);
    } else {
      name = String.format(this.nameTemplate, String.valueOf(accountIndex.intValue()));
    }

    Coin current = this.wallet;
    // Other coin types keep their index and description but are still stored below.
    if (current instanceof EthWallet) {
      ((EthWallet) current).accountIndex = accountIndex;
      this.wallet.setDescription(name);
    } else if (current instanceof EthToken) {
      ((EthToken) current).accountIndex = accountIndex;
      this.wallet.setDescription(name);
    }

    WalletSendService service = this.presenter.insertWalletUseCase;
    // toSingleDefault emits current, the same object, once the transfer completes.
    return service.transfer(this.wallet, true).toSingleDefault(current);
  }

  public WalletRenamer(ReceivePresenter presenter, String nameTemplate, Coin wallet) {
    this.presenter = presenter;
    this.nameTemplate = nameTemplate;
    this.wallet = wallet;
  }

  public final ReceivePresenter presenter;
  public final String nameTemplate;
  public final Coin wallet;
}
