package com.evdelia.coresdk.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.R;
import com.evdelia.coresdk.data.remote.model.ColorDataModel;
import com.evdelia.coresdk.utils.ColorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @description The Base Fragment will be extends by all other fragment for home screen.
 */
public abstract class BaseFragment<V extends BaseViewModel> extends Fragment{

  private V mViewModel;
  private CompositeDisposable mCompositeDisposable;
  private final CompositeDisposable mViewCompositeDisposable = new CompositeDisposable();
  private ProgressDialog mProgressDialog;
  private View mRootView;

  /**
   * @param context
   * @return ProgressDialog
   * @description Will display the loading widget as an overlay over the current screen.
   * Show Loading method will display overlay.
   */
  public static ProgressDialog showLoadingDialog(Context context) {
    // show() comes before setContentView, so the custom layout replaces the shown dialog's
    // content. The transparent background leaves only that layout visible.
    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.show();
    if (progressDialog.getWindow() != null) {
      progressDialog.getWindow()
          .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    progressDialog.setContentView(R.layout.progress_dialog);
    progressDialog.setIndeterminate(true);
    // Not cancelable by the user; only hideLoading removes it.
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    return progressDialog;
  }

  /**
   * @return View
   * @description Will display the Fragment Root View against the Rootview Id.
   */
  public View getRootView() {
    return mRootView;
  }

  /**
   * @param rootView
   * @return void
   * @description Will Set the Base Fragment's Root View Id.
   * rootView holds the Xml file ViewGroup Id.
   */
  public void setRootView(View rootView) {
    this.mRootView = rootView;
  }

  /**
   * @param savedInstanceState
   * @description Method will call at initialisation to view model.
   * mCompositeDisposable     mCompositeDisposable instance for observable and instiantion.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(false);
    // Fetched in onCreate, and onCreateView relies on it being non-null for every subscription.
    mViewModel = mViewModel == null ? getViewModel() : mViewModel;
    // Subscriptions added in onCreateView are cleared in onDestroyView, when the view is destroyed.
    mCompositeDisposable = new CompositeDisposable();
  }

  /**
   * @param inflater
   * @param container
   * @param savedInstanceState
   * @return mRootView
   * @description Will be call for inflating an XML file to RootView.
   * @NonNull LayoutInflater instance.
   * @Nullable ViewGroup instance.
   * @Nullable Bundle instance
   * .
   */

  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    mRootView = inflater.inflate(getLayoutId(), container, false);
    setRootView(mRootView);
    // Results are observed on the main thread, since showing and hiding dialogs must happen there.
    mViewCompositeDisposable.add(
        mViewModel.getShowLoading()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe(shouldShow -> {
              // true shows the overlay, false hides it.
              if (shouldShow) {
                showLoading();
              } else {
                hideLoading();
              }
            })
    );
    subscribeToObservable();
    return mRootView;
  }

  /**
   * Subscribes to the view model's dialog and theme observables.
   */

  private void subscribeToObservable() {
    // Plain alerts finish the host activity when OK is pressed.
    mViewCompositeDisposable.add(mViewModel.showDialogObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.computation())
        .subscribe(message -> showDialog(message)));

