/*
 * Names the four stages the rate-us screen can be switched between.
 */
package app.chat.message;

public enum RateUsStage {
  INITIAL,
  FEEDBACK,
  GOOD,
  BAD
}
