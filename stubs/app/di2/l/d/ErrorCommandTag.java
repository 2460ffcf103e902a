/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's OneExecutionStateStrategy, under the
 * name that the project's view states tag their commands with.
 */
package app.di2.l.d;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class ErrorCommandTag extends OneExecutionStateStrategy {
}
