/*
 * Stateless function shared through INSTANCE. It casts its input to a list of strings and returns
 * the result of r0.n.g.j on that list, cast to String.
 */
package app.eos.wallet.usecase;

import java.util.List;

// Extract the first entry of the list
public final class FirstAccountNameMapper<T, R> implements o0.b.d0.j {
    public static final FirstAccountNameMapper INSTANCE = new FirstAccountNameMapper();

    @Override
    public Object apply(Object obj) {
        List<String> it = (List<String>) obj;
        r0.s.c.j.e(it, "it");
        return (String) r0.n.g.j((List) it);
    }
}
