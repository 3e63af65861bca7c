/*
 * Keeps the form's state in a single object, so every caller in the process shares it. build fills
 * fieldModels and dataMap under the same string keys. processDataAndNotify and
 * validateButtonEnableDisable later walk fieldModels and look up each view in dataMap. The public
 * validate methods take the field's view and model and read the same maps and flags.
 * clearFormBuilder should run between forms, because build only adds to what is already stored.
 */
package com.evdelia.formbuildercore.formbuilder

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.utils.ImageUtils
import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.adapter.GridServiceAdapter
import com.evdelia.formbuildercore.edittext.FormEditTextInputWatcher
import com.evdelia.formbuildercore.edittext.FormEditTextWatcher
import com.evdelia.formbuildercore.model.BaseBuilderModel
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FavouriteBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.model.FormGridDataModel
import com.evdelia.formbuildercore.model.TextImageBitmapViewBuilderModel
import com.evdelia.formbuildercore.model.TextImageCompositeViewBuilderModel
import com.evdelia.formbuildercore.model.TextViewBuilderModel
import com.evdelia.formbuildercore.utils.BuilderUtils
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.formbuildercore.utils.FormbuilderConstant
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountBox
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Builds a form from builder models into one scrolling column: the favourites and recents list,
 * texts, text and image rows, input fields, a service grid and, when asked for, a submit button.
 * The form is kept here between calls (one form at a time: clearFormBuilder starts a new one).
 * On submit the fields are validated and their values handed to the BuilderResponseListener,
 * keyed by the field's position in the model list ("0", "1", ...).
 */
object FormBuilder {

    /** The favourites and recents list of the current form, if it has one. */
    var recyclerView: RecyclerView? = null

    /** The text shown in place of an empty favourites or recents list. */
    var recentFavEmptyText: TextView? = null

    /** The models of the fields that their action icon has validated, by input tag. */
    var mEdittextMap: HashMap<String, EditTextBuilderModel> = HashMap()

    /** The input views of the current form by their key (the position of their model). */
    var dataMap: HashMap<String, Any>? = null

    /**
     * The keys match dataMap's keys, and this map decides which fields are validated and
     * submitted. buildInput fills both maps together, so every key here has a view in dataMap.
     */
    private val fieldModels = HashMap<String, EditTextBuilderModel>()
    private var scrollView: ScrollView? = null
    private var submitButton: RoundButton? = null
    /**
     * The value survives build and labels the button of each later build until clearFormBuilder
     * resets it.
     */
    private var buttonNextText: String? = null
    private var responseListener: BuilderResponseListener? = null
    /**
     * Decides whether processDataAndNotify shows field errors, and whether an IME action on a
     * valid multi-currency amount submits at once.
     */
    private var hasDoneButton = false

