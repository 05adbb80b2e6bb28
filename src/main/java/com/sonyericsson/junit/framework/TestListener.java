/*
 * Callbacks a runner fires for each test: start, error or failure, timed end, then done.
 */
package com.sonyericsson.junit.framework;

public interface TestListener {
    void addError(SingleTest test, Throwable t);
    void addFailure(SingleTest test, AssertionFailedError t);
    void endTest(SingleTest test, int elapsedTimeInMs);
    void startTest(SingleTest test);
    void done();
}
