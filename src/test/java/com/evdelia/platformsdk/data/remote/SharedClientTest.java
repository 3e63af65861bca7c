/*
 * Checks how failures from the shared HTTP client reach callers: a refused token request, an error
 * answer and a missing network. Each test works on the server that TestSdk.setUp returns. Each
 * asserts the exception type the handlers produce and, where relevant, what the server recorded or
 * what was stored. TokenManagement reports through TokenListener callbacks, so the token tests
 * collect the outcome in an AtomicReference and idle until it is set, while the log-out tests
 * block on the observable instead.
 */
package com.evdelia.platformsdk.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.logoutsdk.LogoutSDK;
import com.evdelia.logoutsdk.logoutuser.LogoutUserDataSource;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.platformsdk.token.TokenListener;
import com.evdelia.platformsdk.token.TokenManagement;
import com.evdelia.stubs.server.StubServer;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Requests built by the shared client (coresdk's ApiClient with platformsdk's interceptors and
 * converters) against the stand-in server: a refused token call, an error answer, no network.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedClientTest {
    /**
     * Set fresh for each test by setUp; the tests count and search its received list.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSdk.setUp();
    }

    @Test
    public void wrongClientKeyIsRefusedOnTheTokenErrorPath() throws Exception {
        // CoreSDK is initialised again, pointed at this server's URL, with a Basic credential the
        // server does not accept.
        com.evdelia.coresdk.CoreSDK.getInstance().init(RuntimeEnvironment.getApplication(), false,
                "Basic d3Jvbmc6a2V5", server.baseUrl(), null, 30);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        TokenManagement.callForToken(new TokenListener() {
            @Override
            public void onTokenSuccess() {
                fail("a wrong key got a token");
            }

            @Override
            public void onTokenFailure(Throwable t) {
                failure.set(t);
            }
        });
        TestSdk.idleUntil(() -> failure.get() != null);
        // The refusal must come back as TokenResponseError, and no API token may be stored
        // afterwards.
        assertTrue(failure.get() instanceof PlatformResponseExceptionHandler.TokenResponseError);
        assertNull(PlatformDataManager.getUserDataModel().getAPIToken());
    }

    @Test
    public void aProductWithNoTokenFactoryOfItsOwnStillSendsTheTokenCall() throws Exception {
        // Only the product name changes here; the check is that the token request is still sent.
        com.evdelia.coresdk.CoreSDK.getInstance().setProductName(com.evdelia.coresdk.CoreSDK.ProductName.PRETUPS);
        AtomicReference<String> answer = new AtomicReference<>();
        TokenManagement.callForToken(new TokenListener() {
            @Override
            public void onTokenSuccess() {
                answer.set("token");
            }

            @Override
            public void onTokenFailure(Throwable t) {
                // Either outcome ends the wait, because the test only cares that the request
                // reached the server.
                answer.set(String.valueOf(t));
            }
        });
        TestSdk.idleUntil(() -> answer.get() != null);
        // The token request is matched by a path ending in oauth/token among all requests the
        // server got.
        assertTrue(server.received().stream().anyMatch(request -> request.path().endsWith("oauth/token")));
    }

    @Test
    public void errorAnswerOfTheServerTakesTheResponseErrorPath() {
        try {
            // With nobody logged in, the server answers with an error. blockingFirst surfaces it
            // as a RuntimeException that wraps the handler's exception, which is why the check
            // reads getCause.
            new LogoutUserDataSource(LogoutSDK.INSTANCE).logoutUser().blockingFirst();
            fail("a log-out with nobody logged in went through");
        } catch (RuntimeException e) {
            // The cause is passed as the assertion message, so an unexpected cause is printed when
            // the check fails.
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof PlatformResponseExceptionHandler.ResponseError);
        }
    }

    @Test
    public void noNetworkFailsBeforeTheRequestIsSent() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the client's connectivity check sees the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        // The request count is taken before the call so the final check can show that nothing was
        // sent.
        int before = server.received().size();
        try {
            new LogoutUserDataSource(LogoutSDK.INSTANCE).logoutUser().blockingFirst();
            fail("a request went out with no network");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof NetworkExceptionHandler.NoInternet);
        }
        assertEquals(before, server.received().size());
    }
}
