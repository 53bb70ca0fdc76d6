package sk.net.valvolia.management;

/**
 * Base class for sending objects
 *
 */
public abstract class InputObject {

}
