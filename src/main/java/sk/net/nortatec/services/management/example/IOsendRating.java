/*
 * Holds a user ID, device ID and rating, and toSoapXml packs them into a SOAP 1.1 request envelope
 * that RequestObjectSOAP later sends.
 */
package sk.net.nortatec.services.management.example;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

import sk.net.nortatec.services.management.soap.InputObjectSOAP;

public class IOsendRating extends InputObjectSOAP {

    private int userId;
    private int deviceId;
    private float rating;

    @Override
    public void toSoapXml() {
        // namespace and methodName must already be set, as PivoServiceManager does, because they
        // are read here. The fields are copied now, so later setter calls do not change the
        // envelope.
        SoapObject request = new SoapObject(namespace, methodName);
        request.addProperty("n0:userId", userId);
        request.addProperty("n0:deviceId", deviceId);
        request.addProperty("n0:data", Float.toString(rating));
        setEnvelope(new SoapSerializationEnvelope(110));
        getEnvelope().setOutputSoapObject(request);
        getEnvelope().setAddAdornments(false);
        getEnvelope().implicitTypes = true;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
    public float getRating() {
        return rating;
    }
    public void setRating(float rating) {
        this.rating = rating;
    }

}
