/*
 * A composite Test that holds child tests, which may be other suites, in insertion order.
 * countTests sums the children's counts recursively. run executes the children in order and checks
 * the controller's stop flag before each one.
 */
package com.sonyericsson.junit.framework;

import java.util.Enumeration;
import java.util.Vector;

public class TestSuite implements Test {
    private Vector tests = new Vector();
    private String name;

    public TestSuite() {
        setDefaultName();
    }
    
    /**
     * Uses the runtime class name, so a subclass gets its own name.
     */
    private void setDefaultName() {
        name = getClass().getName();
    }
    
    public TestSuite(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }

    public int countTests() {
        int result = 0;
        Enumeration tests = this.tests.elements();
        while (tests.hasMoreElements()) {
            Test test = (Test) tests.nextElement();
            // Nested suites contribute their leaf count, and an empty suite counts 0.
            result += test.countTests();
        }
        return result;
    }

    public void run(TestController controller) {
        Enumeration tests = this.tests.elements();
        while (tests.hasMoreElements()) {
            // Checked only between children, so a child that is already running finishes, and the
            // remaining children are skipped.
            if (controller.shouldStop()) {
                return;
            }
            Test test = (Test) tests.nextElement();
            test.run(controller);
        }
    }

    public void addTest(Test test) {
        tests.addElement(test);
    }
    
    public void addTestSuite(Class clazz) {
        try {
            // Needs an accessible no-argument constructor. Any failure, including a class that
            // does not implement Test, becomes NoTestClassException.
            tests.addElement((Test) clazz.newInstance());
        } catch (Exception e) {
            throw new NoTestClassException(clazz);
        }
    }
    
    public boolean isSuite() {
        return true;
    }
    
    public String getSourceClass() {
        return getClass().getName();
    }
    
}
