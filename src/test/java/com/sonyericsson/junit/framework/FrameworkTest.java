/*
 * Checks the framework under JUnit 4. Suites must nest and count their single tests, and a run
 * must send start, failure or error, end and done events to every listener in the order they were
 * added. A stop must halt a run until reset. Named sleeps and may throw a given throwable, and
 * Recorder turns each event into text so a whole run can be compared as one string.
 */
package com.sonyericsson.junit.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class FrameworkTest {
    static class Named extends SingleTest {
        private String name;
        private Throwable thrown;

        Named(String name, Throwable thrown) {
            this.name = name;
            this.thrown = thrown;
        }

        protected void runTest() throws Throwable {
            // The sleep makes each run last at least 10 ms, the lower bound that Recorder's
            // endTest checks.
            Thread.sleep(10);
            if (thrown != null) {
                throw thrown;
            }
        }

        /**
         * Recorder's log identifies tests by this name.
         */
        public String toString() {
            return name;
        }
    }

    /**
     * Public, with the implicit public no-argument constructor, so addTestSuite can build it from
     * its class.
     */
    public static class Plain extends SingleTest {
        protected void runTest() {
        }
    }

    /**
     * Fills itself in its constructor, and the test expects its name to default to the class name.
     */
    public static class Suite extends TestSuite {
        public Suite() {
            addTestSuite(Plain.class);
        }
    }

    static class Recorder implements TestListener {
        StringBuffer log = new StringBuffer();

        public void addError(SingleTest test, Throwable t) {
            log.append("error " + test + " " + t.getMessage() + ";");
        }

        public void addFailure(SingleTest test, AssertionFailedError t) {
            log.append("failure " + test + " " + t.getMessage() + ";");
        }

        public void endTest(SingleTest test, int elapsedTimeInMs) {
            // An elapsed time under 10 ms, or of 5000 ms and more, logs as bad time, which breaks
            // every expected string.
            log.append("end " + test + (elapsedTimeInMs >= 10 && elapsedTimeInMs < 5000 ? ";" : " bad time;"));
        }

        public void startTest(SingleTest test) {
            log.append("start " + test + ";");
        }

        public void done() {
            log.append("done;");
        }
    }

    @org.junit.Test
    public void composesATreeAndCountsItsTests() {
        TestSuite nested = new TestSuite("nested");
        assertEquals(0, nested.countTests());
        nested.addTest(new Named("a", null));
        nested.addTestSuite(Plain.class);
        TestSuite root = new TestSuite("root");
        root.addTest(nested);
        root.addTestSuite(Suite.class);
        // Named a, the Plain in nested and the Plain inside Suite make three, while an empty suite
        // counts zero.
        assertEquals(3, root.countTests());
        assertEquals(Suite.class.getName(), new Suite().getName());
        try {
            root.addTestSuite(String.class);
            fail();
        } catch (NoTestClassException e) {
            // A rejected class must leave the tree unchanged.
            assertEquals(3, root.countTests());
        }
    }

    @org.junit.Test
    public void runReportsEachEventToEveryListenerInOrder() {
        TestSuite suite = new TestSuite("suite");
        suite.addTest(new Named("pass", null));
        suite.addTest(new Named("fail", new AssertionFailedError("f")));
        suite.addTest(new Named("err", new IllegalStateException("e")));
        TestController controller = new TestController();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        controller.addListener(first);
        controller.addListener(second);
        suite.run(controller);
        controller.done();
        String expected = "start pass;end pass;start fail;failure fail f;end fail;"
                + "start err;error err e;end err;done;";
        assertEquals(expected, first.log.toString());
        assertEquals(expected, second.log.toString());
        // Once removed, the second recorder must get no more events, so its log still holds
        // exactly one run.
        controller.removeListener(second);
        suite.run(controller);
        controller.done();
        assertEquals(expected, second.log.toString());
    }

    @org.junit.Test
    public void stopEndsTheRunAtTheNextTestUntilReset() {
        final TestController controller = new TestController();
        Recorder recorder = new Recorder();
        controller.addListener(recorder);
        TestSuite nested = new TestSuite("nested");
        nested.addTest(new Named("stop", null) {
            protected void runTest() throws Throwable {
                super.runTest();
                // Stopping inside the nested suite must end the whole tree, so after and last
                // never start.
                controller.stop();
            }
        });
        nested.addTest(new Named("after", null));
        TestSuite suite = new TestSuite("suite");
        suite.addTest(nested);
        suite.addTest(new Named("last", null));
        suite.run(controller);
        String once = "start stop;end stop;";
        assertEquals(once, recorder.log.toString());
        // Without a reset the stopped controller runs nothing, not even the first test.
        suite.run(controller);
        assertEquals(once, recorder.log.toString());
        // Reset clears the stop, so the next run starts again and stops at the same test.
        controller.reset();
        suite.run(controller);
        assertEquals(once + once, recorder.log.toString());
    }
}
