package app.btc.model;

import java.math.BigDecimal;

import b.i.d.u.c;

/**
 * Only blocks is exposed. difficulty and verificationProgress are BigDecimal, and chainWork is
 * kept as a string.
 */
public final class BlockchainInfo extends ApiResponse {
    @c("mediantime")
    private Long medianTime;
    @c("chain")
    private String chain;
    @c("pruned")
    private Boolean pruned;
    @c("size_on_disk")
    private Long sizeOnDisk;
    @c("blocks")
    private Long blocks;
    @c("difficulty")
    private BigDecimal difficulty;
    @c("chainwork")
    private String chainWork;
    @c("warnings")
    private String warnings;
    @c("headers")
    private Long headers;
    @c("verificationprogress")
    private BigDecimal verificationProgress;
    @c("initialblockdownload")
    private Boolean initialBlockDownload;
    @c("bestblockhash")
    private String bestBlockHash;

    /**
     * Boxed Long; unboxing a null into a long throws NullPointerException.
     */
    public final Long getBlocks() {
        return this.blocks;
    }
}
