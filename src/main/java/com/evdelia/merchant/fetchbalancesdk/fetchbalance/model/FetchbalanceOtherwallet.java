package com.evdelia.merchant.fetchbalancesdk.fetchbalance.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class holds the json other wallets information.
 */
public class FetchbalanceOtherwallet {

    /**
     * All three values are kept as strings, exactly as received, with no numeric parsing. Each
     * field and its accessors carry the same key, so Jackson binds them as one property.
     */
    @JsonProperty("FBALANCE")
    private String fBALANCE;
    @JsonProperty("WALLETNAME")
    private String wALLETNAME;
    @JsonProperty("BALANCE")
    private String bALANCE;

    /**
     * @return fBALANCE.
     */
    @JsonProperty("FBALANCE")
    public String getFBALANCE() {
        return fBALANCE;
    }

    /**
     * Sets the FBALANCE.
     *
     * @param fBALANCE
     */
    @JsonProperty("FBALANCE")
    public void setFBALANCE(String fBALANCE) {
        this.fBALANCE = fBALANCE;
    }

    /**
     * @return WALLETNAME.
     */
    @JsonProperty("WALLETNAME")
    public String getWALLETNAME() {
        return wALLETNAME;
    }

    /**
     * Sets the WALLETNAME.
     *
     * @param wALLETNAME
     */
    @JsonProperty("WALLETNAME")
    public void setWALLETNAME(String wALLETNAME) {
        this.wALLETNAME = wALLETNAME;
    }

    /**
     * @return bALANCE.
     */
    @JsonProperty("BALANCE")
    public String getBALANCE() {
        return bALANCE;
    }

    /**
     * Sets the BALANCE.
     *
     * @param bALANCE
     */
    @JsonProperty("BALANCE")
    public void setBALANCE(String bALANCE) {
        this.bALANCE = bALANCE;
    }
}
