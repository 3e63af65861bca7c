/*
 * Android screen that collects one KYC identity document: its type (picked from a bottom sheet),
 * ID number, an optional holder name, an expiry date from a calendar, and image uploads shown as a
 * list of slots. User actions call DocumentViewModel methods, and the results come back through Rx
 * subjects that this fragment subscribes to on the main thread, each subscription held in
 * compositeDisposable. The shared state is the documentUploadDetails map, keyed by slot index and
 * handed to the upload adapter and the view model, plus documentViewModel.documentUploadIndex,
 * which marks the slot being worked on. onActivityCreated registers the fragment for image
 * callbacks, subscribes to every stream, and only then runs setupUI, which triggers
 * prePopulateData and builds the list.
 */
package com.evdelia.mobiquityuploadkyccore.document

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.mobiquityuploadkyccore.DocumentUploadOptions
import com.evdelia.mobiquityuploadkyccore.R
import com.evdelia.mobiquityuploadkyccore.UploadkycRouter
import com.evdelia.mobiquityuploadkyccore.document.model.DocumentDetailsModel
import com.evdelia.mobiquityuploadkyccore.uploadkycdata.DataManager
import com.evdelia.mobiquityuploadkyccore.util.Utility
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.internal.trimSubstring

/**
 * Fragment that owns the document form. It receives picked images through
 * DocumentUploadFlowCallBack.onImageSelected and reacts to view model events by changing slot
 * entries in documentUploadDetails and asking the adapter to redraw them.
 */
class DocumentFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), DocumentUploadFlowCallBack {

    /**
     * Created here rather than supplied by the base class, and returned by getViewModel, so the
     * base fragment and this class work on the same instance.
     */
    private var documentViewModel = DocumentViewModel()

    /**
     * Stays null until setUploadDocumentRecyclerView runs, which happens only when uploads are
     * MANDATORY or OPTIONAL. In HIDDEN mode every adapter?.notify call in this class therefore
     * does nothing.
     */
    private var adapter: DocumentUploadAdapter? = null

    /**
     * Replaced each time showDocumentTypeBottomSheet runs. The onDocumentSelectedSubject
     * subscriber dismisses whichever dialog is stored here.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Upload slots keyed by position in the list. The adapter keeps this same map instance, so
     * changing an entry and then calling notifyItemChanged with its key is enough to redraw that
     * row.
     */
    private var documentUploadDetails = HashMap<Int, DocumentDetailsModel>()

    /**
     * One watcher instance is attached to the ID, holder name and expiry boxes. Whichever of them
     * changed, it always reads and restyles the ID box only.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Reports whether the ID box is empty, so the view model can decide whether the save
            // button may be enabled.
            documentViewModel.checkFieldsForEmptyValue(
                TextUtils.isEmpty(
                    requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).inputBox.text
                        .toString()
                )
            )
            // Styling changes only when the ID has at least one character: success background,
            // neutral hint colour, error text hidden. Clearing the box does not undo this styling
            // here.
            if (requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).inputBox.length() >= 1) {
                requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext)
                    .setEditTextBackground(resources.getDrawable(R.drawable.floating_edittext_success))
                requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).setHintColor(
                    R.color.uploaddocument_edittext_hint_color,
                    R.color.uploaddocument_edittext_hint_color
                )
                requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).hideErrorText()
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    override fun getLayoutId(): Int = R.layout.document_fragment

    /**
     * Hands the base class the same DocumentViewModel that this fragment subscribes to.
     */
    override fun getViewModel(): MobiquityBaseViewModel = documentViewModel

