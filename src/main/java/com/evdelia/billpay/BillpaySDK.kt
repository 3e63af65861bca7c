/*
 * Holds the request values and result callbacks for the bill-pay flow and lazily builds the view
 * model that drives it. init stores this instance in BillpayModule, and getFetchBillpayViewModel
 * wires a BillpayDataSource and BillpayNavigator that both read this same object. Fields should
 * therefore be set before requests are built. The lateinit callbacks throw if they are read before
 * being assigned.
 */
package com.evdelia.billpay

import com.evdelia.billpay.billpay.BillpayBillerDataCallBack
import com.evdelia.billpay.billpay.BillpayDataSource
import com.evdelia.billpay.billpay.BillpayFlowCallBack
import com.evdelia.billpay.billpay.BillpayModule
import com.evdelia.billpay.billpay.BillpayNavigator
import com.evdelia.billpay.billpay.BillpayViewModel
import com.evdelia.billpay.billpay.BillpaygetfeeCallBack

class BillpaySDK {

    var initiator: String = ""
    var currency: String = ""
    var bearerCode: String = ""
    var source: String = ""
    var billPaymentType: String = ""
    /**
     * BillpayDataSource.billPayment copies each entry into the payment request's additional
     * params.
     */
    var billPaymentExtraParam: HashMap<String, Any> = HashMap()

    /**
     * Only getfees sends these entries, as top-level additional params on the fee request.
     */
    var getFeeAdditionalParams: HashMap<String, Any> = HashMap()

    /**
     * getfees adds these entries to the bill details object, not to the top-level request;
     * billPayment does not send them.
     */
    var billDetailExtraParam: HashMap<String, Any> = HashMap()

    var mfsTenantId: String = ""
    var idType: String = ""
    var productId: String = ""
    var idValue: String = ""
    /**
     * The data source writes this one value into the transactor's pin, password, mpin and tpin.
     */
    var pin: String = ""

    var receiverIdType: String = ""
    var receiverIdValue: String = ""
    var billAccountNumber: String = ""
    var billNumber: String = ""
    var externalReferenceId: String = ""
    var remarks: String = ""
    var serviceCode: String = ""
    var requestedServiceCode: String = ""

    private var billpayViewModel: BillpayViewModel? = null
    lateinit var billpayFlowCallBack: BillpayFlowCallBack
    lateinit var getBillFeesFlowCallBack: BillpaygetfeeCallBack
    lateinit var getBillpayBillerDataCallBack: BillpayBillerDataCallBack


    fun init() {
        BillpayModule.billpaySDK = this
    }

    /**
     * The first call builds the view model, and later calls return that same instance until
     * setFetchBillpayViewModel replaces it.
     */
    fun getFetchBillpayViewModel(): BillpayViewModel {
        if (billpayViewModel == null) {
            billpayViewModel = BillpayViewModel(
                dataSource = BillpayDataSource(this),
                navigator = BillpayNavigator(this),
                billpaySDK = this
            )
        }
        return billpayViewModel as BillpayViewModel
    }

    fun setFetchBillpayViewModel(fetchBillpayViewModel: BillpayViewModel) {
        this.billpayViewModel = fetchBillpayViewModel
    }
}
