/*
 * Maps a chain status reply, reading snake_case and lower-case keys into camelCase fields. It
 * inherits error and status from ApiResponse. Only blocks has a getter. Difficulty and
 * verification progress are BigDecimal so their decimal text stays exact.
 */
package app.btc.model;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public final class BlockchainInfo extends ApiResponse {
    @SerializedName("mediantime")
    private Long medianTime;
    @SerializedName("chain")
    private String chain;
    @SerializedName("pruned")
    private Boolean pruned;
    @SerializedName("size_on_disk")
    private Long sizeOnDisk;
    /**
     * getBlocks returns null when the key is missing, so check it before unboxing.
     */
    @SerializedName("blocks")
    private Long blocks;
    @SerializedName("difficulty")
    private BigDecimal difficulty;
    @SerializedName("chainwork")
    private String chainWork;
    @SerializedName("warnings")
    private String warnings;
    @SerializedName("headers")
    private Long headers;
    @SerializedName("verificationprogress")
    private BigDecimal verificationProgress;
    @SerializedName("initialblockdownload")
    private Boolean initialBlockDownload;
    @SerializedName("bestblockhash")
    private String bestBlockHash;

    public final Long getBlocks() {
        return this.blocks;
    }
}
