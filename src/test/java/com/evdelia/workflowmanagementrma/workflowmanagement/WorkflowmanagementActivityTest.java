package com.evdelia.workflowmanagementrma.workflowmanagement;

import android.widget.TextView;

import com.evdelia.mobiquityselfregistrationsdk.SelfregistrationSDK;
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.KycupdateFlowCallBack;
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateErrorUiModel;
import com.evdelia.mobiquityselfregistrationsdk.kycupdate.model.KYCUpdateSuccessUiModel;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCDetails;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.stubs.server.StubServer;
import com.evdelia.stubs.server.StubState;
import com.evdelia.testsupport.TestSdk;
import com.evdelia.workflowmanagementrma.R;
import com.evdelia.workflowmanagementrma.WorkflowmanagementSDK;
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementErrorUiModel;
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementSuccessUiModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;

/** The workflow screen: the signed-in user's latest KYC upgrade request and its documents. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowmanagementActivityTest {

    /** Signs in a user of its own, so that no other test's requests are among its ones. */
    private static void signIn(String msisdn) {
        StubServer server = TestSdk.setUp();
        StubState.User user = server.state().addUser(msisdn, "1234", "Femi", "Ade", BigDecimal.ZERO);
        PlatformDataManager.getUserDataModel().setAPIToken(server.state().issueToken(msisdn));
        PlatformDataManager.getMoneyUserInfo().setUserID(user.userId);
    }

    /** Opens the workflow screen and returns what it shows. */
    private static String workflowShown() {
        WorkflowmanagementSDK sdk = new WorkflowmanagementSDK();
        sdk.initWorkflowmanagementModule();
        sdk.setWorkflowmanagementFlowCallBack(new WorkflowmanagementFlowCallBack() {
            @Override
            public void onWorkflowmanagementApiSuccess(WorkflowmanagementSuccessUiModel workflowmanagementSuccessUiModel) {
            }

            @Override
            public void onWorkflowmanagementApiFailed(WorkflowmanagementErrorUiModel workflowmanagementErrorUiModel) {
            }

            @Override
            public void onWorkflowmanagementThrowable(Throwable error) {
            }
        });
        WorkflowmanagementActivity activity = Robolectric.buildActivity(WorkflowmanagementActivity.class).setup().get();
        TestSdk.idleUntil(() -> {
            TextView status = activity.findViewById(R.id.workFlowStatus);
            return status != null && status.getText().length() > 0;
        });
        return ((TextView) activity.findViewById(R.id.workFlowStatus)).getText().toString();
    }

    @Test
    public void showsTheDocumentOfTheKycUpdateWaitingForApproval() {
        signIn("7710000021");
        AtomicBoolean sent = new AtomicBoolean();
        SelfregistrationSDK registration = new SelfregistrationSDK();
        registration.initWithoutLaunchingSendKcDetails();
        registration.setSendKycDetailsFlowCallBack(new KycupdateFlowCallBack() {
            @Override
            public void onKYCUpdateSuccess(KYCUpdateSuccessUiModel response) {
                sent.set(true);
            }

            @Override
            public void onKYCUpdateFailure(KYCUpdateErrorUiModel response) {
            }

            @Override
            public void onKYCUpdateThrowable(Throwable error) {
            }
        });
        MobiquityKYCDetails passport = new MobiquityKYCDetails();
        passport.setKycIdType("PASSPORT");
        passport.setKycIdValue("P7654321");
        passport.setIsPrimaryKYCId("Y");
        registration.getKycupdateViewModel().sendKycDetail(Collections.singletonList(passport));
        TestSdk.idleUntil(sent::get);
        assertEquals("P7654321", workflowShown());
    }

    @Test
    public void aUserWithoutRequestsSeesTheServersAnswer() {
        signIn("7710000022");
        assertEquals("No request of this workflow was found", workflowShown());
    }
}
