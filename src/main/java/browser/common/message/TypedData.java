package browser.common.message;

/** One entry of a typed-data request (eth_signTypedData): a field's name, type and value; serializable, so the screen's
 *  arguments that hold the request can be saved. */
public class TypedData implements java.io.Serializable {
    public String name;
    public String type;
    public Object value;
}
