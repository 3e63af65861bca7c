package com.evdelia.coresdk.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.R;
import com.evdelia.moneyplatformsdk.idlesession.ISessionExpiryHandler;
import com.evdelia.moneyplatformsdk.idlesession.IdleSessionHandler;
import com.evdelia.coresdk.utils.ColorUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * @description This is to implemented on every activity for screenshot option.
 */

public abstract class BaseCompactActivity<V extends BaseViewModel> extends
        AppCompatActivity implements BaseThemeColorListner, ISessionExpiryHandler {

  private V mViewModel;
  private CompositeDisposable mCompositeDisposable;
  private BaseFragment mBaseFragment;
  /**
   * The handler receives this activity as its ISessionExpiryHandler. Its timer is reset on resume
   * and on every user interaction, and stopped on stop and after expiry.
   */
  private IdleSessionHandler idleSessionHandlerObj = new IdleSessionHandler(this);

  /**
   * @param savedInstanceState
   * @description Disables autofill and, if configured, screenshots for this activity.
   * <p>
   * setContentView(layout)  Layout which is expected to implement BaseActivity.
   * CompositeDisposable    CompositeDisposable instance for observable and
   * instiantion(Memory).
   * BaseFragment  Returns the current active visible fragment.
   * ViewModel  Returns the viewModel instance
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setImportantForAutofill is only called on O_MR1 and later. It keeps the decor view and all
    // of its descendants out of autofill.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      Window mWindow = getWindow();
      mWindow.getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    // FLAG_SECURE is set before setContentView, so the window is protected from its first frame.
    if (CoreSDK.getInstance().isScreenshotDisabled()) {
      Window mWindow = getWindow();
      mWindow.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE);
    }

    setContentView(getLayoutId());
    // A view model already held is kept; getViewModel is only asked when the field is null.
    mViewModel = mViewModel == null ? getViewModel() : mViewModel;
    // A fresh composite is made on each onCreate and disposed in onDestroy.
    mCompositeDisposable = new CompositeDisposable();
    mBaseFragment = getFragment();
    // If the activity supplies no view model, the fragment's is used. That one must be a V for the
    // unchecked cast to hold.
    if (mViewModel == null && mBaseFragment != null) {
      mViewModel = (V) mBaseFragment.getViewModel();
    }
    updateStatusBar();
  }

  /**
   * @description This is the activity onDestroy methods which will clear View Model
   * .
   */
  @Override
  protected void onDestroy() {
    // Null when neither the activity nor its fragment supplied a view model.
    if (mViewModel != null) {
      mViewModel.clear();
    }

    if (mCompositeDisposable != null) {
      mCompositeDisposable.dispose();
    }
    super.onDestroy();

  }

  /**
   * @return true
   * @description This will handle OnBackPressed method.
   * <p>
   * onBackPressed() Will handle on Back press.
   */
  @Override
  public boolean onSupportNavigateUp() {
    // Up navigation is treated as a back press; returning true marks it handled.
    onBackPressed();
    return true;
  }

  /**
   * @description This override method uses the SDK context as the base context.
   * <p>
   * attachBaseContext(context) Context instance
   */
  @Override
  protected void attachBaseContext(Context context) {
    // The context passed in is not used. The activity's base is the SDK's context, so resources
    // resolve through it.
    super.attachBaseContext(CoreSDK.getInstance().getContext());
  }


  /**
   * @return CompositeDisposable
   * @description Returns the current CompositeDisposable instance for observable
   * .
   */
  public CompositeDisposable getCompositeDisposable() {
    return mCompositeDisposable;
  }

  /**
   * @return BaseFragment
   * @description Will returns the current fragment for this activity.
   */
  public abstract BaseFragment getFragment();

  /**
   * @return R.layout
   * @description To get layout id for Activity class using this abstract method.
   */
  @LayoutRes
  public abstract int getLayoutId();

  /**
   * @return Base ViewModlel
   * @description To get ViewModel object next level method.
   */
  public abstract V getViewModel();
  /**
   * @description Method to update the theme color.
   */
  @Override
  public void themeColor(String color){}

  private void updateStatusBar() {
    ColorUtils.setStatusBarColor(this);
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    idleSessionHandlerObj.resetDisconnectTimer();
  }

  @Override
  public void onSessionExpired() {
    // The fragment's dialog is used when there is one, else the activity's hook. The timer is then
    // stopped, so expiry is not reported again until the next reset.
    if (CoreSDK.getInstance().isSessionExpiryCheckReq()){
      if(getFragment() != null) {
        getFragment().showSessionExpiredErrorDialog(CoreSDK.getInstance().getContext()
                .getString(R.string.common_session_expired), this);
      } else {
        showSessionExpiredErrorDialogInActivity(CoreSDK.getInstance().getContext()
                .getString(R.string.common_session_expired));
      }
      idleSessionHandlerObj.stopDisconnectTimer();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    idleSessionHandlerObj.resetDisconnectTimer();
  }

  @Override
  public void onStop() {
    super.onStop();
    idleSessionHandlerObj.stopDisconnectTimer();
  }

  /**
   * Only logs by default; subclasses override this to show something on screen.
   */
  public void showSessionExpiredErrorDialogInActivity(String errorDetails){
    Log.d("TAG", errorDetails);
  }
}
