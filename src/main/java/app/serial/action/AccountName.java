package app.serial.action;

/**
 * The name of an EOS account; Action and PermissionLevel write it as its 8-byte value.
 */
public final class AccountName extends AbstractName {
    public AccountName(String name) {
        super(name);
    }
}
