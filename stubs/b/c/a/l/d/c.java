/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's OneExecutionStateStrategy.
 */
package b.c.a.l.d;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class c extends OneExecutionStateStrategy {
}
