/*
 * Shows the languages from the view model's state stream and hands the chosen one back through the
 * view model before closing the host activity. On activity creation it wires the select button,
 * then subscribes to the state. An error state or a stream failure shows the error text, while a
 * loaded list builds the adapter with this fragment as its selection listener. A choice reaches
 * the view model either from a row through onLanguageSelected or from the button reading the
 * adapter's selection.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.pretupslanguageupdate.R
import com.evdelia.pretupslanguageupdate.UpdateLanguageSDK
import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageModelData
import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageState
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.select_language_fragment.*

class UpdateLanguageFragment : BaseFragment<BaseViewModel>(), UpdateLanguageOnItemSelect {

    override fun getViewModel(): BaseViewModel? {
        return updateLanguageViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.select_language_fragment
    }

    // Built through UpdateLanguageModule when the fragment instance is created, and returned to
    // the base class by getViewModel.
    private var updateLanguageViewModel: UpdateLanguageViewModel = UpdateLanguageModule.createLoginViewModel()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    // Assigned only when a LoadLanguageList state arrives; the select button queries it for the
    // current choice.
    private lateinit var updateLanguageAdapter: UpdateLanguageAdapter

    private fun setupUI() {

        progressCircular.visibility = View.VISIBLE
        // With no selection a toast is shown and the screen stays open; otherwise the choice is
        // forwarded and the host activity is finished.
        selectLanguageButton.setOnClickListener {
            if (updateLanguageAdapter.getSelectedLanguage() == null) {
                Toast.makeText(context, getString(R.string.update_language_item_not_selected), Toast.LENGTH_SHORT).show()
            } else {
                updateLanguageAdapter.getSelectedLanguage()?.let {
                    updateLanguageViewModel.onLanguageSelected(it)
                    activity?.finish()
                }
            }
        }
    }

    private fun bindView() {
        // The subscription is kept in compositeDisposable; a failed stream falls back to toString
        // when its throwable has no message.
        compositeDisposable.add(updateLanguageViewModel.languageState.subscribe(Consumer {
            when (it) {
                is UpdateLanguageState.FileNotFound -> {
                    setError(it.message)
                }
                is UpdateLanguageState.LanguageNotFound -> {
                    setError(it.message)
                }
                is UpdateLanguageState.LoadLanguageList -> {
                    progressCircular.visibility = View.GONE
                    // The button is shown only when the SDK flag is set; otherwise selection
                    // relies on the adapter calling onLanguageSelected.
                    if (UpdateLanguageSDK.isSelectButton) {
                        selectLanguageButton.visibility = View.VISIBLE
                    }
                    val linearLayoutManager = LinearLayoutManager(context)
                    languageRecyclerView.layoutManager = linearLayoutManager
                    languageRecyclerView.addItemDecoration(DividerItemDecoration(languageRecyclerView.context, linearLayoutManager.orientation))
                    updateLanguageAdapter = UpdateLanguageAdapter(it.list, this)
                    languageRecyclerView.adapter = updateLanguageAdapter
                }
            }
        }, Consumer { throwable ->
            setError(throwable.message ?: throwable.toString())
        }))
    }

    // Shared by both error states and the stream error path; it hides the progress so the error
    // text takes its place.
    private fun setError(message: String) {

        errorText.text = message
        errorText.visibility = View.VISIBLE
        progressCircular.visibility = View.GONE
    }


    // Called by the adapter as its UpdateLanguageOnItemSelect listener, with the same effect as
    // the button path.
    override fun onLanguageSelected(updateLanguageModelData: UpdateLanguageModelData) {
        updateLanguageViewModel.onLanguageSelected(updateLanguageModelData)
        activity?.finish()
    }

}
