/*
 * Type of RequestmoneyRequest's receiver; it adds nothing to MobiquityTxnCommonDAO.
 */
package com.evdelia.mobiquityrequestmoneysdk.requestmoney.model;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityTxnCommonDAO;

public class MobiquityReciever extends MobiquityTxnCommonDAO {

}
