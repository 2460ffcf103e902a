package app.util.ext;

/** The helpers of app.util.Extensions under the name that some mappers import. */
public final class Extensions extends app.util.Extensions {
    private Extensions() {
    }
}
