package app.btc.model;

import java.math.BigDecimal;
import java.util.List;

import b.i.d.u.c;

/**
 * scriptPubKey here is a plain string, unlike the nested ScriptPubKey object on AddressTxPage
 * outputs.
 */
public final class AddressInfo {
    @c("legacyAddress")
    private String legacyAddress;
    @c("slpAddress")
    private String slpAddress;
    @c("utxos")
    private List<Utxo> utxos;
    @c("cashAddress")
    private String cashAddress;
    @c("scriptPubKey")
    private String scriptPubKey;
    @c("asm")
    private String asm;

    /**
     * satoshis is a whole Long count while amount is a BigDecimal. Only satoshis, txid and vout
     * have getters.
     */
    public static final class Utxo {
        @c("satoshis")
        private Long satoshis;
        @c("height")
        private Long height;
        @c("txid")
        private String txid;
        @c("vout")
        private Integer vout;
        @c("amount")
        private BigDecimal amount;
        @c("confirmations")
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
