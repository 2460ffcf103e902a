/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's AddToEndStrategy, under the
 * name that the buy screen's view state tags its commands with.
 */
package app.di2.events.tags;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class MessageCommandTag extends AddToEndStrategy {
}
