package com.bellavio.fuelest.services;

import static com.bellavio.fuelest.AppTestKit.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bellavio.fuelest.backend.BackendStandIn;
import com.bellavio.fuelest.services.model.CustomerIdResponse;
import com.bellavio.fuelest.services.model.ErrorResponse;
import com.bellavio.fuelest.services.model.VrmLookupResponse;
import com.bellavio.fuelest.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.ServiceManagerFactory;

/**
 * The calls the screens make, through the real request classes, against the back end's stand-in
 * on the port that the Services_Url_* strings name.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    private BackendStandIn mBackend;
    private Context mContext;
    private ServiceInterface mServices;

    @Before
    public void setUp() throws Exception {
        mBackend = startBackend();
        mContext = RuntimeEnvironment.getApplication();
        // The factory builds the manager from the ServiceManager class, bound to the application
        // context, and the tests use it through ServiceInterface.
        mServices = ServiceManagerFactory.createServiceManager(mContext, ServiceManager.class);
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    @Test
    public void prizeRegistrationGetsACustomerIdOnceForEachEmail() {
        final OutputObject first = mServices.registration("Jo", "jo@example.com", 7);
        assertTrue(((CustomerIdResponse) first).customer_id > 0);
        // A successful registration also leaves a non-empty token in preferences.
        assertFalse(PreferenceHelper.getToken(mContext).isEmpty());

        // Only the case of the email differs from the first call, yet it is refused with code
        // 2003, so emails are compared without regard to case.
        final ErrorResponse again = (ErrorResponse) mServices.registration("Jo", "JO@example.com", 7);
        assertEquals(2003, again.getCode());
        assertTrue(again.getError().contains("already registered"));
    }

    @Test
    public void vrmLookupAnswersAKnownCarAndAnErrorForAnUnknownOne() {
        final VrmLookupResponse car = (VrmLookupResponse) mServices.vrmLookup("AB12CDE");
        assertFalse(car.isFault() || car.isError());
        assertEquals("FORD", car.make);
        assertEquals("PETROL", car.fuel);
        assertEquals(1596, car.engine_size);

        // An unknown plate still comes back as a VrmLookupResponse, marked as an error rather than
        // a fault.
        assertTrue(((VrmLookupResponse) mServices.vrmLookup("ZZ99ZZZ")).isError());
    }

    @Test
    public void aRefusedTokenIsReplacedAndTheCallRepeated() {
        // The server never issued this token, yet the call below still succeeds, so the manager
        // must get a new token and repeat the request, and the stored token changes.
        PreferenceHelper.setToken(mContext, "not-issued-by-the-server");

        assertTrue(mServices.registration("Al", "al@example.com", 7) instanceof CustomerIdResponse);
        assertNotEquals("not-issued-by-the-server", PreferenceHelper.getToken(mContext));
    }

    @Test
    public void anUnreachableServerGivesANetworkFault() {
        mBackend.stop();

        final OutputObject output = mServices.getTips();
        assertTrue(output.isFault());
        assertEquals(OutputObject.ERR_LOCAL_IO, output.getFaultCode());
    }
}
