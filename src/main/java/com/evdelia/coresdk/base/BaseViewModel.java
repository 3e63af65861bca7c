package com.evdelia.coresdk.base;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * @description The Base View Model details will be embedded here. This class to be extended by all
 * ViewModels.
 */

public abstract class BaseViewModel {

  private CompositeDisposable mCompositeDisposable;
  /**
   * PublishSubjects reach only current subscribers. Values emitted before the fragment subscribes
   * in onCreateView are lost.
   */
  private PublishSubject<Boolean> showLoading = PublishSubject.create();
  private PublishSubject<String> showDialog = PublishSubject.create();
  private PublishSubject<Integer> showDialogIntegerObservable = PublishSubject.create();
  /**
   * A BehaviorSubject replays its latest message to each new subscriber, so the exit dialog
   * appears again whenever the view is recreated.
   */
  private BehaviorSubject<String> showExitOnErrorDialog = BehaviorSubject.create();
  private PublishSubject<String> themeUpdate = PublishSubject.create();

  /**
   * @description For creation of composite disposable. composite Disposable instiantion.
   */
  public BaseViewModel() {
    // One composite per instance. After clear(), anything added to it is disposed at once.
    mCompositeDisposable = new CompositeDisposable();
  }

  /**
   * @description Method Used to clear the Composite Disposable instance.
   */

  public void clear() {
    // Only the composite is disposed; the subjects stay open and can still emit.
    mCompositeDisposable.dispose();
  }

  /**
   * @return CompositeDisposable
   * @description returns the Composite Disposable instance.
   */

  public CompositeDisposable getCompositeDisposable() {
    return mCompositeDisposable;
  }

  /**
   * @return Observable
   * @description Method will returns the loading state observable.
   */

  public Observable<Boolean> getShowLoading() {
    return showLoading;
  }

  /**
   * @param loading
   * @description Method set loading as pass it to onNext method.
   * loading            Loading object.
   */

  public void setShowLoading(boolean loading) {
    showLoading.onNext(loading);
  }

  /**
   * @return Observable
   * @description Method will returns the dialog message observable.
   */
  public Observable<String> showDialogObservable() {
    return showDialog;
  }

  /**
   * @return Observable
   * @description Method will returns the dialog string resource id observable.
   */
  public Observable<Integer> showDialogResStringObservable() {
    return showDialogIntegerObservable;
  }

  /**
   * @param message
   * @description Method is to display alert.
   * message            Alert Message.
   */

  public void showAlert(String message) {
    showDialog.onNext(message);
  }

  /**
   * @param messageId
   * @description Method is to display alert for String Resource message.
   * messageId            Alert Message.
   */

  public void showAlert(Integer messageId) {
    showDialogIntegerObservable.onNext(messageId);
  }

  /**
   * @param message
   * @description Method emits a message for the exit on error dialog.
   * message               Error message.
   */

  public void showExitOnErrorDialog(String message) {
    showExitOnErrorDialog.onNext(message);
  }

  /**
   * @return Observable
   * @description Method will returns the exit on error dialog observable.
   */
  public Observable<String> getShowExitOnErrorObservable() {
    return showExitOnErrorDialog;
  }

  /**
   * @return PublishSubject
   * @description Method will returns the PublishSubject instance.
   */

  public PublishSubject<String> getIcThemeObservable() {
    return themeUpdate;
  }

  /**
   * @param color
   * @description Method set color as pass it to onNext method.
   * color            color object.
   */
  public void updateThemeNow(String color) {
    // The fragment stores this string as both primary and gradient color and passes it to the host
    // activity.
    themeUpdate.onNext(color);
  }
}
