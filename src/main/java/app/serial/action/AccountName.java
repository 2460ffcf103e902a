package app.serial.action;

/**
 * The name of an EOS account, packed like every EOS name.
 */
public final class AccountName extends AbstractName {

    public AccountName(String name) {
        super(name);
    }
}
