package com.evdelia.transactionconfirmationcore.transactionstatus.model;

/**
 * The outcome a transaction status screen shows; it picks the status icon and the extra options
 * of TransactionStatusOptionBuilder.
 */
public enum TransactionStatusType {
    SUCCESS,
    FAILURE,
    PENDING,
    INITIATED,
    AMBIGUOUS
}
