package com.sonyericsson.junit.framework;

/**
 * A node of the test tree: a single test or a suite of tests.
 */
public interface Test {
    /**
     * Counts the single tests under this node; an empty suite gives 0.
     */
    int countTests();
    void run(TestController controller);
}
