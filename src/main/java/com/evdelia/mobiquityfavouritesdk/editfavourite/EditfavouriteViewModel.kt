/*
 * Checks a nickname, then sends an edit-favourite request through the data source and reports the
 * outcome two ways: to navigator callbacks and to PublishSubjects that observers subscribe to.
 * editFavourite calls validateNickName first. That check always pushes a message to
 * nickNameValidateSubject, and the request is made only when it returns true. While the request
 * runs, CoreSDK productName holds tempName and is set to actualName when the stream ends. Results
 * go to handleEditFavSuccess, and errors go to handleFailure, which treats a server error array
 * apart from every other throwable.
 */
package com.evdelia.mobiquityfavouritesdk.editfavourite

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityfavouritesdk.FavouriteoperationSDK
import com.evdelia.mobiquityfavouritesdk.R
import com.evdelia.mobiquityfavouritesdk.editfavourite.model.EditfavouriteResponse
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityErrorCodeDAO
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler
import com.evdelia.platformsdk.model.mobiquity.ErrorCodeDAO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class EditfavouriteViewModel(
    private val dataSource: EditfavouriteDataSource,
    private val navigator: EditfavouriteNavigator,
    private val favouriteoperationSDK: FavouriteoperationSDK
) : MobiquityBaseViewModel() {

    /**
     * Gets one emission per validateNickName call: a resource error text, or "" when the nickname
     * passes, so observers can clear a shown error.
     */
    val nickNameValidateSubject = PublishSubject.create<String>()

    val successEditfavouriteResponse: PublishSubject<EditfavouriteResponse> = PublishSubject.create()

    val errorEditfavouriteResponse: PublishSubject<EditfavouriteResponse> = PublishSubject.create()

    val throwableEditfavouriteResponse: PublishSubject<Throwable> = PublishSubject.create()

    fun editFavourite(
        nickName: String
    ) {
        if (validateNickName(nickName)) {
            // productName is swapped only after validation passes, so a rejected nickname leaves
            // CoreSDK untouched.
            CoreSDK.getInstance().productName = CoreSDK.getInstance().tempName
            compositeDisposable.add(
                dataSource.editFavourite(nickName)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(Consumer { setShowLoading(true) })
                    .doFinally(Action { setShowLoading(false)
                        CoreSDK.getInstance().productName = CoreSDK.getInstance().actualName
                    })
                    .subscribe({
                        response : EditfavouriteResponse ->
                        handleEditFavSuccess(response)
                    }) { error : Throwable ->
                        handleFailure(
                            error,
                            nickName
                        )
                    })
        }
    }


    /**
     * A ResponseError carrying an array becomes an EditfavouriteResponse built from the first
     * entry's message and code only. It goes to the navigator, then to errorEditfavouriteResponse,
     * and the method returns there. Any other error goes to the throwable subject and the
     * navigator, then to MobiquityUtils.handleError. handleError gets a callback that reruns
     * editFavourite with the same nickname, which validates it again.
     */
    open fun handleFailure(error: Any, nickName: String) {
        if (error is PlatformResponseExceptionHandler.ResponseError){
            if(error.error is Array<*>) {
                val errorArray = error.error as Array<ErrorCodeDAO>
                val edtErrorCodeArray = MobiquityErrorCodeDAO()
                edtErrorCodeArray.message =errorArray[0].message
                edtErrorCodeArray.code =errorArray[0].code
                val editfavouriteResponse = EditfavouriteResponse()
                editfavouriteResponse.errorCodeDAOList.add(edtErrorCodeArray)
                navigator.onEditfavouriteFailure(editfavouriteResponse)
                errorEditfavouriteResponse.onNext(editfavouriteResponse)
                return
            }
        }
        throwableEditfavouriteResponse.onNext(error as Throwable)
        navigator.onEditfavouriteThrowble(error)
        MobiquityUtils.handleError(error, this, null) { editFavourite(
            nickName
        ) }
    }

    open fun handleEditFavSuccess(response: EditfavouriteResponse) {
        successEditfavouriteResponse.onNext(response)
        navigator.onEditfavouriteSuccess(response)
    }


    /**
     * Blank input is rejected first. The regex check applies only when nicknameRegex is non-empty,
     * and matches needs the whole string to fit: with "[a-z]+", "bob" passes and "Bob" fails.
     */
    open fun validateNickName(nickname: String): Boolean {
        if (nickname.isEmpty() || nickname.isBlank()) {

            nickNameValidateSubject.onNext(  CoreSDK.getInstance().context.getString(R.string.edit_nickname_empty))
            return false
        } else if (favouriteoperationSDK.nicknameRegex.isNotEmpty() and !nickname.matches(favouriteoperationSDK.nicknameRegex.toRegex())) {
            nickNameValidateSubject.onNext(  CoreSDK.getInstance().context.getString(R.string.edit_nickname_invalid))
            return false
        }

        nickNameValidateSubject.onNext("")
        return true
    }

}
