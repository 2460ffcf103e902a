/*
 * Turns one wallet snapshot into a Completable that rebuilds history and then stores the balance.
 * The addresses from the snapshot's inAddresses and outAddresses summaries, its transactions and
 * the wallet go into a HistoryBuilder. That HistoryBuilder is run through AddressListMapper. Only
 * after it completes is the snapshot balance written for the wallet's address type.
 */
package app.brilenor.tx.build;

import io.reactivex.Single;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.AddressSummary;
import app.wallet.model3.BtcvWallet;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class BtcvSendInfoMapper<T, R> implements Function {

  public final BtcvWalletSyncService sendInfoUseCase;
  public final BtcvWallet btcWallet;

  @Override
  public Object apply(Object o) {
    BtcvWalletSyncService.WalletSnapshot t = (BtcvWalletSyncService.WalletSnapshot) o;
    r0.s.c.j.e(t, "info");
    final BtcvWalletSyncService syncService = this.sendInfoUseCase;
    final BtcvWalletSyncService.AddressPair addresses = t.addresses;

    Iterable<AddressSummary> receiveSummaries = addresses.inAddresses;
    // sizeOrDefault only sets the initial capacity; the loop decides the contents.
    ArrayList receiveAddresses = new ArrayList<>(AppExtensionsKt.sizeOrDefault(receiveSummaries, 10));
    for (AddressSummary summary : receiveSummaries) {
      receiveAddresses.add(summary.address);
    }

    Iterable<AddressSummary> changeSummaries = addresses.outAddresses;
    ArrayList changeAddresses = new ArrayList<>(AppExtensionsKt.sizeOrDefault(changeSummaries, 10));
    for (AddressSummary summary : changeSummaries) {
      changeAddresses.add(summary.address);
    }

    List transactions = t.transactions;
    HistoryBuilder callable = new HistoryBuilder<>(receiveAddresses, changeAddresses, transactions, this.btcWallet);
    Completable completable = Single.fromCallable(callable).flatMapCompletable(new AddressListMapper<>(syncService));
    r0.s.c.j.d(completable, "Single.fromCallable {\n  \u2026s(it).onErrorComplete() }");
    // andThen subscribes to the balance update only after the history step completes, so a failure
    // there skips the update. Failures of the update itself are dropped by onErrorComplete.
    return completable.andThen(this.sendInfoUseCase
        .bitcoinVaultGateway.updateBalance(t.balance, this.btcWallet.getAddressType()).onErrorComplete());
  }

  public BtcvSendInfoMapper(BtcvWalletSyncService sendInfoUseCase,
      BtcvWallet btcWallet) {
    this.sendInfoUseCase = sendInfoUseCase;
    this.btcWallet = btcWallet;
  }
}
