/*
 * Represents one transaction-history record read from JSON, with its values fixed at construction.
 * Each constructor parameter carries the @JsonProperty name of the key it takes, so Jackson binds
 * keys to arguments by name rather than by position. The class has getters only; with no setters,
 * nothing in it changes a field after the constructor runs. Numeric values use boxed types, so a
 * missing key leaves null instead of zero.
 */
package com.evdelia.merchant.transactionhistoryrma.transactionhistory.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

@Validated(factory = TransactionhistoryValidatorFactory.class)
public class TransactionHistory {
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("transactionType")
    private String transactionType;
    /**
     * Integer rather than int, so an absent "paymentTypeId" maps to null; callers that unbox it
     * must check for null first.
     */
    @JsonProperty("paymentTypeId")
    private Integer paymentTypeId;
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("from")
    private String from;
    @JsonProperty("counterPartyMsisdn")
    private String counterPartyMsisdn;
    /**
     * Double keeps about 15 to 16 significant digits, so a balance such as 12345678.91 survives
     * parsing. Decimal fractions like 0.1 are still held as the nearest binary value, though.
     */
    @JsonProperty("postBalance")
    private Double postBalance;
    @JsonProperty("transferDate")
    private String transferDate;
    /**
     * Unlike payment history entries, the amount here is a number (a Double), not a string.
     */
    @JsonProperty("transferAmount")
    private Double transferAmount;
    @JsonProperty("to")
    private String to;
    @JsonProperty("transferId")
    private String transferId;
    @JsonProperty("serviceName")
    private String serviceName;
    @JsonProperty("serviceRequestId")
    private String serviceRequestId;
    @JsonProperty("serviceCode")
    private String serviceCode;
    @JsonProperty("transactor")
    private String transactor;
    @JsonProperty("counterPartyCode")
    private String counterPartyCode;

    /**
     * Parameter order differs from field order (lastName, serviceRequestId, serviceCode,
     * transferAmount, and so on), so direct Java callers must follow this signature. Swapping two
     * adjacent String arguments, such as transferId and transferDate, compiles without error and
     * stores each value in the wrong field. From JSON, binding goes by the annotated names, so key
     * order in the payload does not matter.
     */
    public TransactionHistory(@JsonProperty("lastName") String lastName, @JsonProperty("serviceRequestId") String serviceRequestId, @JsonProperty("serviceCode") String serviceCode, @JsonProperty("transferAmount") Double transferAmount, @JsonProperty("transferId") String transferId, @JsonProperty("transferDate") String transferDate, @JsonProperty("serviceName") String serviceName, @JsonProperty("transactor") String transactor, @JsonProperty("transactionType") String transactionType, @JsonProperty("postBalance") Double postBalance, @JsonProperty("firstName") String firstName, @JsonProperty("paymentTypeId") Integer paymentTypeId, @JsonProperty("from") String from, @JsonProperty("to") String to, @JsonProperty("counterPartyMsisdn") String counterPartyMsisdn, @JsonProperty("counterPartyCode") String counterPartyCode) {
        // There is no declared superclass, so this only runs Object's constructor.
        super();
        this.lastName = lastName;
        this.transferAmount = transferAmount;
        this.transferId = transferId;
        this.transferDate = transferDate;
        this.serviceName = serviceName;
        this.transactionType = transactionType;
        this.postBalance = postBalance;
        this.firstName = firstName;
        this.paymentTypeId = paymentTypeId;
        this.from = from;
        this.counterPartyMsisdn = counterPartyMsisdn;
        this.serviceRequestId = serviceRequestId;
        this.serviceCode = serviceCode;
        this.transactor = transactor;
        this.to = to;
        this.counterPartyCode = counterPartyCode;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("serviceRequestId")
    public String getServiceRequestId() {
        return serviceRequestId;
    }


    @JsonProperty("serviceCode")
    public String getServiceCode() {
        return serviceCode;
    }


    /**
     * Written back under "transferAmount"; a null value stays null rather than becoming 0.0.
     */
    @JsonProperty("transferAmount")
    public Double getTransferAmount() {
        return transferAmount;
    }

    @JsonProperty("transferId")
    public String getTransferId() {
        return transferId;
    }

    @JsonProperty("transferDate")
    public String getTransferDate() {
        return transferDate;
    }

    @JsonProperty("serviceName")
    public String getServiceName() {
        return serviceName;
    }

    @JsonProperty("transactor")
    public String getTransactor() {
        return transactor;
    }

    @JsonProperty("transactionType")
    public String getTransactionType() {
        return transactionType;
    }

    @JsonProperty("postBalance")
    public Double getPostBalance() {
        return postBalance;
    }

    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("paymentTypeId")
    public Integer getPaymentTypeId() {
        return paymentTypeId;
    }

    /**
     * Returns the raw "from" value; the class does not relate it to "to" or to the counter-party
     * fields.
     */
    @JsonProperty("from")
    public String getFrom() {
        return from;
    }

    @JsonProperty("to")
    public String getTo() {
        return to;
    }

    @JsonProperty("counterPartyMsisdn")
    public String getCounterPartyMsisdn() {
        return counterPartyMsisdn;
    }

    @JsonProperty("counterPartyCode")
    public String getCounterPartyCode() {
        return counterPartyCode;
    }

}
