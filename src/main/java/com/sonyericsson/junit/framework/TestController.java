/*
 * Forwards each test event to every registered listener, in the order they were added, and holds a
 * stop flag that runners can poll. startTest records a single shared start time, which the
 * one-argument endTest uses to compute elapsed milliseconds, so startTest must come first. A
 * second startTest before endTest overwrites that time. Because the class is itself a
 * TestListener, it can be used anywhere a listener is expected.
 */
package com.sonyericsson.junit.framework;

import java.util.Enumeration;
import java.util.Vector;

public class TestController implements TestListener {
    /**
     * Holds TestListener instances. Duplicates are allowed, so a listener added twice gets every
     * event twice, and removeListener drops only its first occurrence.
     */
    private Vector listeners = new Vector();
    /**
     * Set by stop and cleared only by reset, so it stays set across runs until reset is called.
     */
    private boolean shouldStop;
    private long startTime;
    
    public void addListener(TestListener listener) {
        listeners.addElement(listener);
    }
    
    public void removeListener(TestListener listener) {
        listeners.removeElement(listener);
    }
    
    public void addError(SingleTest test, Throwable t) {
        Enumeration listeners = this.listeners.elements();
        while (listeners.hasMoreElements()) {
            TestListener listener = (TestListener) listeners.nextElement();
            listener.addError(test, t);
        }
    }

    public void addFailure(SingleTest test, AssertionFailedError t) {
        Enumeration listeners = this.listeners.elements();
        while (listeners.hasMoreElements()) {
            TestListener listener = (TestListener) listeners.nextElement();
            listener.addFailure(test, t);
        }
    }
    
    public void endTest(SingleTest test) {
        // Relies on startTest having set startTime. For example, a start at 1000 and an end at
        // 1250 give 250.
        endTest(test, (int) (System.currentTimeMillis() - startTime));
    }

    public void endTest(SingleTest test, int elapsedTimeInMs) {
        Enumeration listeners = this.listeners.elements();
        while (listeners.hasMoreElements()) {
            TestListener listener = (TestListener) listeners.nextElement();
            listener.endTest(test, elapsedTimeInMs);
        }
    }
    
    public void startTest(SingleTest test) {
        // The time is stamped before listeners are notified, so their startTest work counts toward
        // the elapsed time.
        startTime = System.currentTimeMillis();
        Enumeration listeners = this.listeners.elements();
        while (listeners.hasMoreElements()) {
            TestListener listener = (TestListener) listeners.nextElement();
            listener.startTest(test);
        }
    }
    
    public void done() {
        Enumeration listeners = this.listeners.elements();
        while (listeners.hasMoreElements()) {
            TestListener listener = (TestListener) listeners.nextElement();
            listener.done();
        }
    }

    public void stop() {
        shouldStop = true;
    }
    
    public boolean shouldStop() {
        return shouldStop;
    }
    
    public void reset() {
        shouldStop = false;
    }
}
