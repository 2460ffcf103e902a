package app.serial.action;

/**
 * This class represents the name of an action.
 */
public final class ActionName extends AbstractName {

    /**
     * Constructs a new instance of ActionName with the given name.
     *
     * @param name The name of the action
     */
    public ActionName(String name) {
        // Call the super constructor
        super(name);
    }

}
