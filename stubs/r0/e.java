/*
 * Stand-in under a shortened library name (see stubs/README.md): Kotlin's
 * kotlin.NoWhenBranchMatchedException, which the project's files throw under this name.
 */
package r0;

public class e extends kotlin.NoWhenBranchMatchedException {

    public e() {
        super();
    }
}
