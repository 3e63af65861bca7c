/*
 * Maps the XML reply of a mobile banking verification with Simple XML. strict = false makes the
 * parser skip elements that match no field, and required = false lets any of the eleven elements
 * be missing, leaving that field null. All values, including amount and the requested date, are
 * kept as raw text with plain accessors, and toString renders every field.
 */
package com.evdelia.mobiquity.banktowallet.mBankingVerification.model;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Root;

/** The bank's XML answer: each field is the element of its name. */
@Root(strict = false)
@Default(value = DefaultType.FIELD, required = false)
public class MobileBankingResponsePojo {

    /**
     * Field names are the XML element names themselves, underscores included, so renaming a field
     * changes which element it binds to.
     */
    private String response_code;

    private String merchant_code;


    /**
     * Held as a String, so no numeric parsing or format check happens when the reply is read.
     */
    private String amount;


    private String dv;

    private String unique_id;

    private String txn_success;

    private String initiator;

    private String txn_requested_date;


    private String banksmart_trace_id;

    private String remark;

    private String prn;


    public String getResponse_code ()
    {
        return response_code;
    }

    public void setResponse_code (String response_code)
    {
        this.response_code = response_code;
    }

    public String getMerchant_code ()
    {
        return merchant_code;
    }

    public void setMerchant_code (String merchant_code)
    {
        this.merchant_code = merchant_code;
    }

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getDv ()
    {
        return dv;
    }

    public void setDv (String dv)
    {
        this.dv = dv;
    }

    public String getUnique_id ()
    {
        return unique_id;
    }

    public void setUnique_id (String unique_id)
    {
        this.unique_id = unique_id;
    }

    public String getTxn_success() {
        return txn_success;
    }

    public void setTxn_success(String txn_success) {
        this.txn_success = txn_success;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public String getTxn_requested_date() {
        return txn_requested_date;
    }

    public void setTxn_requested_date(String txn_requested_date) {
        this.txn_requested_date = txn_requested_date;
    }

    public String getBanksmart_trace_id() {
        return banksmart_trace_id;
    }

    public void setBanksmart_trace_id(String banksmart_trace_id) {
        this.banksmart_trace_id = banksmart_trace_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrn() {
        return prn;
    }

    public void setPrn(String prn) {
        this.prn = prn;
    }

    @Override
    public String toString()
    {
        // Lists all eleven fields in declaration order under the label ClassPojo rather than the
        // class name; null fields appear as the word null.
        return "ClassPojo [response_code = "+response_code+", merchant_code = "+merchant_code+", amount = "+amount+", dv = "+dv+", unique_id = "+unique_id+", txn_success = "+txn_success+", initiator = "+initiator+", txn_requested_date = "+txn_requested_date+", banksmart_trace_id = "+banksmart_trace_id+", remark = "+remark+", prn = "+prn+"]";
    }
}
