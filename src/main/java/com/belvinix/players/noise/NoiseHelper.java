/*
 * Groups small helpers that share no state and never call one another: the print methods write
 * "Hello" to standard output, the run methods count a local variable from 0 to 9 with an empty
 * body, the clock checks compare successive wall-clock readings, the date getters return the
 * current time, and the throw methods raise a wrapped exception. Any of them may be called in any
 * order and on any instance.
 */
package com.belvinix.players.noise;

import java.util.Date;

public class NoiseHelper {
    /**
     * Ignores args, which may be null or empty; each call writes the five letters and the platform
     * line separator to System.out, whatever its name suggests.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello: every print method here prints "Hello", so callers cannot tell
     * them apart by their output.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printHey(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreet(String[] args) {
        System.out.println("Hello");
    }

    public static void printSayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetAgain(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints only "Hello", not the two words its name contains.
     */
    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThere(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The body runs ten times, with i taking 0 through 9; i is local, so the method returns
     * nothing and changes no field, and its running time is not fixed because the runtime may drop
     * an empty loop.
     */
    void runTickLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Identical to runTickLoop; the count of ten is hard-coded in every run method, and none of
     * them takes a parameter.
     */
    void runBusyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    void runSilentLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void runWaitLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void runIdleSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    void runDelayLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void runPause() {
        for (int i = 0; i < 10; i++) {}
    }

    void runStall() {
        for (int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void runCountLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void runNoOp() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Takes one wall-clock reading, then compares it with a second reading in the if and, when
     * that second reading is not smaller, with a third reading in the else-if. Example: readings
     * 1000, 1000, 1001 print the forward message, because the equality test sees 1001. A smaller
     * reading can appear when the system clock is set back, since currentTimeMillis follows wall
     * time rather than a monotonic clock.
     */
    void checkClockStall() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-reading check as checkClockStall; exactly one of the three messages prints per
     * call.
     */
    void checkClockPause() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSkew() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockJitter() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockLag() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockRun2() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like every clock check here, it prints and returns nothing, so its outcome is visible only
     * on standard output.
     */
    void checkClockRun() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a fresh Date set to the moment of the call; no field stores it, so two calls give
     * distinct objects that may differ by some milliseconds.
     */
    Date getCreatedDate() {
        return new Date();
    }

    Date getUpdatedDate() {
        return new Date();
    }

    Date getTimestamp() {
        return new Date();
    }

    Date getBootDate() {
        return new Date();
    }

    Date getSnapshotDate() {
        return new Date();
    }

    /**
     * Like the other date getters, it returns the current time, not a time in the future.
     */
    Date getExpiryDate() {
        return new Date();
    }

    Date getAccessDate() {
        return new Date();
    }

    Date getStartDate() {
        return new Date();
    }

    Date getCurrentDate() {
        return new Date();
    }

    Date getSyncDate() {
        return new Date();
    }

    Date getLoadDate() {
        return new Date();
    }

    /**
     * Always throws: the checked Exception with message "Failed" is caught at once and rethrown as
     * an unchecked RuntimeException, so the method needs no throws clause, and callers reach the
     * original through getCause().
     */
    void throwWrappedCrash() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void throwWrappedFault() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void throwWrappedError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void throwWrappedFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void throwWrappedIssue() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void throwWrappedBreak() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    void throwWrappedStop() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Same as throwWrappedCrash; the RuntimeException's message is the cause's toString,
     * "java.lang.Exception: Failed".
     */
    void throwWrappedAbort() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
