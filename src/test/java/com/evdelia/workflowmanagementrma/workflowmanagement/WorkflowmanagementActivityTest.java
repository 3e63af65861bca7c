/*
 * Checks, under Robolectric, what the workflow screen shows for the signed-in user's KYC upgrade
 * requests. Each test signs in its own user and may first send a KYC update through
 * KycTestSupport. It then calls workflowShown, which sets up the SDK with a callback, opens the
 * screen and waits until the status view has text. That text is returned for comparison. A pending
 * passport update shows its ID number, and a user with no requests sees the server's message.
 */
package com.evdelia.workflowmanagementrma.workflowmanagement;

import android.widget.TextView;

import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityKYCDetails;
import com.evdelia.mobiquityuploadkyccore.KycTestSupport;
import com.evdelia.testsupport.TestSdk;
import com.evdelia.workflowmanagementrma.R;
import com.evdelia.workflowmanagementrma.WorkflowmanagementSDK;
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementErrorUiModel;
import com.evdelia.workflowmanagementrma.workflowmanagement.model.WorkflowmanagementSuccessUiModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;

/** The workflow screen: the signed-in user's latest KYC upgrade request and its documents. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowmanagementActivityTest {

    /** Opens the workflow screen and returns what it shows. */
    private static String workflowShown() {
        WorkflowmanagementSDK sdk = new WorkflowmanagementSDK();
        sdk.initWorkflowmanagementModule();
        // Every outcome is ignored here; the tests judge the result by the text on screen, not by
        // these callbacks.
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
        // setup() takes the activity through create, start and resume, so the screen starts
        // loading its workflow data at once.
        WorkflowmanagementActivity activity = Robolectric.buildActivity(WorkflowmanagementActivity.class).setup().get();
        // The status text is filled in only after the server answers. The wait ends once the view
        // exists and holds at least one character, so an empty text never counts as an answer.
        TestSdk.idleUntil(() -> {
            TextView status = activity.findViewById(R.id.workFlowStatus);
            return status != null && status.getText().length() > 0;
        });
        return ((TextView) activity.findViewById(R.id.workFlowStatus)).getText().toString();
    }

    @Test
    public void showsTheDocumentOfTheKycUpdateWaitingForApproval() {
        // A user of its own, so that no other test's requests are among its ones.
        TestSdk.signIn("7710000021");
        // A primary passport KYC ID, sent as an update so that an upgrade request awaits approval
        // for this user.
        MobiquityKYCDetails passport = new MobiquityKYCDetails();
        passport.setKycIdType("PASSPORT");
        passport.setKycIdValue("P7654321");
        passport.setIsPrimaryKYCId("Y");
        KycTestSupport.sendKycUpdate(passport);
        // The status view shows the pending document's ID value.
        assertEquals("P7654321", workflowShown());
    }

    @Test
    public void aUserWithoutRequestsSeesTheServersAnswer() {
        // A different number from the other test's, and one with no KYC update sent, so the server
        // has no request for it.
        TestSdk.signIn("7710000022");
        assertEquals("No request of this workflow was found", workflowShown());
    }
}
