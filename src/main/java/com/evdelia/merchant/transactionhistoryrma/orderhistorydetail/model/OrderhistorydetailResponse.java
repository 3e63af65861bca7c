/*
 * Reuses the Order model unchanged as the order-detail response and ties it to the
 * transaction-history RAVE validator factory.
 */
package com.evdelia.merchant.transactionhistoryrma.orderhistorydetail.model;

import com.evdelia.merchant.transactionhistoryrma.data.TransactionhistoryValidatorFactory;
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.Order;
import com.uber.rave.annotation.Validated;

@Validated(factory = TransactionhistoryValidatorFactory.class)
public class OrderhistorydetailResponse extends Order {
}
