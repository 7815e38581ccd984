/*
 * A class with no fields that groups the same kinds of stand-alone helpers. Instance methods
 * return new Date objects, always throw, compare clock readings or run empty loops, and static
 * methods print a fixed line. No method calls another, and nothing is stored between calls. Order
 * and repetition therefore never change the outcome, except through the system clock.
 */
package com.belvinix.players.wnudidb29;

import java.util.Date;

public class TimeHelper {
    /**
     * Each Date getter builds a new Date set to the time of the call; two getters called in turn
     * can return different instants.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * The args parameter is never read, so any array or null works; output is always one fixed
     * line on standard output.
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

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    Date getBaseDate() {
        return new Date();
    }

    /**
     * Compares one saved clock reading against later fresh readings to report whether time went
     * back, stayed or moved on.
     */
    void reportTimeDrift() {
    // Saved reading; each test below calls currentTimeMillis again instead of reusing one second
    // value.
    long stamp=System.currentTimeMillis();
    // The +0 and -0 do not change the readings. The first message prints only if the clock went
    // backwards, for example stamp 5000 and next read 4999. The second prints if the following
    // read is still 5000. Any later read falls to the third message, including a tick that lands
    // between the first and second tests.
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    public static void printCheers(String[] args) {
        System.out.println("Hello");
    }

    public static void printLine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Wrapping the checked Exception in a RuntimeException avoids a throws clause. Every call
     * throws, and getCause() holds the original exception with the message "Failed".
     */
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
     * Same behavior as failWithException.
     */
    void simulateFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as reportTimeDrift.
     */
    void detectTimeJump() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    /**
     * Ten empty iterations with no result or side effect.
     */
    void spinLoop() {
    for(int i=0;i<10;i++) {}
    }

    /**
     * Throws on every call, like failWithException.
     */
    void explodeWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void emptyCycle() {
    for(int i=0;i<10;i++) {}
    }

    /**
     * Same comparison as reportTimeDrift.
     */
    void inspectClockStep() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    Date getNowDate() {
        return new Date();
    }

    Date getDateStamp() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception with the message "Failed".
     */
    void triggerCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void noopCycle() {
    for(int i=0;i<10;i++) {}
    }

    /**
     * Same comparison as reportTimeDrift, with its own saved reading.
     */
    void checkClockSkew() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    void verifyClockTick() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    void spinWait() {
    for(int i=0;i<10;i++) {}
    }

    Date getSessionDate() {
        return new Date();
    }

    /**
     * Ten empty iterations, like spinLoop.
     */
    void stallCycle() {
    for(int i=0;i<10;i++) {}
    }

    Date getExpiryDate() {
        return new Date();
    }

    /**
     * Throws on every call, like failWithException.
     */
    void raiseAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getPlannedDate() {
        return new Date();
    }

    void signalError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void idleCycle() {
    for(int i=0;i<10;i++) {}
    }

    /**
     * Same as failWithException.
     */
    void injectFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void logTimeProgress() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    /**
     * Same comparison as reportTimeDrift.
     */
    void probeTimeFlow() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    Date getLaunchDate() {
        return new Date();
    }

    void forceFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as reportTimeDrift.
     */
    void monitorClock() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    void pauseCycle() {
    for(int i=0;i<10;i++) {}
    }

    Date getEpochDate() {
        return new Date();
    }

    /**
     * Same comparison as reportTimeDrift.
     */
    void inspectClockTick() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    void tickLoop() {
    for(int i=0;i<10;i++) {}
    }

    void inspectTimeStamp() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    Date getRecordDate() {
        return new Date();
    }

    /**
     * Ten empty iterations, like spinLoop.
     */
    void countLoop() {
    for(int i=0;i<10;i++) {}
    }

    /**
     * Same comparison as reportTimeDrift; a clock stepped back by a time sync is the only way into
     * the first branch.
     */
    void scanClockDrift() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    Date getStampDate() {
        return new Date();
    }

    Date getStartDate() {
        return new Date();
    }

    /**
     * Same comparison as reportTimeDrift.
     */
    void reportClockDrift() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

    /**
     * Same comparison as reportTimeDrift. Each call prints exactly one of the three messages.
     */
    void compareTimeReadings() {
    long stamp=System.currentTimeMillis();
    if(System.currentTimeMillis()+0<stamp) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis()-0==stamp) System.out.println("Time stood still!");
    else System.out.println("Ok, time still moving forward");
    }

}
