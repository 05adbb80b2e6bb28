package com.sonyericsson.junit.framework;

/**
 * One test: its body is runTest(). A subclass with a public no-argument constructor can be
 * added with TestSuite.addTestSuite(Class).
 */
public abstract class SingleTest implements Test {

    public int countTests() {
        return 1;
    }

    /**
     * Reports start, then a failure or an error if the body throws one, then, always, the end.
     */
    public void run(TestController controller) {
        // Start is reported before the body runs, so listeners see start before any failure, error
        // or end.
        controller.startTest(this);
        try {
            runTest();
        } catch (AssertionFailedError e) {
            controller.addFailure(this, e);
        } catch (Throwable t) {
            controller.addError(this, t);
        } finally {
            // Every start gets a matching end, even when the body throws.
            controller.endTest(this);
        }
    }

    protected abstract void runTest() throws Throwable;
}
