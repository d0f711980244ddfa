package com.selvilio.soft.witapp;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test help for the whole run (surefire's listener): after each test, waits until no request of the app is on its way.
 * Robolectric runs the main looper while it sets up the next test, before that test's app exists, so an answer that
 * lands then would reach the app's callbacks with no app behind them.
 */
public class Settle extends RunListener {

    /** True while a thread of the app's NetManager still sends a request or hands on its answer. */
    static boolean requestOnItsWay() {
        // The listener's own thread is also checked, but it never runs NetManager code, so it does
        // not keep the wait going.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // The prefix also matches NetManager's inner and anonymous classes, whose names
                // add a $ suffix.
                if (frame.getClassName().startsWith("cn.areasky.common.net.NetManager")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void testFinished(Description description) throws InterruptedException {
        // The wait is capped at 15 s, so a request that never ends only delays the next test and
        // cannot hang the run.
        long end = System.currentTimeMillis() + 15000;
        while (requestOnItsWay() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
