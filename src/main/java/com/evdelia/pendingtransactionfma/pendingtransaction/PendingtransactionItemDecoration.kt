package com.evdelia.pendingtransactionfma.pendingtransaction

import com.evdelia.transactionhistoryfma.orderhistory.OrderhistoryItemDecoration

/** Keeps the date header of the topmost pending transaction drawn at the top of the list. */
class PendingtransactionItemDecoration(listener: StickyHeaderInterface) : OrderhistoryItemDecoration(listener) {

    /** What the pending transactions' adapter tells the decoration about its headers. */
    interface StickyHeaderInterface : OrderhistoryItemDecoration.StickyHeaderInterface
}
