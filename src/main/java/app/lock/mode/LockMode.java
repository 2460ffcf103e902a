/*
 * Three lock modes, CURRENT, NEW and REPEAT, carrying no data of their own.
 */
package app.lock.mode;

public enum LockMode {
    CURRENT,
    NEW,
    REPEAT
}
