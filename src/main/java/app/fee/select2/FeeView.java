package app.fee.select2;

/**
 * The DOGE fee dialog's view under the name that its presenter and listeners use; its view state
 * (FeeSelectBroadcaster) records FeeListener's commands.
 */
public interface FeeView extends FeeListener {
}