    // The emitted value is a string resource id, resolved through the host activity, so the
    // fragment must be attached when it arrives.
    mViewCompositeDisposable.add(mViewModel.showDialogResStringObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.computation())
        .subscribe(message -> showDialog(getActivity().getResources().getString(message))));

    // This source is a BehaviorSubject, so each new subscription immediately receives the last
    // message and shows the exit dialog again.
    mViewCompositeDisposable.add(mViewModel.getShowExitOnErrorObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.computation())
        .subscribe(message -> showActivityOnErrorExitDialog(message)));

    // Theme colors pass through updateTheme, which needs the host activity to implement
    // BaseThemeColorListner.
    mViewCompositeDisposable.add(mViewModel.getIcThemeObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.computation())
        .subscribe(message -> updateTheme(message)));
  }

  /**
   * Method will redirect the user back to
   * the specified backExitActivity class registered by the host app
   */

  public void exitActivityHandler() {
    if (getActivity() != null) {
      // NEW_TASK with CLEAR_TASK empties the current task, so the exit activity is left alone in
      // it and back does not return here.
      Intent intent = new Intent(getActivity(), CoreSDK.getInstance().getBackExitActivity());
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      getActivity().startActivity(intent);
    }
  }

  /**
   * @param message
   * @description Will display the alert which has a single button.
   * message            Alert message .
   * obtain the instance of AlertDialog builder.
   */
  protected void showActivityOnErrorExitDialog(String message) {
    // Not cancelable; only OK closes it, and OK always leads to exitActivityHandler.
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
    alertDialog.setTitle(getActivity().getString(R.string.common_alert_dialog_title));
    alertDialog.setMessage(message);
    alertDialog.setCancelable(false);
    alertDialog
        .setPositiveButton(getActivity().getString(R.string.common_ok_btn),
            (dialog, which) -> {
              dialog.dismiss();
              exitActivityHandler();
            });
    alertDialog.show();
  }

  /**
   * @description This method will clear the ViewModel instances or will be used for memory
   * management .
   */
  @Override
  public void onDestroyView() {
    mViewCompositeDisposable.clear();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // If the activity took this view model over, it is cleared there as well; disposing a
    // composite a second time has no effect.
    if (mViewModel != null) {
      mViewModel.clear();
    }
    if (mCompositeDisposable != null) {
      mCompositeDisposable.dispose();
    }
    super.onDestroy();
  }

  /**
   * @return CompositeDisposable
   * @description  Method will return the composite disposable for handling the
   * observable .
   */
  public CompositeDisposable getCompositeDisposable() {
    return mCompositeDisposable;
  }

  /**
   * @description Shows loading. The loading bar will load on the Initial view.
   * Show Loading will call show loading dialog instance to its.
   * .
   */
  public void showLoading() {
    // Any earlier dialog is closed first, so repeated calls leave at most one overlay on screen.
    hideLoading();
    mProgressDialog = showLoadingDialog(getActivity());
  }

  /**
   * @description will hide the loading bar on running view.
   * .
   */
  public void hideLoading() {
    // Does nothing when no dialog was created or it is already gone.
    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.cancel();
    }
  }

  /**
   * @param message
   * @description It will notify the messages to user through dialog.
   * message              alert message.
   * .
   */
  public void showDialog(String message) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
    alertDialog.setTitle(getActivity().getString(R.string.common_alert_dialog_title));
    alertDialog.setMessage(message);
    alertDialog.setCancelable(false);
    alertDialog
        .setPositiveButton(getActivity().getString(R.string.common_ok_btn),
            (dialog, which) -> {
              dialog.dismiss();
              // OK closes the alert and finishes the host activity.
              getActivity().finish();
            });
    alertDialog.show();
  }


  /**
   * @return LayoutId Integer
   * @description To get layout id for fragment class using this abstract method.
   */
  @LayoutRes
  public abstract int getLayoutId();

  /**
   * @return BaseViewModel object
   * @description To get ViewModel object next level method.
   */
  public abstract V getViewModel();

  /**
   * @description Method to update the theme color.
   */
  public void updateTheme(String hexColor) {
    ((BaseThemeColorListner) getActivity()).themeColor(hexColor);
    // The same color becomes both the primary and the gradient color stored in ColorUtils.
    ColorDataModel colorDataModel = new ColorDataModel();
    colorDataModel.setPrimaryColor(hexColor);
    colorDataModel.setGradientColor(hexColor);
    ColorUtils.setColorDataModel(colorDataModel);
  }

  /**
   * @description Method to show session expired error dialog.
   */
  public void showSessionExpiredErrorDialog(String error, Activity activity){
  }
}
