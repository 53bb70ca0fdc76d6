/*
 * Implements the two service calls by building a SOAP input object, filling in its method name,
 * action, namespace and IDs, serializing it, and sending it through RequestObjectSOAP with FOPivo
 * as the fault type. Each call waits for execute to return and then hands back either the parsed
 * success object or a FaultObjectSOAP marked as a fault.
 */
package sk.net.nortatec.services.management.example;

import sk.net.nortatec.services.management.OutputObject;
import sk.net.nortatec.services.management.ServiceManager;
import sk.net.nortatec.services.management.soap.OutputObjectSOAP;
import sk.net.nortatec.services.management.soap.RequestObjectSOAP;

public class PivoServiceManager extends ServiceManager implements PivoServiceInterface {

    private static final String NAMESPACE = "http://atom.services.example/services/atom/types";

    private static final String ENDPOINT_SEND_BEER = "http://203.0.113.10:8095/services/atom/SendEntryService";

    private static final String ENDPOINT_DEACTIVATION = "http://203.0.113.10:8095/services/atom/AtomDeactivationService";

    @Override
    public <T extends OutputObject> OutputObject sendBeerRatingService(float result, int userId, int deviceId) {
        IOsendRating ioSendRating = new IOsendRating();
        ioSendRating.setMethodName("SendEntryRequest");
        ioSendRating.setSoapAction("SendEntry");
        ioSendRating.setNamespace(NAMESPACE);
        ioSendRating.setDeviceId(deviceId);
        ioSendRating.setRating(result);
        ioSendRating.setUserId(userId);
        // Must come after every setter, because toSoapXml copies the current field values into the
        // envelope that execute later posts.
        ioSendRating.toSoapXml();

        // Initialization request object
        RequestObjectSOAP ro = new RequestObjectSOAP(ENDPOINT_SEND_BEER, ioSendRating,
                OOsendRating.class, FOPivo.class);

        // Send request to server
        OutputObjectSOAP response = ro.execute();

        // This is an OOsendRating on success or a fault object when the call fails, so callers
        // need to check the fault flag.
        return response;
    }

    /**
     * Narrows the declared return type to OutputObjectSOAP, which overriding allows.
     */
    @Override
    public <T extends OutputObject> OutputObjectSOAP deactivationBeerRatingService(int userId,int deviceId) {
        IOdeactivationService ioSendRating = new IOdeactivationService();
        ioSendRating.setMethodName("DeactivateAtomRequest");
        ioSendRating.setSoapAction("DeactivateAtom");
        ioSendRating.setNamespace(NAMESPACE);
        ioSendRating.setDeviceId(deviceId);
        ioSendRating.setUserId(userId);
        ioSendRating.toSoapXml();

        // Initialization request object
        RequestObjectSOAP ro = new RequestObjectSOAP(ENDPOINT_DEACTIVATION, ioSendRating,
                OOdeactivationService.class, FOPivo.class);

        // Send request to server
        OutputObjectSOAP response = ro.execute();

        return response;
    }
}
