/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's AddToEndStrategy.
 */
package b.c.a.l.d;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class b_2 extends AddToEndStrategy {
}
