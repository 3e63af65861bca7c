/*
 * Builds a bill-payment form whose fields come from the biller configuration held by
 * BillpaydynamiccoreRouter. On creation it finds the biller for the requested code and indexes
 * that biller's operators into parallel name, image and code lists, an ID-to-operator map and an
 * ID-to-questions map, then opens the operator search screen. When the fragment resumes with an
 * operator selected, the questions for the router's oprCode become form fields: a disabled
 * operator field first, then one input per TEXT question, each keyed by its API tag. On submit the
 * entered text is copied into the router's apiTagMap, and a bill detail model is filled, handed to
 * the router and the details screen started. The router fields selectedOperator, oprCode and
 * isSearchBackPressed carry state between this fragment and the search screen; selectedOperator is
 * cleared on destroy.
 */
package com.evdelia.billpaydynamic.billpaydynamic

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.evdelia.billpay.billpay.model.parser.Biller
import com.evdelia.billpay.billpay.model.parser.Operator
import com.evdelia.billpay.billpay.model.parser.Question
import com.evdelia.billpaydynamic.BillpaydynamiccoreRouter
import com.evdelia.billpaydynamic.R
import com.evdelia.billpaydynamic.billpaydynamicdetail.model.BillpayFormEdittextFloatingLabels
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.formbuildercore.edittext.FloatingEdittextCallback
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.BaseBuilderModel
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class BillpaydynamicFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),BillpaydynamicdataCallback {

  lateinit var formBuilderDependency:IFormBuilderDependency
    private lateinit var operatorHeaderTitle:String
    lateinit var mContext : Activity
    private lateinit var screenTitle: String
    private lateinit var actionTitle: String
    private lateinit var mCustomerId: String
   /**
    * Assigned only when the operator field's icon is tapped, so reading it before that throws
    * UninitializedPropertyAccessException.
    */
   lateinit var edittextIdOperator : EdittextFloatingLabels
    private lateinit var categoryID:String
    private var isFeeCalculationRequired:Boolean=false
    private var isBillDetailRequired:Boolean = false
    /**
     * Maps a question's apiTag to its input model; submit uses it to look up the text typed for
     * each tag.
     */
    var mapperMap : HashMap<String, Any> = HashMap()
    /**
     * Created when the fragment is constructed, and also returned by getViewModel.
     */
    var billpayelectricityViewModel: BillpaydynamicViewModel = BillpaydynamicModule.createBillpayelectricityViewModel()

    /**
     * These three lists are parallel: index i in each describes the same operator, in the order of
     * selectedBiller.operators.
     */
    private var billersNameArr = ArrayList<String?>()
    private var billersImagesArr = ArrayList<String?>()
    private var billersCodeArr = ArrayList<String?>()

    val formList: MutableList<BaseBuilderModel> = mutableListOf()
    val mTextArray : MutableList<EditTextBuilderModel> = mutableListOf<EditTextBuilderModel>()
    /**
     * Keyed by operatorID; filled in prepareDynamicFormJSONData and read in
     * updateDropdownFieldOnSelect to pick the questions for the chosen operator.
     */
    val operatorQuestions: HashMap<String, List<Question>> = HashMap()
    /**
     * If two operators share an ID, the later one replaces the earlier.
     */
    private val operatorsById: HashMap<String, Operator> = HashMap()



  /**
   * Called through the router dependency once this fragment registers itself in onActivityCreated;
   * it re-reads the biller response.
   */
  override fun apiDataCallback() {
prepareDynamicFormJSONData()
  }

  override fun apiLoaderCallback() {
    hideLoading()
  }

  override fun getViewModel(): MobiquityBaseViewModel { return billpayelectricityViewModel }


    /**
     * get layout id
     * @return returns the layout id
     */
    override fun getLayoutId(): Int {
        return R.layout.billpaydynamic_activity_main
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null activity throws NullPointerException here, before anything else in this method
        // runs.
        mContext = activity ?: throw NullPointerException()
        // Registering this fragment lets the router call apiDataCallback and apiLoaderCallback on
        // it.
        BillpaydynamiccoreRouter.billpayeleccoreDependency.billpaydynamicdataCallback = this

        this.actionTitle  = mContext.resources.getString(R.string.billpay_confirm_button_text)
        this.screenTitle  = "Electricity"
        // setToolbar reads screenTitle now, so the toolbar shows the value set just above; the
        // later assignment in prepareDynamicFormJSONData does not reach the toolbar.
        setToolbar()
        prepareDynamicFormJSONData()
        // Must follow prepareDynamicFormJSONData, which fills the three lists passed here.
        BillpaydynamiccoreRouter.launchSearchActivity(billersNameArr, billersImagesArr, billersCodeArr)

    }

  private fun prepareDynamicFormJSONData(){
      val billers = BillpaydynamiccoreRouter.billpayeleccoreDependency.billerResponse.billers

      val query = BillpaydynamiccoreRouter.billpayeleccoreDependency.billerCode
      // The biller whose category matches the requested biller code; the last match wins
      lateinit var selectedBiller: Biller
      for (biller in billers) {
          if (biller.categoryID == query) selectedBiller = biller
      }
      // If no biller's categoryID equals billerCode, selectedBiller was never assigned and this
      // read throws UninitializedPropertyAccessException.
      screenTitle = selectedBiller.categoryTitle
      categoryID = selectedBiller.categoryID
      val categoryImageUrl = selectedBiller.categoryImageURL

      operatorHeaderTitle = selectedBiller.operatorHeaderTitle


      val operatorsList: List<Operator> = selectedBiller.operators
      var operatorListSize = operatorsList.size
      // For operators A and B this yields names [A, B], images [imgA, imgB] and codes [idA, idB],
      // with both operators also stored in operatorsById under their IDs.
      for (operator in 0 until operatorListSize) {

          val operatorTitle = operatorsList[operator].operatorTitle
          val operatorImageURL = operatorsList[operator].operatorImageURL
          billersNameArr.add(operatorTitle)
          billersImagesArr.add(operatorImageURL)

          val operatorID = operatorsList[operator].operatorID
          billersCodeArr.add(operatorID)
          operatorsById.put(operatorID, operatorsList[operator])

          // These flags are overwritten on each pass, so after the loop they hold the last
          // operator's values; setNextButton replaces them with the selected operator's values.
          isFeeCalculationRequired = operatorsList[operator].isFeeCalculationRequired

          isBillDetailRequired = operatorsList[operator].isBillDetailRequired

          val questionsList: List<Question> = operatorsList[operator].questions
          var questionListSize = questionsList.size

          // Operators without questions get no entry
          for (props in 0 until questionListSize) {
              // Every pass writes the same key and list, so the map ends with a single entry for
              // this operator.
              operatorQuestions.put(operatorID, questionsList)
          }
      }

  }


    private fun processDynamicFormData(mQuestions: List<Question>) {
        // A non-empty layout means a form was already built, so the old views, builder state,
        // field lists and mappings are reset before the new operator's form is built.
        if((requireView().findViewById<View>(R.id.parentLayout) as LinearLayout).getChildCount()>0) {
            (requireView().findViewById<View>(R.id.parentLayout) as LinearLayout).removeAllViews()
            FormBuilder.clearFormBuilder()
            formList.clear()
            mTextArray.clear()
            mapperMap.clear()
            // Removes the API tags of every operator's questions, so tags from the previously
            // chosen operator do not stay in the shared map.
            operatorQuestions.values.flatten().forEach { BillpaydynamiccoreRouter.billpayeleccoreDependency.apiTagMap.remove(it.apiTag) }
        }
        // Added before the questions, so the operator field is always the first entry in
        // mTextArray.
        val edtMobileNumber = getFixedDropdownTypeField(operatorHeaderTitle) as EditTextBuilderModel

        mTextArray.add(edtMobileNumber)

        mQuestions.indices.forEach { index ->
        val field = mQuestions.get(index)
        // Every question's tag is seeded with an empty string, including types that get no input
        // field below.
        BillpaydynamiccoreRouter.billpayeleccoreDependency.apiTagMap[field.apiTag] = ""

        // Only TEXT questions get an input field and a mapperMap entry; other types keep their
        // empty tag value.
        when (mQuestions.get(index).type) {
            "TEXT" -> {
                val inputField = getInputField(field) as EditTextBuilderModel
                mTextArray.add(inputField)
                this.mapperMap.put(mQuestions.get(index).apiTag, inputField)
            }
            else -> {

            }
        }
    }

    // Must run after mTextArray is complete, because prepareFormBuilderData copies it into an
    // array at that moment.
    prepareFormBuilderData()
    formBuilderDependency.textFormModel.forEach {
        // A null entry in textFormModel throws NullPointerException here.
        formList.add(it!!)
    }

    // Set before build so the submit button shows the confirm label.
    FormBuilder.setButtonNextText(actionTitle)
    requireView().findViewById<LinearLayout>(R.id.parentLayout).addView(
        FormBuilder.build(formList, mContext,
            object : BuilderResponseListener {
                // Called by the form builder on submit with the entered data keyed by field
                // position as a string.
                override fun getResponse(mMap: java.util.HashMap<String, FormFieldDataModel>) {

                    // Requires an entry under key "1" (the first question; the operator field is
                    // "0") with non-null text; otherwise `!!` throws NullPointerException.
                    mCustomerId = mMap["1"]?.textValue!!
                    // Copy the text entered in each mapped field into the API tag map
                    for (value in BillpaydynamiccoreRouter.billpayeleccoreDependency.apiTagMap) {
                      var key = value.key
                      var value = value.value

                      // Only values of existing keys are replaced, which is not a structural
                      // change to the HashMap, so writing during this iteration does not throw
                      // ConcurrentModificationException. Tags without an EditTextBuilderModel in
                      // mapperMap keep their empty value.
                      val inputModel = mapperMap[key] as? EditTextBuilderModel ?: continue
                      // Reads the live text from the field's view, not from the FormFieldDataModel
                      // map.
                      BillpaydynamiccoreRouter.billpayeleccoreDependency.apiTagMap[key] = (inputModel.mView as EdittextFloatingLabels).inputBox.text.toString()

                    }

                  // Runs after apiTagMap is filled, so the next screen sees the entered values.
                  setNextButton()
                }
            }, formBuilderDependency, true)
    )

}



    private fun prepareFormBuilderData() {

        // Assigns the lateinit formBuilderDependency that processDynamicFormData reads right after
        // this call.
        formBuilderDependency = FormBuilderDependency(
            textInputModel = mTextArray.toTypedArray(),
            defaultSpacingValue = resources.getDimension(R.dimen._1sdp).toInt()
        )

    }

  /**
   * The operator field is disabled and pre-filled with the router's selectedOperator; its hint is
   * the biller's operatorHeaderTitle.
   */
  private fun getFixedDropdownTypeField(field: String): BaseBuilderModel {
    return EditTextBuilderModel(
      mView = BillpayFormEdittextFloatingLabels(mContext),
      type = FormViewsEnum.EDIT_TEXT_DISABLED, maxLegth = 50,
      iconListener = object : FloatingEdittextCallback {
        // Keeps a reference to the tapped field and reopens the search screen with the same
        // operator lists to change the operator.
        override fun onIconClick(service: View) {
          edittextIdOperator = service as EdittextFloatingLabels
          BillpaydynamiccoreRouter.launchSearchActivity(billersNameArr, billersImagesArr, billersCodeArr)

        }
      }, text = BillpaydynamiccoreRouter.selectedOperator, hint = field
    )
  }

  /**
   * Builds one input per question, taking length limit, regex, placeholder and validation error
   * text from the Question; its icon click does nothing.
   */
  private fun getInputField(field: Question): BaseBuilderModel {
    return EditTextBuilderModel(
      mView = BillpayFormEdittextFloatingLabels(mContext),
      type = FormViewsEnum.EDIT_TEXT_MOBILE, maxLegth = field.maxLegth,
      iconListener = object : FloatingEdittextCallback {
        override fun onIconClick(service: View) {
        }
      }, regex = field.regex, hint = field.placeholder, validationErrorText = field.validationErrorText
    )
  }

  fun setToolbar() {
    // Looked up in the host activity, so mContext must be set first.
    val toolBarTitleTextView: CustomToolBar = mContext.findViewById(R.id.setNewPinToolbar)
    toolBarTitleTextView.setToobarColor(resources.getColor(R.color.white))
    toolBarTitleTextView.setTitleText(screenTitle)
    toolBarTitleTextView.setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
    toolBarTitleTextView.setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
    toolBarTitleTextView.isTextAlignmentCenter(true)
    toolBarTitleTextView.setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpay_toolbar_backarrow)))

    // The back arrow finishes the activity and then asks the router to show the launch screen.
    toolBarTitleTextView.getToolbarImageView().setOnClickListener {
       activity?.finish()
        BillpaydynamiccoreRouter.showLaunchScreen(requireContext())

    }
  }

  fun setNextButton(){
    // Takes the fee and bill-detail flags from the operator whose ID equals the router's oprCode;
    // with no match the flags keep their earlier values.
    for ((operatorCode, selected) in operatorsById) {
      if (operatorCode == BillpaydynamiccoreRouter.oprCode) {
        isFeeCalculationRequired = selected.isFeeCalculationRequired
        isBillDetailRequired = selected.isBillDetailRequired
      }
    }

    val billpayDynamicBilldetailModel = BillpaydynamicBilldetailModel()
    billpayDynamicBilldetailModel.setBillAmount("1000")
    billpayDynamicBilldetailModel.setBillDate("29/09/2020")
    billpayDynamicBilldetailModel.setBillDueDate("15/10/2020")
    billpayDynamicBilldetailModel.setBillNumber("33334444000")
    billpayDynamicBilldetailModel.setBillPeriod("1 month")
    billpayDynamicBilldetailModel.setFirstName("Alex")
    billpayDynamicBilldetailModel.setLastName("Carter")
    // mCustomerId was set from field "1" in getResponse just before this method runs.
    billpayDynamicBilldetailModel.setCustomerId(mCustomerId)
    billpayDynamicBilldetailModel.setOperatorImage(BillpaydynamiccoreRouter.oprImage)
    billpayDynamicBilldetailModel.setOperatorCode(BillpaydynamiccoreRouter.oprCode)
    billpayDynamicBilldetailModel.setOperatorName(BillpaydynamiccoreRouter.selectedOperator)
    billpayDynamicBilldetailModel.setFeeCalculationRequired(isFeeCalculationRequired)
    billpayDynamicBilldetailModel.setBillDetailRequired(isBillDetailRequired)

    // The model is handed to the router before the details activity starts, so that screen can
    // read it.
    BillpaydynamiccoreRouter.setBilldetailModel(model = billpayDynamicBilldetailModel)
    BillpaydynamiccoreRouter.startBillpaymentdetailsActivity()
  }

    override fun onResume() {
        super.onResume()

// Runs on every resume, including the return from the search screen where the operator is chosen.
updateDropdownFieldOnSelect()
    }

  private fun updateDropdownFieldOnSelect(){


      // An empty selectedOperator means no operator has been chosen yet, so no form is built.
      if(BillpaydynamiccoreRouter.selectedOperator.isNotEmpty()) {

          for ((operatorCode, mQuestions) in this.operatorQuestions) {
              if (operatorCode == BillpaydynamiccoreRouter.oprCode) {
                  // Only the questions for the operator matching oprCode are built; an operator
                  // with no entry in operatorQuestions gets no form here.
                  processDynamicFormData(mQuestions)

              }
          }

      }
      if(BillpaydynamiccoreRouter.isSearchBackPressed){
          // The flag is reset before finishing so it does not close a later instance.
          BillpaydynamiccoreRouter.isSearchBackPressed = false
          requireActivity().finish()
      }

  }

override fun onDestroy() {
    super.onDestroy()
    // Clearing the selection keeps the next instance's onResume from rebuilding a form for an
    // operator it did not choose.
    BillpaydynamiccoreRouter.selectedOperator = ""
}

}