    /**
     * Order matters here. The fragment is registered as the upload callback and all subjects are
     * subscribed before setupUI calls prePopulateData and builds the upload list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Storage permission is asked for only when uploads can appear on screen, that is for
        // MANDATORY and OPTIONAL.
        if (DocumentUploadOptions.HIDDEN != UploadkycRouter.uploadkycDependency.documentUploadOption) {
            Utility.storagePermission(this, fragmentManager!!)
        }
        // Registers this fragment so that a picked image arrives in onImageSelected.
        UploadkycRouter.uploadkycDependency.documentUploadFlowCallBack = this

        // Subscribes to all view model streams first, so their emissions can reach the UI wired up
        // on the next line.
        bindView()
        setupUI()
        // Subscribes to the field validation streams and to the stream that enables or disables
        // the save button.
        validateInputBox()

    }

    /**
     * Subscribes to the view model streams for upload, prefill, slot redraw and document type
     * selection. Each stream is emitted on computation and observed on the main thread before any
     * view is touched.
     */
    private fun bindView() {
        bindDocumentUploadView()
        bindCalenderView()

        // A successful delete emits the slot index, and that slot is put back to its empty state.
        compositeDisposable.add(
            documentViewModel.onDeleteSuccessSubject.subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers
                        .mainThread()
                )
                .subscribe {
                    // An index that is not in the map skips the reset, but notifyItemChanged still
                    // runs for that index.
                    if (documentUploadDetails[it] != null) {
                        documentUploadDetails[it]?.documentUploadStatus = ""
                        documentUploadDetails[it]?.documentSize = ""
                        documentUploadDetails[it]?.isUploadDone = false
                        // Re-arms the slot so a tap stores its index in documentUploadIndex. The
                        // next onImageSelected and loading events then target this slot.
                        documentUploadDetails[it]?.uploadAction =
                            { documentUploadIndex: Int -> documentViewModel.documentUploadIndex = documentUploadIndex }
                        documentUploadDetails[it]?.deleteAction = {}
                        documentUploadDetails[it]?.viewAction = {}
                    }
                    adapter?.notifyItemChanged(it)

                    // Deleting may remove the last finished upload, so the save-button condition
                    // is checked again with the current ID emptiness.
                    documentViewModel.checkFieldsForEmptyValue(
                        TextUtils.isEmpty(
                            requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).inputBox.text
                                .toString()
                        )
                    )
                }
        )

        // Fills the form from previously saved data. The type code is turned back into its display
        // name, and the ID and expiry are written through setEditTextUI so their floating labels
        // show as filled.
        compositeDisposable.add(
            documentViewModel.prePopulateDataSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView).inputBox
                        .setText(Utility.getDocumentIdFromCode(it.documentType))
                    setEditTextUI(requireView().findViewById(R.id.documentIdNumberEdittext), it.documentId)

                    // The expiry date is stored as yyyy-MM-dd and shown as dd/MM/yyyy, so
                    // 2030-04-15 becomes 15/04/2030. A null or empty expiry leaves the field
                    // showing its hint.
                    if (!it.detailsList.expiryDate.isNullOrEmpty()) {
                        setEditTextUI(requireView().findViewById(R.id.documentExpireEditText), Genericutils.getFormattedDate(it.detailsList.expiryDate.toString(),"yyyy-MM-dd","dd/MM/yyyy"))
                    }

                    // Lets the view model rebuild the default slots in the shared map, then
                    // redraws the whole list because any number of rows may have changed.
                    documentViewModel.setDefaultDocument(documentUploadDetails)
                    adapter?.notifyDataSetChanged()
                }
        )

        // Emitted with a slot index, for example by onImageSelected, so that only that row
        // redraws.
        compositeDisposable.add(
            documentViewModel.onDetailFilledSubjectSubject.subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers
                        .mainThread()
                )
                .subscribe { adapter?.notifyItemChanged(it) }
        )

        // Choosing a new document type dismisses the sheet, shows the chosen name, empties the ID,
        // expiry and holder name fields, and marks every slot as not uploaded.
        compositeDisposable.add(
            documentViewModel.onDocumentSelectedSubject.subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers
                        .mainThread()
                )
                .subscribe {
                    // Expects the sheet to have been opened before a selection is emitted, since
                    // bottomSheetDialog is dereferenced with !!.
                    bottomSheetDialog!!.dismiss()
                    resetEditTextUI(requireView().findViewById(R.id.documentTypeView), it)
                    resetEditTextUI(requireView().findViewById(R.id.documentIdNumberEdittext), "")
                    resetEditTextUI(requireView().findViewById(R.id.documentExpireEditText), "")
                    resetEditTextUI(requireView().findViewById(R.id.documentHolderNameEdittext), "")

                    for (documentDetailsModel in documentUploadDetails.values) {
                        documentDetailsModel.isUploadDone = false
                    }
                    adapter?.notifyDataSetChanged()
                }
        )

    }

    /**
     * Writes the date picked in the calendar into the expiry field.
     */
    private fun bindCalenderView() {
        compositeDisposable.add(
            documentViewModel.calenderViewUpdateSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // One is added to the month before formatting, so year 2030, month 3, day 5
                    // gives "2030-04-05", which is shown as 05/04/2030.
                    setEditTextUI(requireView().findViewById(R.id.documentExpireEditText), Genericutils.getFormattedDate("%04d-%02d-%02d".format(it!!.year, it.month + 1, it.day),"yyyy-MM-dd","dd/MM/yyyy"))
                }
        )

        compositeDisposable.add(
            documentViewModel.calenderViewUpdateSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    setEditTextUI(requireView().findViewById(R.id.documentExpireEditText), Genericutils.getFormattedDate("%04d-%02d-%02d".format(it!!.year, it.month + 1, it.day),"yyyy-MM-dd","dd/MM/yyyy"))
                }
        )
    }

    /**
     * Links the upload network streams to the slot at documentUploadIndex and routes success and
     * failure.
     */
    private fun bindDocumentUploadView() {
        compositeDisposable.add(
            documentViewModel.uploadkycViewModel.showLoading.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // While loading is true the slot shows an API call in progress and
                    // isUploadDone is false. When loading turns false the two flags swap.
                    documentUploadDetails[documentViewModel.documentUploadIndex]?.isApicalled = it
                    documentUploadDetails[documentViewModel.documentUploadIndex]?.isUploadDone = !it
                    adapter?.notifyItemChanged(documentViewModel.documentUploadIndex)
                }
        )

        // The upload response and the shared map go to the view model, which fills in the slot and
        // then emits onUploadSuccessSubject.
        compositeDisposable.add(
            documentViewModel.uploadkycViewModel.successUploadKycResponse.subscribeOn(Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe { documentViewModel.onUploadSuccess(it, documentUploadDetails) }
        )

        // An error response and a thrown error take the same failure path.
        compositeDisposable.add(
            documentViewModel.uploadkycViewModel.errorUploadKycResponse.subscribeOn(Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                onUploadDocumentFailed()
            }
        )

        compositeDisposable.add(
            documentViewModel.uploadkycViewModel.throwableUploadKyc.subscribeOn(Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                onUploadDocumentFailed()
            }
        )

        // After a successful upload the view model refreshes the slots, the affected row redraws,
        // and the save-button condition is evaluated again.
        compositeDisposable.add(
            documentViewModel.onUploadSuccessSubject.subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    documentViewModel.refreshOnImageSelected(documentUploadDetails)
                    adapter?.notifyItemChanged(it)
                    documentViewModel.checkFieldsForEmptyValue(TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).inputBox.text.toString()))
                }
        )

        compositeDisposable.add(
            documentViewModel.uploadkycViewModel.showMobiquityError.subscribeOn(Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {}
        )
    }

    /**
     * Upload failure is handed to the delete callback of the host. If that callback is null,
     * nothing happens.
     */
    private fun onUploadDocumentFailed() {
        UploadkycRouter.uploadkycDependency.documentDeleteFlowCallBack?.onDocumentDeleteClicked()
    }

    /**
     * Configures every field before asking for prefilled data, so setEditTextUI in the prefill
     * subscriber overrides the default styling. It then disables the save button and decides
     * whether the upload area is shown.
     */
    private fun setupUI() {

        setupUIDocumentType()
        setupDocumentIDEdittextUI()
        setupDocumentNameEdittextUI()
        setupExpireDocumentEditText()
        documentViewModel.prePopulateData()
        setupNextButtonUI()

        // MANDATORY and OPTIONAL both show the upload area and build the slot list. HIDDEN removes
        // the area and never creates the adapter.
        when (UploadkycRouter.uploadkycDependency.documentUploadOption) {
            DocumentUploadOptions.MANDATORY -> {
                requireView().findViewById<RelativeLayout>(R.id.uploadDocumentLayout).visibility = View.VISIBLE
                setupUploadDocumentLayout()
            }
            DocumentUploadOptions.OPTIONAL -> {
                requireView().findViewById<RelativeLayout>(R.id.uploadDocumentLayout).visibility = View.VISIBLE
                setupUploadDocumentLayout()
            }
            DocumentUploadOptions.HIDDEN -> {
                requireView().findViewById<RelativeLayout>(R.id.uploadDocumentLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Builds the upload title and description and then creates the slot list from the shared map.
     */
    private fun setupUploadDocumentLayout() {
        // Turns a colour resource into an HTML hex string with the alpha byte dropped. For example
        // 0xFF1A2B3C masked with 0x00ffffff gives 0x1A2B3C, which becomes "#1a2b3c".
        val optionalColor = "#" + Integer.toHexString(
            ContextCompat.getColor(
                CoreSDK.getInstance().context,
                R.color.uploaddocument_optional_color
            ) and 0x00ffffff
        )
        val uploadDocumentTitleColor = "#" + Integer.toHexString(
            ContextCompat.getColor(
                CoreSDK.getInstance().context,
                R.color.uploaddocument_camera_title_color
            ) and 0x00ffffff
        )
        var title: String =
            documentViewModel.getColoredSpanned(resources.getString(R.string.document_uploaddocument_camera_label), uploadDocumentTitleColor)
        val optinal: String =
            documentViewModel.getColoredSpanned(resources.getString(R.string.document_uploaddocument_optional_label), optionalColor)

        when (UploadkycRouter.uploadkycDependency.documentUploadOption) {
            DocumentUploadOptions.MANDATORY -> {

            }
            DocumentUploadOptions.OPTIONAL -> {
                title = title + optinal
            }
            DocumentUploadOptions.HIDDEN -> {
                title = ""
            }
        }
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.uploadDocumentOptioanlLabel)
            .text = Html.fromHtml(title)
        // The description ends with the size limit read from the integer resource, followed by the
        // MB label.
        requireView().findViewById<TextViewTitleRegularNormal>(R.id.uploadDocumentDiscriptionLabel)
            .text =
            "${resources.getString(R.string.document_uploaddocument_description)} ${resources.getInteger(R.integer.document_upload_size_limit_mb)}${resources.getString(
                R.string.upload_document_mb_text)})"
        // Default slots must exist in the map before the adapter is built from it.
        documentViewModel.setDefaultDocument(documentUploadDetails)
        setUploadDocumentRecyclerView(documentUploadDetails)
    }

    private fun checkEditFields(isEnable: Boolean) {
        if (isEnable) {
            requireView().findViewById<RoundButton>(R.id.uploadDocumentSaveButton).enableDefaultButtonWithAlpha()
        } else {
            requireView().findViewById<RoundButton>(R.id.uploadDocumentSaveButton).disableDefaultButtonWithAlpha()
        }
    }

    /**
     * Passes the map itself, not a copy, which is why later changes only need notify calls.
     */
    private fun setUploadDocumentRecyclerView(documentDetails: HashMap<Int, DocumentDetailsModel>) {

        adapter = DocumentUploadAdapter(documentDetails, requireContext())
        requireView().findViewById<RecyclerView>(R.id.documentUploadRecyclerView)
            .adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.documentUploadRecyclerView)
            .layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Focus is requested and the focused UI shown before the text is set, so the floating label
     * ends up above the value. The text is then black and focus is cleared again.
     */
    private fun setEditTextUI(editText: EdittextFloatingLabels, text: String) {
        editText.requestFocus()
        editText.showUiOnFocus()
        editText.setHintColor(R.color.uploaddocument_edittext_hint_color, R.color.uploaddocument_edittext_hint_color)
        editText.inputBox.setText(text)
        editText.setEditTextBackground(resources.getDrawable(R.drawable.uploaddocument_edittext_background))
        editText.inputBox.setTextColor(Color.BLACK)
        editText.clearFocus()

    }

    /**
     * Writes the text with a brief focus on the input, then shows the unfocused look. This is used
     * to clear or replace values without leaving any field focused.
     */
    private fun resetEditTextUI(editText: EdittextFloatingLabels, text: String) {
        editText.inputBox.requestFocus()
        editText.inputBox.setText(text)
        editText.inputBox.clearFocus()
        editText.showUiOnNonFocus()

    }

    /**
     * Installs a focus listener that uses the primary colour for the hint while focused and the
     * neutral colour otherwise. It replaces any focus listener the input box already had.
     */
    private fun validationUIEditText(edittext: EdittextFloatingLabels) {

        edittext.inputBox.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                edittext.showUiOnFocus()
                edittext.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
            } else {
                edittext.showUiOnNonFocus()
                edittext.setHintColor(
                    R.color.uploaddocument_edittext_hint_color,
                    R.color.uploaddocument_edittext_hint_color
                )
            }
        }
    }

    /**
     * Builds a new sheet each call, fully expanded, listing documentViewModel.documentList. It is
     * closed either by the close icon or by the onDocumentSelectedSubject subscriber.
     */
    private fun showDocumentTypeBottomSheet() {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.uploaddocument_bottomsheet_view, null)
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog!!.setCancelable(true)
        bottomSheetDialog!!.setContentView(view)
        val bottomSheetBehavior = bottomSheetDialog!!.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val adapter = DocumentAdapter(requireContext(), documentViewModel, documentViewModel.documentList)
        val recyclerViewDocumentList = view.findViewById<RecyclerView>(R.id.choosedocumentRecyclerView)
        val closeButton = view.findViewById<CustomImageview>(R.id.choosedocument_title_image)
        recyclerViewDocumentList.layoutManager = LinearLayoutManager(context)
        recyclerViewDocumentList.adapter = adapter
        adapter.setDocumentList(documentViewModel.documentList)

        closeButton.setOnClickListener {
            bottomSheetDialog!!.dismiss()
        }

        bottomSheetDialog!!.show()

    }

    /**
     * isError true gives the error background and shows errorMessage. False restores the normal
     * background and hides the error. The hint colour is the same in both cases.
     */
    private fun handleInputValidation(isError: Boolean, editText: EdittextFloatingLabels, errorMessage: String) {

        if (!isError) {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.uploaddocument_edittext_background))
            editText.setHintColor(
                R.color.uploaddocument_edittext_hint_color,
                R.color.uploaddocument_edittext_hint_color
            )
            editText.hideErrorText()
        } else {
            editText.setEditTextBackground(resources.getDrawable(R.drawable.uploaddocument_error_edittext))
            editText.setHintColor(
                R.color.uploaddocument_edittext_hint_color,
                R.color.uploaddocument_edittext_hint_color
            )
            editText.setErrorText(errorMessage)
            editText.showErrorText()
        }
    }

    /**
     * Starts with the first entry of DataManager.documentList as the selected type, so that list
     * must not be empty. Tapping the field or its icon opens the type sheet.
     */
    private fun setupUIDocumentType() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView).setEditTextUi(
            CoreSDK.getInstance().context.getString(R.string.document_type_hint),
            InputType.TYPE_CLASS_TEXT,
            EditorInfo.IME_ACTION_NEXT,
            UploadkycRouter.uploadkycDependency.documentTypeMaxLength,
            R.id.documentTypeView, DataManager.documentList[0].documentLocalName
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView)
            .setEditTextBackground(CoreSDK.getInstance().context.getDrawable(R.drawable.uploaddocument_edittext_success))
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView).inputBox.requestFocus()

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView).inputBox
            .setText(DataManager.documentList[0].documentLocalName)
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView).inputBox.clearFocus()

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView).showUiOnNonFocus()
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView)
            .setEditTextBackground(
                CoreSDK.getInstance().context.getDrawable(R.drawable.uploaddocument_edittext_background)
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView)
            .setActionOnDisableEdittext(View.OnClickListener {
                showDocumentTypeBottomSheet()
            })

        requireView().findViewById<CustomImageview>(R.id.documentTypeViewImageView)
            .setOnClickListener {
                showDocumentTypeBottomSheet()
            }
    }

    /**
     * ID number box: plain text, capped at documentIdMaxLength characters, tagged "ID" under its
     * own view id, and validated when the IME Next action fires.
     */
    private fun setupDocumentIDEdittextUI() {

        val titleText = resources.getString(R.string.document_typeid_hint)
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext)
            .setHint(titleText)
        requireView().findViewById<EdittextFloatingLabels>(
            R.id.documentIdNumberEdittext
        ).setHintColor(
            R.color.uploaddocument_edittext_hint_color,
            R.color.uploaddocument_edittext_hint_color
        )
        requireView().findViewById<EdittextFloatingLabels>(
            R.id.documentIdNumberEdittext
        ).setErrorTextColor(
            R.color.uploaddocument_error_text_color
        )
        requireView().findViewById<EdittextFloatingLabels>(
            R.id.documentIdNumberEdittext
        ).inputBox.inputType = InputType.TYPE_CLASS_TEXT

        requireView().findViewById<EdittextFloatingLabels>(
            R.id.documentIdNumberEdittext
        ).inputBox.textSize = Utils.getDimensionSize(R.dimen.uploaddocument_hint_size).toFloat()

        requireView().findViewById<EdittextFloatingLabels>(
            R.id.documentIdNumberEdittext
        ).setEditTextBackground(

            resources
                .getDrawable(R.drawable.uploaddocument_edittext_background)
        )
        requireView().findViewById<EdittextFloatingLabels>(
            R.id.documentIdNumberEdittext
        ).inputBox.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(UploadkycRouter.uploadkycDependency.documentIdMaxLength))
        requireView().findViewById<EdittextFloatingLabels>(
            R.id.documentIdNumberEdittext
        ).setEditTextDrawableSemiBold()

        requireView().findViewById<EdittextFloatingLabels>(
            R.id.documentIdNumberEdittext
        ).inputBox.setTag(R.id.documentIdNumberEdittext, "ID")

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).inputBox
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {

                // Returning false leaves the default Next handling in place, so focus still moves
                // on after validateDocumentID is called.
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        documentViewModel.validateDocumentID(
                            requireView().findViewById<EdittextFloatingLabels>(
                                R.id.documentIdNumberEdittext
                            ).inputBox.text.toString()
                        )
                    }
                    return false
                }
            })

        // Each character typed runs the shared watcher, which re-checks the save condition.
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).inputBox
            .addTextChangedListener(textWatcher)
        validationUIEditText(
            requireView().findViewById<EdittextFloatingLabels>(
                R.id.documentIdNumberEdittext
            )
        )
    }

    /**
     * Holder name box, set up like the ID box. Its length cap also comes from documentIdMaxLength,
     * and validation runs on the IME Done action.
     */
    private fun setupDocumentNameEdittextUI() {

        val titleText = resources.getString(R.string.document_passportname_hint)
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).setHint(
            titleText
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).setHintColor(
            R.color.uploaddocument_edittext_hint_color,
            R.color.uploaddocument_edittext_hint_color
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).setErrorTextColor(
            R.color.uploaddocument_error_text_color
        )

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).inputBox.inputType =
            InputType.TYPE_CLASS_TEXT

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).inputBox.textSize = Utils.getDimensionSize(R.dimen.uploaddocument_hint_size).toFloat()

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).setEditTextBackground(
            resources
                .getDrawable(R.drawable.uploaddocument_edittext_background)
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).inputBox.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(UploadkycRouter.uploadkycDependency.documentIdMaxLength))
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).setEditTextDrawableSemiBold()

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).inputBox.setTag(
            R.id.documentHolderNameEdittext, "NAME"
        )

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).inputBox
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {

                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        documentViewModel.validateDocumentName(requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).inputBox.text.toString())
                    }
                    return false
                }
            })

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).inputBox
            .addTextChangedListener(textWatcher)
        validationUIEditText(
            requireView().findViewById<EdittextFloatingLabels>(
                R.id.documentHolderNameEdittext
            )
        )

        // When isShowKycName is false the box is hidden, but save still reads its text, which is
        // then whatever the field holds, normally empty.
        if (UploadkycRouter.uploadkycDependency.isShowKycName){
            requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).visibility = View.VISIBLE
        } else {
            requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).visibility = View.GONE
        }
    }

    private fun setupExpireDocumentEditText() {

        requireView().findViewById<EdittextFloatingLabels>(R.id.documentExpireEditText).setEditTextUi(
            CoreSDK.getInstance().context.getString(R.string.document_expiredate_hint),
            InputType.TYPE_CLASS_TEXT,
            EditorInfo.IME_ACTION_NEXT,
            UploadkycRouter.uploadkycDependency.documentTypeMaxLength,
            R.id.documentExpireEditText, "EXPIRE"
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentExpireEditText)
            .setEditTextBackground(CoreSDK.getInstance().context.getDrawable(R.drawable.uploaddocument_edittext_success))


        requireView().findViewById<EdittextFloatingLabels>(R.id.documentExpireEditText).showUiOnNonFocus()
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentExpireEditText)
            .setEditTextBackground(
                CoreSDK.getInstance().context.getDrawable(R.drawable.uploaddocument_edittext_background)
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.documentExpireEditText)
            .setActionOnDisableEdittext(View.OnClickListener {
                documentViewModel.openCalendar(requireActivity())
            })

        requireView().findViewById<CustomImageview>(R.id.documentExpireView)
            .setOnClickListener {
                documentViewModel.openCalendar(requireActivity())
            }

        (requireView().findViewById<EdittextFloatingLabels>(R.id.documentExpireEditText)).inputBox
            .addTextChangedListener(textWatcher)
    }

    /**
     * The save button starts disabled, and saveButtonValidationSubject turns it on or off later.
     */
    private fun setupNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.uploadDocumentSaveButton).disableDefaultButtonWithAlpha()

        requireView().findViewById<RoundButton>(R.id.uploadDocumentSaveButton)
            .setText(resources.getString(R.string.document_save_button_label))

        requireView().findViewById<RoundButton>(R.id.uploadDocumentSaveButton).setupPrimaryButtonView()

        requireView().findViewById<RoundButton>(R.id.uploadDocumentSaveButton)
            .setOnClickListener {
                // Saving needs a trimmed, non-empty ID and either the isShowMandatoryImage flag or
                // a finished upload in the current slot. For example, an ID of "  " trims to empty
                // and shows the ID error, while a valid ID with no upload shows the toast.
                if (requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).inputBox.text.toString().trimSubstring().isNotEmpty()
                    && (UploadkycRouter.isShowMandatoryImage || documentUploadDetails[documentViewModel.documentUploadIndex]!!.isUploadDone)) {

                    // The displayed type name is turned back into its code, and the details go to
                    // the view model together with the slot map before the activity closes.
                    documentViewModel.saveDetails(Utility.getDocumentCodeFromID(requireView().findViewById<EdittextFloatingLabels>(R.id.documentTypeView).inputBox.text
                        .toString()),
                        requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext).inputBox.text.toString(),
                        requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext).inputBox.text.toString(), documentUploadDetails)

                    requireActivity().finish()
                } else {
                    if (requireView().findViewById<EdittextFloatingLabels>(
                            R.id.documentIdNumberEdittext).inputBox.text.toString().trimSubstring()== ""){
                        handleInputValidation(true, requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext),
                            getString(R.string.document_id_kyc))

                    } else {
                        Toast.makeText(context, getString(R.string.atleast_upload_kyc), Toast.LENGTH_LONG).show()
                    }

                }
            }
    }

    /**
     * The name and ID subjects emit an error message. An empty string means valid and clears the
     * error, and any other text is shown under the field.
     */
    private fun validateInputBox() {
        compositeDisposable.add(
            documentViewModel.nameValidationSubject.subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers
                        .mainThread()
                )
                .subscribe {
                    if (it.isNotEmpty()) {
                        handleInputValidation(true, requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext), it)
                    } else {
                        handleInputValidation(false, requireView().findViewById<EdittextFloatingLabels>(R.id.documentHolderNameEdittext), it)
                    }
                }
        )

        compositeDisposable.add(
            documentViewModel.idValidationSubject.subscribeOn(Schedulers.computation())
                .observeOn(
                    AndroidSchedulers
                        .mainThread()
                )
                .subscribe {
                    if (it.isNotEmpty()) {
                        handleInputValidation(true, requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext), it)
                    } else {
                        handleInputValidation(false, requireView().findViewById<EdittextFloatingLabels>(R.id.documentIdNumberEdittext), it)
                    }
                }
        )

        compositeDisposable.add(
            documentViewModel.saveButtonValidationSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    checkEditFields(it)
                }
        )

    }

    /**
     * Called with a picked image. It puts the current slot into an in-progress state showing "0
     * MB", with no-op actions, stores the bitmap and path, redraws the row, and starts the
     * multipart upload. The showLoading subscriber then keeps isUploadDone in step with the
     * request.
     */
    override fun onImageSelected(imagePath: String, resizedImageSize: String, bitMap: Bitmap) {
        if (documentUploadDetails[documentViewModel.documentUploadIndex] != null) {
            documentUploadDetails[documentViewModel.documentUploadIndex]?.documentType = documentViewModel.typeSelected
            documentUploadDetails[documentViewModel.documentUploadIndex]?.documentUploadStatus =
                CoreSDK.getInstance().context.getString(R.string.document_uploading_in_progress)
            documentUploadDetails[documentViewModel.documentUploadIndex]?.documentSize = "0" + " ${CoreSDK.getInstance().context.resources.getString(R.string.upload_document_mb_text)}"
            documentUploadDetails[documentViewModel.documentUploadIndex]?.isUploadDone = true
            documentUploadDetails[documentViewModel.documentUploadIndex]?.uploadAction = {}
            documentUploadDetails[documentViewModel.documentUploadIndex]?.deleteAction = {}
            documentUploadDetails[documentViewModel.documentUploadIndex]?.viewAction = {}
            documentUploadDetails[documentViewModel.documentUploadIndex]?.imageBitmap = bitMap
            documentUploadDetails[documentViewModel.documentUploadIndex]?.imageUrl = imagePath
        }
        documentViewModel.onDetailFilledSubjectSubject.onNext(documentViewModel.documentUploadIndex)
        // The resized size is stored before uploadKyc starts, so it is already set when the upload
        // result is handled.
        documentViewModel.resizedImageSize = resizedImageSize
        documentViewModel.uploadkycViewModel.uploadKyc(documentViewModel.getMultiPart(imagePath))
    }
}
