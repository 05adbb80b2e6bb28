/*
 * Signals a failed assertion, which SingleTest.run reports as a failure, not an error.
 */
package com.sonyericsson.junit.framework;

public class AssertionFailedError extends Error {
    public AssertionFailedError(String message) {
        super(message);
    }
}
