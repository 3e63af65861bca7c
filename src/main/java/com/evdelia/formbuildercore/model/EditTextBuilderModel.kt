package com.evdelia.formbuildercore.model

import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet

/**
 * [EditTextBuilderModel] is a model class which acts as a holder for different [EditText] and
 * [Button] features and configurations.
 */
open class EditTextBuilderModel constructor(
    open val mView: View? = null,
    override val type: FormViewsEnum = FormViewsEnum.EDIT_TEXT_NUMBER,
    open val text: String = "",
    val hint: String = "",
    val placeholder: String = "",
    open val regex: String = "",
    val emptyErrorText: String = "",
    val validationErrorText: String = "",
    val isSecureEntry: Boolean = false,
    open val maxLegth: Int = 20,
    val apiKey: String = "",
    val isEnabled: Boolean = true,
    val headerTitle: String = "",
    val prefix: String = "",
    var showWatcherIcon: Boolean = false,
    var showActionIcon: Boolean = false,
    var keyboardType: Int = InputType.TYPE_CLASS_NUMBER,
    var iconListener: Any? = null,
    var imeType: Int = EditorInfo.IME_ACTION_DONE,
    var icon: Drawable? = null,
    var isValidated: Boolean = false,
    var isMultiLiner: Boolean = false,
    var isFieldOptional: Boolean = false,
    var maxLines: Int = 3,
    var selectedWalletBalanceModel : MobiquityUserWallet? = null,
    var isMultiCurrencySupport: Boolean = true


) : BaseBuilderModel
