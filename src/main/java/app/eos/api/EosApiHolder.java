package app.eos.api;

/**
 * Holds the EOS API service.
 */
public final class EosApiHolder {

    /**
     * Set once in the constructor; the holder offers no way to replace it.
     */
    public final EosApiService apiService;

    public EosApiHolder(EosApiService eosApiService) {
        super();
        this.apiService = eosApiService;
    }
}
