package com.evdelia.moneyplatformsdk.selfregistrationmodel;

/**
 * The address details that self registration keeps (SelfregistrationModel); no caller reads a member yet.
 */
public class AddressDetailsModel {
}
