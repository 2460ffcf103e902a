package app.codec.base.spec;

import com.dordeza.android.core.crypto.ECKey;

/** PrivateKey2 under the name that the Dogecoin wallet loader uses. */
public final class PrivateKey extends PrivateKey2 {
    public PrivateKey(ECKey ecKey, CodecSpec network) {
        super(ecKey, network);
    }
}
