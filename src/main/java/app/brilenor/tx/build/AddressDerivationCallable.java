/*
 * Derives at most one address string for an address type. It takes key 0 from the key chain that
 * keyProvider's repository returns and regroups the bytes from key.f() into 5-bit values. It then
 * puts a zero value in front and encodes the result with AddressDecoder for
 * RoyaleNetwork.instance. A null key chain yields an empty list.
 */
package app.brilenor.tx.build;

import app.analytics.AppExtensionsKt;
import app.bitflag.KeyChain;
import app.royale.address.AddressDecoder;
import app.royale.network.RoyaleNetwork;
import app.royale.script.ScriptOpcodes;
import app.wallet.model3.BtcvWallet;

import com.dordeza.android.core.crypto.ECKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import com.google.common.base.Preconditions;

public final class AddressDerivationCallable<V> implements Callable<List> {
  public final BtcvKeyProvider keyProvider;
  public final BtcvWallet.AddressType addressType;

  @Override
  public List call() {
    ArrayList addresses = new ArrayList<>();

    final KeyChain keyChain = keyProvider.walletsRepository.getTransactionList(addressType);
    if (keyChain != null) {
      ECKey key = keyChain.getKey(0);

      RoyaleNetwork btcParams = RoyaleNetwork.instance;
      r0.s.c.j.f(btcParams, "params");
      r0.s.c.j.f(key, "key");
      // Guava's checkArgument throws IllegalArgumentException when key.h() is false, so no address
      // is produced for such a key.
      Preconditions.checkArgument(key.h(), "only compressed keys allowed");
      final byte[] hash = key.f();

      r0.s.c.j.f(btcParams, "params");
      r0.s.c.j.f(hash, "hash");
      // Regroup the key hash from 8-bit into 5-bit values
      final byte[] bytes5Bit = AppExtensionsKt.convertBits(hash, 0, hash.length, 8, 5, true);

      final byte[] pubKey = new byte[bytes5Bit.length + 1];

      ScriptOpcodes opcodes = ScriptOpcodes.instance;
      // The condition is the constant true, so this check never throws.
      Preconditions.checkArgument(true, "encodeToOpN called for " + 0 + " which we cannot encode in an opcode.");
      pubKey[0] = (byte) 0;

      System.arraycopy(bytes5Bit, 0, pubKey, 1, bytes5Bit.length);

      addresses.add(new AddressDecoder(btcParams, pubKey).encode());
    }

    return addresses;
  }

  public AddressDerivationCallable(
      BtcvKeyProvider keyProvider,
      BtcvWallet.AddressType addressType) {
    this.keyProvider = keyProvider;
    this.addressType = addressType;
  }
}
