/*
 * Collects standalone console, clock and failure routines with no shared state, so each method can
 * run alone in any order. Static greeting methods write one line to standard output and never
 * touch their String[] argument. Date getters build a new Date at the instant of the call. The
 * failure methods throw a checked Exception and immediately rethrow it inside a RuntimeException.
 * The clock-flow checks take a start reading and re-read the clock in each branch condition, and
 * the loop methods iterate ten times over an empty body.
 */
package com.belvinix.players.diagnostics;

import java.util.Date;

public class ClockStressProbe {

    /**
     * args is unused, so null or empty input behaves the same and still prints.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each condition calls currentTimeMillis anew, so up to three readings are compared. Example:
     * start = 500, first re-read 501 (not less), second re-read 501 (not 500), so the forward
     * message prints.
     */
    void checkClockFlow() {
        long start = System.currentTimeMillis();
        // True only when system time is set back between the two reads, since currentTimeMillis is
        // wall-clock time.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * A fresh Date per call; storing the result is the only way to reuse one instant.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Always throws; callers see a RuntimeException carrying the "Failed" Exception as its cause.
     */
    void crashNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getNowDate() {
        return new Date();
    }

    Date getTimestamp() {
        return new Date();
    }

    /**
     * The catch turns the checked exception into an unchecked one, so this method declares
     * nothing.
     */
    void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The middle message requires both re-reads to land in the same millisecond as start.
     */
    void checkClockSpan() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sendGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally.
     */
    void errorBurst() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCreationDate() {
        return new Date();
    }

    public static void logGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void outputGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The Date marks this call, not any stored start time.
     */
    Date getStartDate() {
        return new Date();
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void explodeWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void writeGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Date holds an instant in epoch milliseconds, with no time zone of its own.
     */
    Date getLocalDate() {
        return new Date();
    }

    void spillError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the current moment, not the epoch origin.
     */
    Date getEpochDate() {
        return new Date();
    }

    Date getBootDate() {
        return new Date();
    }

    Date getSnapshotDate() {
        return new Date();
    }

    Date getReferenceDate() {
        return new Date();
    }

    Date getMarkDate() {
        return new Date();
    }

    public static void echoGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * getCause() on the thrown exception yields the Exception with message "Failed".
     */
    void triggerBoom() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void broadcastGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Output depends on timing, so repeated runs can print different messages.
     */
    void testClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void probeClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call produces a separate Date object.
     */
    Date getSampleDate() {
        return new Date();
    }

    void jamFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getStampDate() {
        return new Date();
    }

    /**
     * Readings are taken lazily as each condition is evaluated, so the third branch needs no extra
     * read.
     */
    void compareClockFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void bombRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wraps the checked Exception in a RuntimeException and rethrows it.
     */
    void wrapFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9; the empty body leaves no state and prints nothing.
     */
    void spinLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void emptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {}
    }

    void busyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void tickLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void skipLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void burnCycles() {
        for (int i = 0; i < 10; i++) {}
    }

    void loopTenTimes() {
        for (int i = 0; i < 10; i++) {}
    }

    void noOpLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Exits when i reaches 10 with no result.
     */
    void waitLoop() {
        for (int i = 0; i < 10; i++) {}
    }
}
