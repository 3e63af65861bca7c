/*
 * Empty view model that adds nothing to MobiquityBaseViewModel.
 */
package com.evdelia.forgotpincore.contactsupport

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class ContactsupportViewModel : MobiquityBaseViewModel()
