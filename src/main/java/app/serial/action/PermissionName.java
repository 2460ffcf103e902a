package app.serial.action;

/**
 * PermissionLevel writes it as its 8-byte longValue.
 */
public final class PermissionName extends AbstractName  {

    /**
     * Constructs a new instance of PermissionName with the given name.
     *
     * @param name The name of the permission
     */
    public PermissionName(String name) {
        super(name);
    }
}
