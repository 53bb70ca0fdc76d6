/*
 * Declares the rating submission and the deactivation request, both keyed by user and device and
 * returning an OutputObject.
 */
package sk.net.nortatec.services.management.example;

import sk.net.nortatec.services.management.OutputObject;

public interface PivoServiceInterface {

    <T extends OutputObject> OutputObject sendBeerRatingService(float rating, int userId, int deviceId);

    <T extends OutputObject> OutputObject deactivationBeerRatingService(int userId, int deviceId);
}
