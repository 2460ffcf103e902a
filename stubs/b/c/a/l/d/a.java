/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's AddToEndSingleStrategy.
 */
package b.c.a.l.d;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class a extends AddToEndSingleStrategy {
}
