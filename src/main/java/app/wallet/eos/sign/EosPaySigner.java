/*
 * Mapping step that turns an EOS private key into a Completable for the EOS pay wallet flow. It
 * builds an order payload from the auth token, the key's public key, the stored push token and a
 * second public key. The payload's JSON is encrypted with AES-CBC under parameters built from the
 * stored auth token, then sent hex-encoded together with the Android id number. The server reply
 * is then checked, the chain waits for a ValidationResult on the event bus, and only a valid
 * result creates the wallet.
 */
package app.wallet.eos.sign;

import app.analytics.AnalyticsTracker;
import app.crypto.key.EosPrivateKey;
import app.eos.api.EosApiService;
import app.model.request.ImeiPayload;
import app.model.request.OrderCreatePayload;
import app.ui.AesKeyParams;

import com.google.gson.Gson;

import javax.crypto.Cipher;

import o0.b.d0.j;

public final class EosPaySigner<T, R> implements j {
    public final String $pubKey;
    public final EosPayComponents $this_createEosWallet;
    public final String authToken;

    public EosPaySigner(EosPayComponents eosPayComponents, String authToken, String pubKey) {
        this.$this_createEosWallet = eosPayComponents;
        this.authToken = authToken;
        this.$pubKey = pubKey;
    }

    @Override
    public Object apply(Object o) throws Exception {
        EosPrivateKey eosPrivateKey = (EosPrivateKey) o;
        r0.s.c.j.e(eosPrivateKey, "eosPrivateKey");
        String token = this.authToken;
        // This holds the string form of the private key's public key.
        String wif = eosPrivateKey.publicKey.toString();
        String ptoken = this.$this_createEosWallet.preferencesHelper.prefs.getPushToken();
        OrderCreatePayload payload = new OrderCreatePayload(token, wif, ptoken, this.$pubKey);
        String aesKey = this.$this_createEosWallet.preferencesHelper.prefs.getAuthToken();
        AesKeyParams aesKeyParams = new AesKeyParams(aesKey);
        String json = new Gson().toJson(payload);
        r0.s.c.j.d(json, "Gson().toJson(payload)");
        byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
        r0.s.c.j.d(bytes, "(this as java.lang.String).getBytes(charset)");
        r0.s.c.j.e(bytes, "text");
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE, and the key and IV come from the AesKeyParams built above
        // from the stored auth token.
        instance.init(1, aesKeyParams.key, aesKeyParams.iv);
        byte[] doFinal = instance.doFinal(bytes);
        r0.s.c.j.d(doFinal, "cipher.doFinal(text)");
        EosApiService eosApiService = this.$this_createEosWallet.eosApiService;
        String androidIdNumber = app.analytics.AppExtensionsKt.getAndroidIdNumber(this.$this_createEosWallet.context);
        r0.s.c.j.f(doFinal, "$this$hex");
        String hex = app.analytics.AppExtensionsKt.toHex(doFinal);
        r0.s.c.j.b(hex, "HexUtils.toHex(this)");
        // The order of these steps matters. ResponseChecker fails the chain on an unsuccessful
        // reply, so FilterResultMapper only subscribes to the event bus after a successful order.
        return eosApiService.createOrder(new ImeiPayload(androidIdNumber, hex)).doOnSuccess(ResponseChecker.INSTANCE).flatMap(new FilterResultMapper<>(this)).flatMapCompletable(new SignatureRequestMapper<>(this, eosPrivateKey));
    }
}
