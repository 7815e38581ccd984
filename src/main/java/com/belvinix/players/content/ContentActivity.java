/*
 * Shows a single screen by inflating one layout resource when the activity is created, and
 * otherwise holds independent helpers that share no state: getters that return a fresh Date for
 * the current instant, methods that print which way the wall clock moved between successive reads,
 * methods that always throw an unchecked exception wrapping a checked one, static methods that
 * print a fixed greeting, and methods that run a ten-step empty loop. None of the helpers call one
 * another, so no order of calls matters beyond the activity lifecycle itself.
 */
package com.belvinix.players.content;

import android.app.Activity;
import android.os.Bundle;

import com.belvinix.players.R;

import java.util.Date;

/**
 * Holds no fields, so every helper works only from its own locals and the system clock, and calls
 * from different threads cannot interfere through the instance.
 */
public class ContentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to run first; the framework throws if an onCreate override skips
        // it, and it is where saved instance state is restored.
        super.onCreate(savedInstanceState);
        // Inflates the layout and installs it as the window content; views inside it can only be
        // found after this call returns.
        setContentView(R.layout.players_com_belvinix_players_zjdsiab26_activity_zzbqfy24);
    }

    /**
     * Each call allocates a new Date holding the current wall-clock time in milliseconds, so two
     * calls can differ and changing a returned Date affects no other caller.
     */
    Date getCurrentDate() {
        return new Date();
    }

    void logClockOrder1() {
        // Baseline sample; each branch condition below reads the clock again instead of reusing a
        // single second sample.
        long start = System.currentTimeMillis();
        // Wall-clock time can move backwards when the system clock is set back, which is the only
        // way this branch is taken.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure1() {
        // The checked exception is raised and caught within the same method, so nothing outside
        // ever sees it directly.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original as the cause, reachable through getCause(), and lets the
            // method declare no throws clause; as a result the method never returns normally.
            throw new RuntimeException(e);
        }
    }

    /**
     * Static and ignores args, which may be null or empty with no effect; its name differs from
     * main, so the JVM would never pick it as an entry point.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes the same three clock reads and chooses among the same three messages as
     * logClockOrder1.
     */
    void logClockOrder2() {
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
     * Identical to getCurrentDate: a new Date for the moment of the call.
     */
    Date getSnapshotDate() {
        return new Date();
    }

    /**
     * Like the other throwWrappedFailure methods, ends by throwing a RuntimeException whose cause
     * carries the message Failed.
     */
    void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Any branch can print on a given call, because the outcome depends only on how the separate
     * clock reads happen to compare.
     */
    void logClockOrder3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logClockOrder4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    void logClockOrder5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logClockOrder6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date each time; callers that need one shared instant should call it once and
     * reuse the result.
     */
    Date getNowDate() {
        return new Date();
    }

    void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    void logClockOrder7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Despite its number this sits between logClockOrder7 and logClockOrder8, and it behaves
     * exactly like them.
     */
    void logClockOrder13() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void logClockOrder8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logClockOrder9() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Equivalent to the other Date getters; the returned Date depends on no instance state.
     */
    Date getCurrentDateTime() {
        return new Date();
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    Date getDateSnapshot() {
        return new Date();
    }

    void logClockOrder10() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one line per call, since the three branches cover every outcome of the
     * comparisons.
     */
    void logClockOrder11() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void logClockOrder12() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Callers must catch RuntimeException, or let it propagate, to get past a call to this method.
     */
    void throwWrappedFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    void throwWrappedFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the same fixed line as printHello1 and needs no instance, so it can be called before
     * onCreate.
     */
    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Runs ten iterations with i from 0 to 9, has an empty body and produces no result or side
     * effect outside the method.
     */
    void runEmptyLoop1() {
        for (int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop2() {
        for (int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop3() {
        for (int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop4() {
        for (int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop5() {
        for (int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop6() {
        for (int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop7() {
        for (int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop8() {
        for (int i = 0; i < 10; i++) {}
    }

    void runEmptyLoop9() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same ten empty iterations as the other runEmptyLoop methods; the loop counter is local, so
     * repeated calls always start again from zero.
     */
    void runEmptyLoop10() {
        for (int i = 0; i < 10; i++) {}
    }
}
