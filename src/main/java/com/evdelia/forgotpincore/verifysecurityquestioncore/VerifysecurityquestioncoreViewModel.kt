/*
 * Empty view model subclass that the fragment returns from getViewModel.
 */
package com.evdelia.forgotpincore.verifysecurityquestioncore

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class VerifysecurityquestioncoreViewModel : MobiquityBaseViewModel()
