/*
 * Type of RequestmoneyRequest's sender; it adds nothing to MobiquityTxnCommonDAO.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnCommonDAO;

public class MobiquityTxnTransactorPinDAO extends MobiquityTxnCommonDAO {

}
