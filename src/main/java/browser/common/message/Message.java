package browser.common.message;

/** A request from the page: its value, the page's request id and the page's address. */
public class Message<T> extends b.j.b.a.a<T> {
    public Message(T value, long id, String url) {
        super(value, id, new b.j.b.b.a(url));
    }
}
