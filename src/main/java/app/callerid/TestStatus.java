/*
 * Holds no fields or methods, so it carries no state.
 */
package app.callerid;

public final class TestStatus {
}