    /**
     * Turns the models into views in list order. Each key is the model's index in the whole list,
     * not its index among the inputs. For example, with [text, input, input] the inputs get keys
     * "1" and "2". A model of an unknown type builds nothing but still uses up an index.
     */
    fun build(
        models: List<BaseBuilderModel>,
        context: Context,
        listener: BuilderResponseListener,
        dependency: IFormBuilderDependency,
        addDoneButton: Boolean
    ): View {
        responseListener = listener
        hasDoneButton = addDoneButton
        // The map is only created when it is null, so a second build without clearFormBuilder adds
        // to the previous form's map, and any repeated key overwrites the earlier view.
        if (dataMap == null) dataMap = HashMap()
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        // This one list is handed to each watcher as the inputs are built.
        val inputs = ArrayList<View>()
        models.forEachIndexed { index, model ->
            val view: View? = when (model) {
                is FavouriteBuilderModel -> buildFavouriteView(model, context)
                is TextViewBuilderModel -> buildTextView(model, context)
                is TextImageCompositeViewBuilderModel -> buildTextImageView(model, context)
                is FormGridDataModel -> buildGridView(model, context)
                is EditTextBuilderModel -> buildInput(model, context, index.toString(), inputs, addDoneButton)
                else -> null
            }
            if (view != null) {
                (view.parent as? ViewGroup)?.removeView(view)
                column.addView(view)
                // A spacer follows every built view, including the last one.
                column.addView(BuilderUtils.addDefaultSpacingBetweenViews(context, dependency.defaultSpacing))
            }
        }
        if (addDoneButton) {
            val button = RoundButton(context, null)
            button.setupPrimaryButtonView()
            button.text = buttonNextText ?: context.getString(R.string.formbuilder_next_button_text)
            button.setOnClickListener(DefaultButtonClickListener)
            // The button starts disabled, and validateButtonEnableDisable enables it once the
            // fields are ready.
            button.disableDefaultButtonWithAlpha()
            column.addView(button, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            submitButton = button
        }
        val scroll = ScrollView(context)
        scroll.addView(column)
        // The form fills its parent by default, and setScrollViewWrapLayout switches it to wrap
        // its content.
        scroll.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        scrollView = scroll
        return scroll
    }

    private fun buildFavouriteView(model: FavouriteBuilderModel, context: Context): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val header = LinearLayout(context)
        header.orientation = LinearLayout.HORIZONTAL
        header.gravity = Gravity.CENTER_VERTICAL
        val toggleButton = CustomImageview(context, null)
        toggleButton.setImageResource(R.drawable.form_favourite_circle)
        val toggleName = TextView(context)
        toggleName.text = context.getString(R.string.fav_toggle_name)
        header.addView(toggleButton)
        header.addView(toggleName)
        // The header row and the icon share one listener and one BooleanRef that starts at true,
        // so the toggle state is the same whichever of the two is tapped. The context must be an
        // Activity, or the cast throws.
        val toggle = FavLayoutToggleClickListener(Ref.BooleanRef().apply { element = true }, model,
            toggleButton, toggleName, context as Activity)
        header.setOnClickListener(toggle)
        toggleButton.setOnClickListener(toggle)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, model.orientation, false)
        list.adapter = model.adapter
        val emptyText = TextView(context)
        layout.addView(header)
        layout.addView(list)
        layout.addView(emptyText)
        // Only the latest favourite list is kept here, so showFavRecentAdapter and
        // hideFavRecentAdapter act on that one.
        recyclerView = list
        recentFavEmptyText = emptyText
        if (model.getIsFavListEmpty()) {
            hideFavRecentAdapter()
            emptyText.text = model.favEmptyMessage
        } else {
            showFavRecentAdapter()
        }
        return layout
    }

    private fun buildTextView(model: TextViewBuilderModel, context: Context): View {
        // The model's own view is reused when it is a TextView, otherwise a new one is made. A
        // null text becomes an empty one.
        val view = model.mView as? TextView ?: TextView(context)
        val text = model.text ?: SpannableString("")
        if (view is FormFieldTextViewListener) view.setTitle(text, view) else view.text = text
        return view
    }

    private fun buildTextImageView(model: TextImageCompositeViewBuilderModel, context: Context): View {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        val image = ImageView(context)
        // The image is chosen in this order: the bitmap of a bitmap model, then the URL (with the
        // resource id passed along), then the resource id. For example, an empty URL and an id of
        // 0 on a plain model hide the image.
        when {
            model is TextImageBitmapViewBuilderModel -> image.setImageBitmap(model.mBitmap)
            model.imageUrl.isNotEmpty() -> ImageUtils.setImageFromURI(context, model.imageUrl, image, model.image)
            model.image != 0 -> image.setImageResource(model.image)
            else -> image.visibility = View.GONE
        }
        val text = model.mView as? TextView ?: TextView(context)
        // Empty parts are skipped, so the header "A", the middle "" and the bottom "C" give
        // "A\nC".
        val title = SpannableString(listOf(model.headerText, model.middleText, model.bottomText)
            .filter { it.isNotEmpty() }.joinToString("\n"))
        if (text is FormFieldTextViewListener) text.setTitle(title, text) else text.text = title
        (text.parent as? ViewGroup)?.removeView(text)
        row.addView(image)
        row.addView(text)
        return row
    }

    private fun buildGridView(model: FormGridDataModel, context: Context): View {
        val grid = RecyclerView(context)
        // The number of columns comes from FormbuilderConstant.SERVICE_COLOUMN_THREE.
        grid.layoutManager = GridLayoutManager(context, FormbuilderConstant.SERVICE_COLOUMN_THREE)
        val adapter = GridServiceAdapter(model.service)
        grid.adapter = adapter
        adapter.setServiceList(model.availableServiceList)
        grid.addOnScrollListener(GridLayoutScrollListener())
        return grid
    }

    private fun buildInput(
        model: EditTextBuilderModel, context: Context, key: String,
        inputs: MutableList<View>, addDoneButton: Boolean
    ): View {
        // The model's own view is used when it has one. Otherwise EDIT_TEXT_AMOUNT gets an amount
        // box and every other type gets a floating-label field.
        val view: View = model.mView ?: if (model.type == FormViewsEnum.EDIT_TEXT_AMOUNT)
            EdittextAmountBox(context, null) else EdittextFloatingLabels(context, null)
        inputs.add(view)
        // The field is registered before it is configured, so it is validated and submitted
        // whatever branch follows.
        fieldModels[key] = model
        dataMap!![key] = view
        // The branches are tried in order and only the first match runs, so a more specific view
        // type must stay above any type it extends.
        when (view) {
            is EdittextAmountMultiCurrency -> {
                view.setEditTextUi(model.keyboardType, model.imeType, model.maxLegth, R.id.formbuilder_field_regex,
                    model.regex, model.apiKey)
                view.setMultiCurrencyAmountLabelText(model.hint)
                view.getInputBox().setText(model.text)
                // The wallet is shown only when the model has one, and the currency picker click
                // is wired only then and only with multi-currency support.
                model.selectedWalletBalanceModel?.let { wallet ->
                    Genericutils.setSelectedWallet(wallet, view, wallet)
                    val selected = Ref.IntRef()
                    // The position is boxed in an IntRef shared with the click listener.
                    selected.element = Genericutils.getWalletPosition(wallet.walletCurrencyCode, wallet.walletTypeId)
                    if (model.isMultiCurrencySupport) {
                        view.getMultiCurrencyLayout().setOnClickListener(
                            AmountWithCurrencyClickListener(context, selected, view, model))
                    }
                }
                view.getInputBox().setOnEditorActionListener(AmountWithCurrencyEditorActionListener(model, view, context))
                view.getInputBox().onFocusChangeListener = AmountWithCurrencyFocusChangeListener(view, model, context)
                // The multi-currency input always gets FormEditTextInputWatcher and does not go
                // through addWatcher.
                view.getInputBox().addTextChangedListener(
                    FormEditTextInputWatcher(context, listOf(view.getInputBox()), model, addDoneButton))
            }
            is EdittextAmountBox -> {
                view.setEditTextUi(model.keyboardType, model.imeType, model.maxLegth, R.id.formbuilder_field_regex, model.regex)
                view.setAmountLabelText(model.hint)
                if (view is FormFieldListener) view.setUpPrefix(model.prefix, model.icon) else view.setPrefixTextView(model.prefix)
                view.getInputBox().setText(model.text)
                view.getInputBox().setOnEditorActionListener(
                    AmountEditTextEditorActionListener(model, view, context))
                addWatcher(view, view.getInputBox(), model, context, inputs, addDoneButton)
            }
            is EdittextFloatingLabels -> {
                view.setEditTextUi(model.hint, model.keyboardType, model.imeType, model.maxLegth,
                    R.id.formbuilder_field_regex, model.regex)
                view.getInputBox().setText(model.text)
                // The input is disabled when the model says so or when its type is
                // EDIT_TEXT_DISABLED.
                view.getInputBox().isEnabled = model.isEnabled && model.type != FormViewsEnum.EDIT_TEXT_DISABLED
                // The input box carries the field's key as its tag.
                view.getInputBox().tag = key
                if (model.isMultiLiner) {
                    view.getInputBox().setSingleLine(false)
                    view.getInputBox().maxLines = model.maxLines
                    view.getInputBox().setOnTouchListener(EditTextTouchListener())
                }
                val icon = model.icon
                // The icon appears only when one is set and either flag is on. The click validates
                // through iconListener when the action icon is on and a listener exists. Otherwise
                // it goes to EditTextIconClickListener.
                if ((model.showActionIcon || model.showWatcherIcon) && icon != null) {
                    view.showIcon(icon, 2)
                    view.setOnClickListener(if (model.showActionIcon && model.iconListener != null)
                        EditTextValidateClickListener(model.iconListener, view, context, model)
                    else EditTextIconClickListener(model, view))
                }
                view.getInputBox().setOnEditorActionListener(EditTextViewEditorActionListener(model, view, context))
                view.getInputBox().onFocusChangeListener = EditTextFocusListener(view, model, context)
                addWatcher(view, view.getInputBox(), model, context, inputs, addDoneButton)
            }
            else -> (view as? EditText)?.setText(model.text)
        }
        return view
    }

    private fun addWatcher(
        view: View, input: EditText, model: EditTextBuilderModel, context: Context,
        inputs: List<View>, addDoneButton: Boolean
    ) {
        // A FormFieldListener view gets a watcher that also holds the view and the form's input
        // list. Any other view gets a watcher over its own input only.
        if (view is FormFieldListener) {
            input.addTextChangedListener(FormEditTextWatcher(context, model, view, inputs, addDoneButton))
        } else {
            input.addTextChangedListener(FormEditTextInputWatcher(context, listOf(input), model, addDoneButton))
        }
    }

    /** Lets the scrolling form take only the height of its content. */
    fun setScrollViewWrapLayout() {
        scrollView?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Nothing happens when no favourite list has been built.
     */
    fun showFavRecentAdapter() {
        recyclerView?.visibility = View.VISIBLE
        recentFavEmptyText?.visibility = View.GONE
    }

    fun hideFavRecentAdapter() {
        recyclerView?.visibility = View.GONE
        recentFavEmptyText?.visibility = View.VISIBLE
    }

    /** Forgets the current form, so that the next build starts a new one. */
    fun clearFormBuilder() {
        recyclerView = null
        recentFavEmptyText = null
        mEdittextMap.clear()
        dataMap = null
        fieldModels.clear()
        scrollView = null
        submitButton = null
        buttonNextText = null
        responseListener = null
    }

    /** The submit button's text for the next build (and the current button, if any). */
    fun setButtonNextText(text: String) {
        buttonNextText = text
        submitButton?.text = text
    }

    fun getSubmitButtonInstance(): RoundButton? = submitButton

    fun enableButton(context: Context) {
        submitButton?.enableDefaultButtonWithAlpha()
    }

    fun disableButton(context: Context) {
        submitButton?.disableDefaultButtonWithAlpha()
    }

    /**
     * Validates every field and, when all hold valid values, hands them to the listener. Without
     * a submit button this runs as the fields change, so it shows no errors then.
     */
    fun processDataAndNotify() {
        // Returns at once before the first build or after clearFormBuilder.
        val views = dataMap ?: return
        val result = HashMap<String, FormFieldDataModel>()
        var valid = true
        // The loop does not stop at the first error, so every invalid field shows its error
        // together. HashMap iteration order is not defined.
        for ((key, model) in fieldModels) {
            // The cast throws if dataMap lacks the key, so fieldModels and dataMap have to stay
            // filled together.
            val view = views[key] as View
            // A missing input reads as empty text.
            val text = inputOf(view)?.text?.toString() ?: ""
            val error = errorOf(text, model)
            if (error != null) {
                valid = false
                if (hasDoneButton) showError(view, error)
            } else {
                // For example, text "12" in the field at index 2 gives result["2"] =
                // FormFieldDataModel("12", "2", view id, apiKey).
                result[key] = FormFieldDataModel(text, key, view.id, model.apiKey)
            }
        }
        // The listener is called only when every field is valid, and never after clearFormBuilder
        // has dropped it.
        if (valid) responseListener?.getResponse(result)
    }

    fun validateEditTextOnAction(editText: EdittextFloatingLabels, model: EditTextBuilderModel, context: Context) {
        // Focus is cleared only on a valid value, so an invalid field keeps its focus.
        if (validateEditTextData(editText, model, context)) removeFocusFromAll()
    }

    /** Shows the field's error, or hides it when the field is valid; true when valid. */
    fun validateEditTextData(editText: EdittextFloatingLabels, model: EditTextBuilderModel, context: Context): Boolean {
        val error = errorOf(editText.getInputBox().text.toString(), model)
        if (error == null) editText.hideErrorText() else showError(editText, error)
        return error == null
    }

    fun validateAmountEditTextOnAction(editText: EdittextAmountBox, model: EditTextBuilderModel, context: Context) {
        val error = errorOf(editText.getInputBox().text.toString(), model)
        when {
            error != null -> showError(editText, error)
            // A valid FormFieldListener amount shows success, while other amount boxes only hide
            // the error.
            editText is FormFieldListener -> editText.showSuccess()
            else -> editText.hideErrorText()
        }
    }

    /**
     * Validates the amount; after an IME action on a valid amount of a form without a submit
     * button, the form is processed at once.
     */
    fun validateAmountWithCurrencyEditTextOnAction(
        editText: EdittextAmountMultiCurrency, model: EditTextBuilderModel, context: Context, isImeAction: Boolean
    ) {
        val error = errorOf(editText.getInputBox().text.toString(), model)
        if (error == null) {
            editText.hideErrorText()
            if (isImeAction && !hasDoneButton) processDataAndNotify()
        } else {
            showError(editText, error)
        }
    }

    /**
     * The submit button is enabled when every required field has a value and every field with an
     * action icon has been validated through it.
     */
    fun validateButtonEnableDisable(context: Context) {
        val views = dataMap ?: return
        // With no input fields, all() is true and the button is enabled. An empty optional field
        // passes, but a field whose action icon has not validated it keeps the button disabled.
        val ready = fieldModels.all { (key, model) ->
            val filled = model.isFieldOptional || !inputOf(views[key] as View)?.text.isNullOrEmpty()
            filled && (!model.showActionIcon || model.isValidated)
        }
        if (ready) enableButton(context) else disableButton(context)
    }

    fun removeFocusFromAll() {
        // Clears both the wrapper view and its inner input.
        dataMap?.values?.forEach { (it as View).clearFocus(); inputOf(it)?.clearFocus() }
    }

    private fun inputOf(view: View): EditText? = when (view) {
        is EdittextAmountMultiCurrency -> view.getInputBox()
        is EdittextAmountBox -> view.getInputBox()
        is EdittextFloatingLabels -> view.getInputBox()
        else -> view as? EditText
    }

    /**
     * Empty text is an error only for a required field. Otherwise the regex must match the whole
     * text. For example, "[0-9]{4}" accepts "1234" and rejects "12345". The regex is compiled on
     * each call, and a malformed pattern throws.
     */
    private fun errorOf(text: String, model: EditTextBuilderModel): String? = when {
        text.isEmpty() -> if (model.isFieldOptional) null else model.emptyErrorText
        model.regex.isNotEmpty() && !text.matches(Regex(model.regex)) -> model.validationErrorText
        else -> null
    }

    private fun showError(view: View, error: String) {
        // FormFieldListener views are checked first and get the error through their own method.
        // Views of any unlisted type show nothing.
        when (view) {
            is FormFieldListener -> view.showErrorText(error)
            is EdittextAmountMultiCurrency -> { view.setErrorText(error); view.showErrorText() }
            is EdittextAmountBox -> { view.setErrorText(error); view.showErrorText() }
            is EdittextFloatingLabels -> { view.setErrorText(error); view.showErrorText() }
        }
    }
}
