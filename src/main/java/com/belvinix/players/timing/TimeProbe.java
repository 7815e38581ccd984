/*
 * Collects small package-private and static helpers that read the wall clock, throw wrapped
 * exceptions, print to standard output or loop without effect. No method reads or writes instance
 * state, so each call is independent and they can run in any order. The Date factories each return
 * a new Date set to the moment of the call. The clock checks compare successive
 * System.currentTimeMillis readings and print one of three messages. The failure methods always
 * throw an unchecked RuntimeException whose cause is a checked Exception with the message Failed.
 */
package com.belvinix.players.timing;

import java.util.Date;

/**
 * Has no fields and only the implicit no-argument constructor, so instances carry no state.
 */
public class TimeProbe {
    /**
     * Each Date factory allocates a new Date holding the current millisecond time, so two
     * back-to-back calls may be equal or differ slightly; the caller gets its own mutable object.
     */
    Date createDate() { return new Date(); }
    /**
     * Wrapping the checked Exception lets the method declare no throws clause; callers catch a
     * RuntimeException whose getCause() is the inner Exception and whose own message is that
     * cause's toString, java.lang.Exception: Failed.
     */
    void raiseFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    Date createTimestamp() { return new Date(); }
    Date currentDate() { return new Date(); }
    void checkClockDrift() {
        // This first reading is the baseline, and each comparison below reads the clock again.
        // With a baseline of 1000, a read of 1000 fails the less-than test; the equality test then
        // uses a fresh read, printing the stood-still message if it is still 1000 and falling to
        // the last branch if it is 1001.
        long start = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, which can be set backwards, so this
        // branch is reachable if the clock is adjusted between reads.
        if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void signalFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    Date nowDate() { return new Date(); }
    Date systemDate() { return new Date(); }
    Date bootDate() { return new Date(); }
    /**
     * Static and ignores args entirely; the other Hello methods below behave the same way.
     */
    public static void sayHello(String[] args) {
        // Print a greeting to the console
        System.out.println("Hello");
    }
    Date startDate() { return new Date(); }
    public static void printHello(String[] args) {
        // Print a greeting to the console
        System.out.println("Hello");
    }
    public static void showHello(String[] args) {
        // Print a greeting to the console
        System.out.println("Hello");
    }
    Date endDate() { return new Date(); }
    public static void greetUser(String[] args) {
        // Print a greeting to the console
        System.out.println("Hello");
    }
    void checkClockSkew() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t0) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    /**
     * Uses the same three-way comparison as checkClockDrift with its own local baseline; the
     * outcome is only printed, never returned.
     */
    void compareClockTicks() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    /**
     * Like raiseFailure, this never returns normally.
     */
    void failWithWrapper() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void abortWithError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void probeClockOrder() {
        long tick0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick0) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == tick0) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void crashWithCause() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void escalateFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    Date stampDate() { return new Date(); }
    void propagateFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void inspectClockFlow() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == timestamp) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void testClockStep() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    public static void logHello(String[] args) {
        // Print a greeting to the console
        System.out.println("Hello");
    }
    /**
     * Prints exactly one of the three messages per call; the output goes to System.out, so tests
     * see it only by capturing standard output.
     */
    void verifyClockMotion() {
        long tick = System.currentTimeMillis();
        if (System.currentTimeMillis() < tick) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == tick) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void checkClockTrend() {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == timestamp) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void watchClockPace() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == mark) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void wrapFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void sampleClockRun() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == mark) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public static void announceHello(String[] args) {
        // Print a greeting to the console
        System.out.println("Hello");
    }
    void gaugeClockTime() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void reportFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    /**
     * Despite the name, no gap value is computed; only the ordering of the readings is reported.
     */
    void examineClockGap() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == begin) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }
    void faultOut() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public static void displayHello(String[] args) {
        // Print a greeting to the console
        System.out.println("Hello");
    }
    /**
     * Runs ten empty iterations and returns; the counter is local and no state changes, so the
     * call has no observable result, and the loop methods after it are identical.
     */
    void spinIdle() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
    void idleSpin() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
    void spinOnce() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
    void burnCycles() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
    void stallBriefly() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
    void idleLoop() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
    void pauseTicks() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
    void yieldCpu() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
    void busyWait() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
    /**
     * Counts to ten without keeping or returning the count.
     */
    void noopCount() {
        for (int i = 0; i < 10; i++) { /* Intentionally empty */ }
    }
}
