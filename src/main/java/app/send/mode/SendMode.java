/*
 * Screen modes; TonFeePresenter picks the fee row's styling from these and treats null as SEND.
 */
package app.send.mode;

public enum SendMode {
    EXCHANGE,
    SEND,
    WITHDRAW
}
