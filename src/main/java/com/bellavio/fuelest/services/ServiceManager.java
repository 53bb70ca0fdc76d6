/*
 * Most calls go through callJson, which wraps executeJson in a Call and hands it to call. call
 * supplies the stored token, registering first when there is none, and retries once after a 401
 * fault. vrmLookup takes the same path but sends an XML request with the token in an X-App-Token
 * header. register talks to executeJson directly, without a token, and stores the one it gets
 * back.
 */
package com.bellavio.fuelest.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.services.model.DeucharsRequestObject;
import com.bellavio.fuelest.services.model.EmtyRequest;
import com.bellavio.fuelest.services.model.FormRequest;
import com.bellavio.fuelest.services.model.RegistrationRequest;
import com.bellavio.fuelest.services.model.RegistrationResponse;
import com.bellavio.fuelest.services.model.VrmLookupResponse;
import com.bellavio.fuelest.util.PreferenceHelper;

import java.net.URLEncoder;

import sk.net.valvolia.management.InputObject;
import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.xml.RequestObjectXml;

/**
 * Calls the back end at the Services_Url_* addresses. The device token is kept in PreferenceHelper:
 * it is obtained with register() when none is stored, and again once when the server refuses it.
 */
public class ServiceManager extends sk.net.valvolia.management.ServiceManager implements ServiceInterface {

    /** HTTP status the back end answers for a missing or unknown X-App-Token. */
    private static final int ERR_TOKEN = 401;

    @Override
    public OutputObject register() {
        final Context context = getContext();
        // Sent with a null token, since registering is how a token is obtained; the body carries
        // the device's UDID, maker and model.
        final OutputObject output = executeJson(R.string.Services_Url_Register, new RegistrationRequest(
                PreferenceHelper.getUDID(context), Build.MANUFACTURER, Build.MODEL, "Android"), null);
        // Only a RegistrationResponse stores a token; a fault or any other reply leaves the stored
        // token as it was and is just returned.
        if (output instanceof RegistrationResponse) {
            PreferenceHelper.setToken(context, ((RegistrationResponse) output).getToken());
        }
        return output;
    }

    @Override
    public OutputObject vrmLookup(final String registrationNumber) {
        return call(new Call() {
            @Override
            public OutputObject execute(final String token) {
                // The registration number is URL-encoded before it is formatted into the URL, so
                // spaces or symbols in it cannot break the address.
                final String url = String.format(getContext().getString(R.string.Services_Url_VrmLookup),
                        URLEncoder.encode(registrationNumber));
                return new RequestObjectXml(url, null, VrmLookupResponse.class) {
                    {
                        // Instance initializer of the anonymous request: the header is added when
                        // the object is built, before execute runs.
                        addConnectionHeader("X-App-Token", token);
                    }
                }.execute();
            }
        });
    }

    @Override
    public OutputObject registration(final String name, final String email, final long competitionId) {
        return callJson(R.string.Services_Url_Registration, new FormRequest(name, email, competitionId));
    }

    @Override
    public OutputObject getCompetition() {
        return callJson(R.string.Services_Url_Competition, new EmtyRequest());
    }

    @Override
    public OutputObject getViews() {
        return callJson(R.string.Services_Url_Views, new EmtyRequest());
    }

    @Override
    public OutputObject getTips() {
        return callJson(R.string.Services_Url_Tips, new EmtyRequest());
    }

    @Override
    public OutputObject getResultBands() {
        return callJson(R.string.Services_Url_ResultBands, new EmtyRequest());
    }

    /**
     * One request made with a given token; call may run it twice, so it must be repeatable.
     */
    private interface Call {
        OutputObject execute(String token);
    }

    private OutputObject callJson(final int urlRes, final InputObject input) {
        return call(new Call() {
            @Override
            public OutputObject execute(final String token) {
                return executeJson(urlRes, input, token);
            }
        });
    }

    /**
     * Registers first when no token is stored; a refused token is dropped and the call is made
     * once more with a new one.
     */
    private OutputObject call(final Call call) {
        final Context context = getContext();
        OutputObject output = null;
        // At most two attempts. Example: a stored token is refused, so attempt 0 gets a 401 and
        // deletes it; attempt 1 finds no token, registers, and runs the call again. A second 401
        // ends the loop, and that fault is returned with the token deleted.
        for (int attempt = 0; attempt < 2; attempt++) {
            // An empty stored token means none; when registering fails, its reply is returned and
            // the call is never made.
            if (PreferenceHelper.getToken(context).isEmpty()) {
                final OutputObject registration = register();
                if (!(registration instanceof RegistrationResponse)) {
                    return registration;
                }
            }
            // Reads the token again, because register may just have stored a new one.
            output = call.execute(PreferenceHelper.getToken(context));
            // Only a 401 fault leads to a retry; success and every other fault end the loop at
            // once.
            if (!output.isFault() || output.getFaultCode() != ERR_TOKEN) {
                break;
            }
            PreferenceHelper.deleteToken(context);
        }
        return output;
    }

    /**
     * Never answers null: an empty reply becomes a parse fault.
     */
    private OutputObject executeJson(final int urlRes, final InputObject input, final String token) {
        final Context context = getContext();
        final DeucharsRequestObject request = new DeucharsRequestObject(context.getString(urlRes), input,
                OutputObject.class, getVersionCode(context), context.getString(R.string.Services_AppBundle));
        // register passes null here, so its request goes out without a token.
        if (token != null && !token.isEmpty()) {
            request.setToken(token);
        }
        OutputObject output = request.execute();
        if (output == null) {
            output = new OutputObject();
            output.setFault(true);
            output.setFaultCode(OutputObject.ERR_LOCAL_PARSE);
            output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));
        }
        return output;
    }

    private static int getVersionCode(final Context context) {
        try {
            // Sent with each request; 0 when the package info cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
