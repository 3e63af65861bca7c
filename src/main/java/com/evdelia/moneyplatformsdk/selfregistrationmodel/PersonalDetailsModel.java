package com.evdelia.moneyplatformsdk.selfregistrationmodel;

/**
 * The personal details that self registration keeps (SelfregistrationModel); no caller reads a member yet.
 */
public class PersonalDetailsModel {
}
