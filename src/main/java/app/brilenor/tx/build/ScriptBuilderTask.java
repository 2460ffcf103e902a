/*
 * Builds, when called, a list holding at most one encoded address: the first key of the key chain
 * fetched for the given address type is hashed, regrouped into 5-bit values and prefixed with
 * version 0, then AddressDecoder encodes it for RoyaleNetwork.
 */
package app.brilenor.tx.build;

import app.bitflag.KeyChain;
import app.analytics.AppExtensionsKt;
import app.royale.network.RoyaleNetwork;
import app.royale.script.ScriptOpcodes;
import app.royale.address.AddressDecoder;
import app.wallet.model3.BtcvWallet;
import com.dordeza.android.core.crypto.ECKey;
import shared.strings.StringConcat;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import com.google.common.base.Preconditions;

public final class ScriptBuilderTask<V> implements Callable {

  public final BtcvWallet.AddressType addressType;

  public final WalletsContext context;

  public ScriptBuilderTask(WalletsContext context, BtcvWallet.AddressType type) {
    this.context = context;
    this.addressType = type;
  }

  @Override
  public Object call() {
    ArrayList arrayList = new ArrayList();
    KeyChain historyPage = this.context.walletsRepository.getHistoryPage(this.addressType);
    // No key chain for this address type leaves the list empty.
    if (historyPage != null) {
      ECKey key = historyPage.getKey(0);
      RoyaleNetwork className = RoyaleNetwork.instance;
      // An uncompressed key throws IllegalArgumentException here, so no address is produced.
      Preconditions.checkArgument(key.isCompressed(), "only compressed keys allowed");
      byte[] f = key.getPubKeyHash();
      // With padding on, a 20-byte hash (160 bits) yields exactly 32 five-bit groups, so bArr
      // below has 33 bytes.
      byte[] convertBits = AppExtensionsKt.convertBits(f, 0, f.length, 8, 5, true);
      // witness version byte followed by the 5-bit groups of the key hash
      byte[] bArr = new byte[convertBits.length + 1];
      ScriptOpcodes instance = ScriptOpcodes.instance;
      Preconditions.checkArgument(true, StringConcat.concat("encodeToOpN called for ", 0, " which we cannot encode in an opcode."));
      bArr[0] = (byte) 0x0;
      System.arraycopy(convertBits, 0, bArr, 0x1, convertBits.length);
      arrayList.add(new AddressDecoder(className, bArr).encode());
    }
    return arrayList;
  }
}
