/*
 * Maps an address record: legacy, slp and cash address strings, script fields and a list of
 * unspent outputs. Only scriptPubKey, legacyAddress and the utxo list have getters. The other
 * fields are parsed but not read here.
 */
package app.btc.model;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AddressInfo {
    @SerializedName("legacyAddress")
    private String legacyAddress;
    @SerializedName("slpAddress")
    private String slpAddress;
    @SerializedName("utxos")
    private List<Utxo> utxos;
    @SerializedName("cashAddress")
    private String cashAddress;
    @SerializedName("scriptPubKey")
    private String scriptPubKey;
    @SerializedName("asm")
    private String asm;

    /**
     * One unspent output carrying satoshis as a Long and amount as a BigDecimal, plus height,
     * txid, vout and confirmations. The getters for txid, satoshis and vout return null when the
     * key is absent, so unbox with care.
     */
    public static final class Utxo {
        @SerializedName("satoshis")
        private Long satoshis;
        @SerializedName("height")
        private Long height;
        @SerializedName("txid")
        private String txid;
        @SerializedName("vout")
        private Integer vout;
        @SerializedName("amount")
        private BigDecimal amount;
        @SerializedName("confirmations")
        private Long confirmations;

        public final String getTxid() {
            return this.txid;
        }

        public final Long getSatoshis() {
            return this.satoshis;
        }

        public final Integer getVout() {
            return this.vout;
        }
    }

    public final String getScriptPubKey() {
        return this.scriptPubKey;
    }

    public final String getLegacyAddress() {
        return this.legacyAddress;
    }

    public final List<Utxo> getUtxos() {
        return this.utxos;
    }
}
