/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's OneExecutionStateStrategy, under the
 * name that the buy screen's view state tags its commands with.
 */
package app.di2.events.tags;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class ErrorCommandTag extends OneExecutionStateStrategy {
}
