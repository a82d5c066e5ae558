/*
 * Callbacks through which a test engine reports state, messages and config changes, and hands
 * foreground tests off to be run.
 */
package app.callerid;

public interface TestListener {
    void engineReportDetailedState(DetailedState detailedState);

    void engineReportMessage(ResultCode resultCode, String message);

    void engineStateChanged(ConnectionState connectionState);

    void engineUpdateConfig(ConnectionConfig connectionConfig);

    boolean runForegroundTests(ForegroundTest[] foregroundTests);
}
