package com.evdelia.loginfmacore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaErrorUIModel;
import com.evdelia.consumerloginrmacore.loginrma.model.LoginrmaSuccessUIModel;
import com.evdelia.consumeruserinformacore.userinformacore.model.UserinfoUIModel;
import com.evdelia.loginfmacore.login.LoginFlowCallback;
import com.evdelia.mobiquityappconfigsdk.AppconfigSDK;
import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigFlowCallBack;
import com.evdelia.mobiquityappconfigsdk.appconfig.AppconfigModule;
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigErrorUIModel;
import com.evdelia.mobiquityappconfigsdk.appconfig.model.AppconfigUiModel;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** Part B's test support: the app's start as its splash screen runs it, users, sessions and screens. */
public final class AuthTestSupport {

    private AuthTestSupport() {
    }

    /** What the app's side of the log-in (part H's LoginRouter) is told. */
    public static class Outcome implements LoginFlowCallback {
        public UserinfoUIModel user;
        public LoginrmaErrorUIModel failure;

        @Override
        public void onLoginWithUserInfoSuccess(UserinfoUIModel userinfo, LoginrmaSuccessUIModel success) {
            user = userinfo;
        }

        @Override
        public void onLoginWithUserInfoPaused(UserinfoUIModel userinfo, LoginrmaSuccessUIModel success) {
        }

        @Override
        public void onLoginFailed(LoginrmaErrorUIModel error, String mobileNumber) {
            failure = error;
        }

        @Override
        public void onForgotPinClicked(String mobileNumber) {
        }
    }

    /**
     * The app's start up to its first screen: the application's start (TestSdk) with the given app
     * version, and the app configuration fetched from the server as the splash screen does.
     */
    public static void startApp(String appVersion) {
        prepareApp(appVersion);
        fetchAppConfig();
    }

    /** The app's start, as an app of the given version, before the splash screen fetches the app configuration. */
    public static void prepareApp(String appVersion) {
        TestSdk.setUp();
        PlatformDataManager.getMoneyUserInfo().setCurrentVersion(appVersion);
    }

    /** The app configuration fetched as the splash screen does, until the app may go on. */
    public static void fetchAppConfig() {
        boolean[] fetched = {false};
        AppconfigSDK.INSTANCE.initAppConfig();
        AppconfigSDK.INSTANCE.setAppCongifStaticFileName("AppConfig.json");
        AppconfigSDK.INSTANCE.setAppConfigFlowCallBack(new AppconfigFlowCallBack() {
            @Override
            public void onFetchCurrencySuccess(AppconfigUiModel response) {
                fetched[0] = true;
            }

            @Override
            public void onFetchCurrencyFailure(AppconfigErrorUIModel response) {
            }

            @Override
            public void onFetchCurrencyThrowable(Throwable error) {
            }
        });
        AppconfigModule.INSTANCE.createFetchcurrencydetailsViewModel().fetchAppConfiguration();
        TestSdk.idleUntil(() -> fetched[0]);
    }

    public static void startApp() {
        startApp("1.0.0");
    }

    /** A user registered on the server after its start (so not yet known on this device). */
    public static StubState.User newUser(String msisdn, String pin, String firstName) {
        return TestSdk.server().state().addUser(msisdn, pin, firstName, "Test", BigDecimal.TEN);
    }

    /** A user with a new mobile number of its own. */
    public static StubState.User newUser(String pin, String firstName) {
        return newUser(String.format("78%08d", TestSdk.server().state().next()), pin, firstName);
    }

    /** The message of the dialog that the screen shows next. */
    public static String dialogMessage() {
        TestSdk.idleUntil(() -> message(ShadowDialog.getLatestDialog()).length() > 0);
        return message(ShadowDialog.getLatestDialog());
    }

    private static String message(Dialog dialog) {
        TextView message = dialog == null || !dialog.isShowing() ? null
                : dialog.findViewById(com.evdelia.mobiquityuilibrary.R.id.custom_dialog_message_textView);
        return message == null ? "" : message.getText().toString();
    }

    /** The screen that the code under test started last, created as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startedNext() {
        TestSdk.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
