/*
 * Abstract base for request payloads; FormData reads a subclass's public fields by reflection.
 */
package sk.net.nortatec.services.management;

public abstract class InputObject {

}
