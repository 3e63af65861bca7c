/*
 * Holds eight text values as a plain bean with one getter and one setter per field. It carries no
 * mapping annotations of its own, unlike the XML response classes beside it.
 */
package com.evdelia.mobiquity.banktowallet.eBankingVerification.model;

public class EBankingResponse {

    /**
     * Every field is a String and starts null. No setter checks or converts its input, so AMT
     * holds the amount exactly as the text it was given.
     */
    private String PID;

    private String MD;

    private String RU;

    private String PRN;

    private String AMT;

    private String ITC;

    private String UniqueId;

    private String PAID;


    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getMD() {
        return MD;
    }

    public void setMD(String MD) {
        this.MD = MD;
    }

    public String getRU() {
        return RU;
    }

    public void setRU(String RU) {
        this.RU = RU;
    }

    public String getPRN() {
        return PRN;
    }

    public void setPRN(String PRN) {
        this.PRN = PRN;
    }

    public String getAMT() {
        return AMT;
    }

    public void setAMT(String AMT) {
        this.AMT = AMT;
    }

    public String getITC() {
        return ITC;
    }

    public void setITC(String ITC) {
        this.ITC = ITC;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String UniqueId) {
        this.UniqueId = UniqueId;
    }

    public String getPAID() {
        return PAID;
    }

    public void setPAID(String PAID) {
        this.PAID = PAID;
    }
}
