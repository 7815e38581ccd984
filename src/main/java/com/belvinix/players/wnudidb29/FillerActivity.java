/*
 * An Activity whose creation only inflates one layout. The other methods stand alone: date
 * getters, static print methods, methods that always throw, three-way clock comparisons and empty
 * loops. None of them is called from onCreate or from each other, and none reads or writes shared
 * state. Each works the same however many times or in whatever order it is called.
 */
package com.belvinix.players.wnudidb29;

import android.app.Activity;
import android.os.Bundle;

import com.belvinix.players.R;

import java.util.Date;

public class FillerActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the only content the activity shows, and no other method here touches its views.
        setContentView(R.layout.players_com_belvinix_players_wnudidb29_activity_abuiocb28);
    }

    /**
     * Each Date getter returns a new Date set to the clock at the moment of the call, so two calls
     * can differ by a few milliseconds.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * The args array is never read and may be null; each print method writes the same single line
     * to standard output.
     */
    public static void printWave(String[] args) {
        System.out.println("Hello");
    }

    public static void printNote(String[] args) {
        System.out.println("Hello");
    }

    Date getTodayDate() {
        return new Date();
    }

    /**
     * The checked Exception is wrapped in a RuntimeException so it can leave without a throws
     * clause. Every call throws, and the caller sees a RuntimeException whose getCause() carries
     * the message "Failed".
     */
    void injectFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportTimeDrift() {
    // First clock reading; each comparison below takes its own fresh reading.
    long now=System.currentTimeMillis();
    // Adding or subtracting 0 leaves a reading unchanged. The first message prints only if the
    // clock stepped back between reads, for example now 1000 and next read 999. The second prints
    // if the next read still equals now. Because the second test reads the clock again, a tick
    // between the two reads lands in the last branch.
    if(System.currentTimeMillis()+0<now) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    void delayLoop() {
    // Ten empty iterations with no effect and no result.
    for(int i=0;i<10;i++) {}
    }

    public static void printBeep(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws like injectFailure on every call.
     */
    void signalError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison as reportTimeDrift, with the same fresh reading per test.
     */
    void logTimeProgress() {
    long now=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<now) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    void causeException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getBaseDate() {
        return new Date();
    }

    /**
     * Ten empty iterations, like delayLoop.
     */
    void stallLoop() {
    for(int i=0;i<10;i++) {}
    }

    void traceTimeSteps() {
    long now=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<now) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as reportTimeDrift.
     */
    void compareClockValues() {
    long now=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<now) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    void raiseAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void inspectClockStep() {
    long now=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<now) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    Date getRunDate() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception with the message "Failed".
     */
    void provokeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void burnCycles() {
    for(int i=0;i<10;i++) {}
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printLine(String[] args) {
        System.out.println("Hello");
    }

    Date getEpochDate() {
        return new Date();
    }

    /**
     * Same comparison as reportTimeDrift.
     */
    void checkTimeOrder() {
    long now=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<now) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws on every call, like injectFailure.
     */
    void simulateFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void counterLoop() {
    for(int i=0;i<10;i++) {}
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same comparison as reportTimeDrift; which message prints depends only on whether the clock
     * moved between reads.
     */
    void detectTimeJump() {
    long now=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<now) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printCheers(String[] args) {
        System.out.println("Hello");
    }

    void idleLoop() {
    for(int i=0;i<10;i++) {}
    }

    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }

    Date getStampDate() {
        return new Date();
    }

    /**
     * Same comparison as reportTimeDrift.
     */
    void inspectTimeFlow() {
    long now=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<now) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==now) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    Date getStartDate() {
        return new Date();
    }

    /**
     * Returns the current time, the same as every other Date getter here.
     */
    Date getExpiryDate() {
        return new Date();
    }

    /**
     * Always throws, like injectFailure.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void waitBriefly() {
    for(int i=0;i<10;i++) {}
    }

    Date getLocalDate() {
        return new Date();
    }

    /**
     * Ten empty iterations, the same as the other loop methods that follow.
     */
    void busyWait() {
    for(int i=0;i<10;i++) {}
    }

    void pauseLoop() {
    for(int i=0;i<10;i++) {}
    }

    void emptyLoop() {
    for(int i=0;i<10;i++) {}
    }

    void noopLoop() {
    for(int i=0;i<10;i++) {}
    }

    void spinDelay() {
    for(int i=0;i<10;i++) {}
    }

    /**
     * Ten empty iterations, like delayLoop; it returns nothing and changes nothing.
     */
    void spinLoop() {
    for(int i=0;i<10;i++) {}
    }

}
