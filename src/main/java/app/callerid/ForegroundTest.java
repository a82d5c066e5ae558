/*
 * Contract for tests passed to TestListener.runForegroundTests, exposing applicability, status, a
 * callback slot and start.
 */
package app.callerid;

import com.p3group.insight.f.a.e.b_2;

public interface ForegroundTest {
    b_2 getCallback();

    TestStatus getState();

    boolean isApplicable(ConnectionConfig connectionConfig);

    boolean isFinished();

    boolean isRunning();

    void setCallback(b_2 callback);

    void start();
}
