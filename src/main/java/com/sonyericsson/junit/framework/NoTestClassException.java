package com.sonyericsson.junit.framework;

/**
 * Thrown when a class given to TestSuite.addTestSuite cannot be made into a test.
 */
public class NoTestClassException extends RuntimeException {
    /**
     * The message names the rejected class.
     */
    public NoTestClassException(Class clazz) {
        super("Not a test class: " + clazz.getName());
    }
}
