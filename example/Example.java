/*
 * Fills a root suite with one passing, one failing and one erroring test, plus a nested suite
 * holding a sleeping test. It runs the tree through a controller whose only listener prints each
 * event, calls done, then prints the count.
 */
import com.sonyericsson.junit.framework.*;

/**
 * Builds a small test tree, runs it through a controller with a printing listener, then ends
 * the run.
 */
public class Example {
    public static void main(String[] args) {
        TestSuite suite = new TestSuite("Example");
        suite.addTest(new SingleTest() {
            protected void runTest() {
            }
        });
        suite.addTest(new SingleTest() {
            protected void runTest() {
                // SingleTest.run catches AssertionFailedError on its own, so this is reported
                // through addFailure.
                throw new AssertionFailedError("expected 2 but was 3");
            }
        });
        suite.addTest(new SingleTest() {
            protected void runTest() {
                // Any other throwable reaches addError instead.
                throw new IllegalStateException("no connection");
            }
        });
        TestSuite nested = new TestSuite("Nested");
        nested.addTest(new SingleTest() {
            protected void runTest() throws Exception {
                Thread.sleep(20);
            }
        });
        suite.addTest(nested);

        TestController controller = new TestController();
        controller.addListener(new TestListener() {
            public void startTest(SingleTest test) {
                System.out.println("start " + test);
            }
            public void addFailure(SingleTest test, AssertionFailedError e) {
                System.out.println("  failure: " + e.getMessage());
            }
            public void addError(SingleTest test, Throwable t) {
                System.out.println("  error: " + t);
            }
            public void endTest(SingleTest test, int elapsedTimeInMs) {
                System.out.println("end " + test + " in " + elapsedTimeInMs + " ms");
            }
            public void done() {
                System.out.println("done");
            }
        });
        suite.run(controller);
        // SingleTest.run reports only per-test events, so the end of the whole run is signalled
        // here, once.
        controller.done();
        System.out.println(suite.getName() + " holds " + suite.countTests() + " tests");
    }
}
