package browser.common.message;

/** One entry of a typed-data request (eth_signTypedData): a field's name, type and value. */
public class TypedData {
    public String name;
    public String type;
    public Object value;
}
