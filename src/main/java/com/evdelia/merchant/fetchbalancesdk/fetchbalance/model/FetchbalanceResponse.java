package com.evdelia.merchant.fetchbalancesdk.fetchbalance.model;

import com.evdelia.merchant.fetchbalancesdk.data.FetchbalanceValidatorFactory;
import com.evdelia.platformsdk.model.money.MoneyRootResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * This class holds the response object for the fetchbalance service.
 */
@Validated(factory = FetchbalanceValidatorFactory.class)
public class FetchbalanceResponse extends MoneyRootResponse {

    /**
     * Keys are upper-case, and every value except OTHERWALLETS is a string. Fields the constructor
     * does not take stay null until a setter or the JSON supplies them.
     */
    @JsonProperty("MESSAGE")
    private String mESSAGE;
    @JsonProperty("FICBALANCE")
    private String fICBALANCE;
    /**
     * This key binds to a single FetchbalanceOtherwallet object, not to a list.
     */
    @JsonProperty("OTHERWALLETS")
    private FetchbalanceOtherwallet oTHERWALLETS;
    @JsonProperty("FRBALANCE")
    private String fRBALANCE;
    @JsonProperty("TYPE")
    private String tYPE;
    @JsonProperty("TXNID")
    private String tXNID;
    @JsonProperty("TXNSTATUS")
    private String tXNSTATUS;
    @JsonProperty("TRID")
    private String tRID;
    @JsonProperty("BALANCE")
    private String bALANCE;
    /**
     * The JSON key contains a hyphen, so it cannot match the Java field name and must be mapped
     * explicitly.
     */
    @JsonProperty("IVR-RESPONSE")
    private String iVRRESPONSE;

    /**
     * Constructor.
     *
     * @param txnstatus txn status of the response.
     * @param message   response message.
     */
    public FetchbalanceResponse(@JsonProperty(required = true, value = "TXNSTATUS") String txnstatus,
                                @JsonProperty(required = true, value = "MESSAGE") String message) {
        // The super constructor takes message first and status second, the reverse of this
        // constructor's parameter order. Both values are also kept in this class's own fields.
        super(message, txnstatus);
        this.mESSAGE = message;
        this.tXNSTATUS = txnstatus;
    }

    /**
     * Returns the message.
     *
     * @return the message.
     */
    @JsonProperty("MESSAGE")
    public String getMESSAGE() {
        return mESSAGE;
    }

    /**
     * Sets the message.
     *
     * @param mESSAGE
     */
    @JsonProperty("MESSAGE")
    public void setMESSAGE(String mESSAGE) {
        // This updates only this class's field. The message passed to the super constructor is not
        // changed here.
        this.mESSAGE = mESSAGE;
    }

    /**
     * @return fICBALANCE.
     */
    @JsonProperty("FICBALANCE")
    public String getFICBALANCE() {
        return fICBALANCE;
    }

    /**
     * Sets the fICBALANCE.
     *
     * @param fICBALANCE
     */
    @JsonProperty("FICBALANCE")
    public void setFICBALANCE(String fICBALANCE) {
        this.fICBALANCE = fICBALANCE;
    }

    /**
     * @return oTHERWALLETS.
     */
    @JsonProperty("OTHERWALLETS")
    public FetchbalanceOtherwallet getOTHERWALLETS() {
        return oTHERWALLETS;
    }

    /**
     * Sets the oTHERWALLETS.
     *
     * @param oTHERWALLETS
     */
    @JsonProperty("OTHERWALLETS")
    public void setOTHERWALLETS(FetchbalanceOtherwallet oTHERWALLETS) {
        this.oTHERWALLETS = oTHERWALLETS;
    }

    /**
     * @return fRBALANCE.
     */
    @JsonProperty("FRBALANCE")
    public String getFRBALANCE() {
        return fRBALANCE;
    }

    /**
     * Sets the fRBALANCE.
     *
     * @param fRBALANCE
     */
    @JsonProperty("FRBALANCE")
    public void setFRBALANCE(String fRBALANCE) {
        this.fRBALANCE = fRBALANCE;
    }

    /**
     * Returns the type of the response.
     *
     * @return the type of the response.
     */
    @JsonProperty("TYPE")
    public String getTYPE() {
        // The constructor never sets TYPE, so this returns null unless the JSON or setTYPE
        // supplied it.
        return tYPE;
    }

    /**
     * Sets the type of the response.
     *
     * @param tYPE
     */
    @JsonProperty("TYPE")
    public void setTYPE(String tYPE) {
        this.tYPE = tYPE;
    }

    /**
     * Returns transaction id.
     *
     * @return transaction id.
     */
    @JsonProperty("TXNID")
    public String getTXNID() {
        return tXNID;
    }

    /**
     * Sets the transaction id.
     *
     * @param tXNID
     */
    @JsonProperty("TXNID")
    public void setTXNID(String tXNID) {
        this.tXNID = tXNID;
    }

    /**
     * @return the tXNSTATUS.
     */
    @JsonProperty("TXNSTATUS")
    public String getTXNSTATUS() {
        return tXNSTATUS;
    }

    /**
     * Sets the tXNSTATUS.
     *
     * @param tXNSTATUS
     */
    @JsonProperty("TXNSTATUS")
    public void setTXNSTATUS(String tXNSTATUS) {
        // This updates only this class's field. The status passed to the super constructor is not
        // changed here.
        this.tXNSTATUS = tXNSTATUS;
    }

    /**
     * @return tRID.
     */
    @JsonProperty("TRID")
    public String getTRID() {
        return tRID;
    }

    /**
     * Sets the tRID.
     *
     * @param tRID
     */
    @JsonProperty("TRID")
    public void setTRID(String tRID) {
        this.tRID = tRID;
    }

    /**
     * @return bALANCE.
     */
    @JsonProperty("BALANCE")
    public String getBALANCE() {
        return bALANCE;
    }

    /**
     * Sets the bALANCE.
     *
     * @param bALANCE
     */
    @JsonProperty("BALANCE")
    public void setBALANCE(String bALANCE) {
        this.bALANCE = bALANCE;
    }

    /**
     * Returns ivr-response.
     *
     * @return ivr-response.
     */
    @JsonProperty("IVR-RESPONSE")
    public String getIVRRESPONSE() {
        return iVRRESPONSE;
    }

    /**
     * Sets ivr-response.
     *
     * @param iVRRESPONSE
     */
    @JsonProperty("IVR-RESPONSE")
    public void setIVRRESPONSE(String iVRRESPONSE) {
        this.iVRRESPONSE = iVRRESPONSE;
    }

}
