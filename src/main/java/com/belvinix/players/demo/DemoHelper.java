/*
 * Groups standalone helpers that mirror those in DemoActivity but without any Android dependency.
 * The static methods print "Hello" and ignore their arguments. The instance methods either compare
 * clock readings, always throw an unchecked exception wrapping a checked one, return a new Date,
 * or run an empty ten-step loop. The class declares no fields, so no call affects another and
 * order does not matter.
 */
package com.belvinix.players.demo;

import java.util.Date;

public class DemoHelper {
  /**
   * Static, so it can be called without an instance; the args array is never read and may be null.
   */
  public static void sayHello2(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Throws a checked Exception only to catch it in the same block, so the method always exits by
   * throwing a RuntimeException.
   */
  void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      // Passing e as the cause keeps its "Failed" message and stack trace inside the unchecked
      // exception.
      throw new RuntimeException(e);
    }
  }

  void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void sayHello5(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello6(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello7(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Builds a Date from the current time on each call, so two calls can return different instants.
   */
  Date currentDate8() {
    return new Date();
  }

  /**
   * Keeps one reading in before, then reads the clock again inside each condition.
   */
  void checkTime9() {
    long before = System.currentTimeMillis();
    // The less-than branch needs the wall clock to move backwards between reads. The equality test
    // uses yet another reading, so with before at 500, reads of 500 then 501 print "moving
    // forward" even though the first re-read matched.
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  void checkTime10() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  public static void sayHello11(String[] args) {
    System.out.println("Hello");
  }

  void checkTime12() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  public static void sayHello13(String[] args) {
    System.out.println("Hello");
  }

  void checkTime16() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  void checkTime17() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  void checkTime18() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  /**
   * The try block cannot finish normally, so control always reaches the catch and its rethrow.
   */
  void throwFailure19() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwFailure20() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwFailure21() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a fresh Date set to the current moment.
   */
  Date currentDate24() {
    return new Date();
  }

  public static void sayHello25(String[] args) {
    System.out.println("Hello");
  }

  void throwFailure26() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkTime27() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  public static void sayHello28(String[] args) {
    System.out.println("Hello");
  }

  void checkTime29() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  public static void sayHello30(String[] args) {
    System.out.println("Hello");
  }

  void throwFailure31() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void sayHello32(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Prints exactly one of three messages, chosen by comparing before with two later, separate
   * clock reads.
   */
  void checkTime33() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  public static void sayHello34(String[] args) {
    System.out.println("Hello");
  }

  Date currentDate35() {
    return new Date();
  }

  void throwFailure37() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwFailure38() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDate39() {
    return new Date();
  }

  Date currentDate40() {
    return new Date();
  }

  void throwFailure41() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date currentDate44() {
    return new Date();
  }

  void throwFailure45() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Writes one "Hello" line to standard output regardless of args.
   */
  public static void sayHello47(String[] args) {
    System.out.println("Hello");
  }

  Date currentDate48() {
    return new Date();
  }

  public static void sayHello49(String[] args) {
    System.out.println("Hello");
  }

  /**
   * The semicolon right after the header is the whole loop body, so the loop runs ten times doing
   * nothing.
   */
  void loop42() {
    for(int i=0; i<10; i++) ;
  }

  void loop43() {
    for(int i=0; i<10; i++) ;
  }

  void loop1() {
    for(int i=0; i<10; i++) ;
  }

  void loop23() {
    for(int i=0; i<10; i++) ;
  }

  void loop46() {
    for(int i=0; i<10; i++) ;
  }

  void loop36() {
    for(int i=0; i<10; i++) ;
  }

  void loop15() {
    for(int i=0; i<10; i++) ;
  }

  void loop0() {
    for(int i=0; i<10; i++) ;
  }

  void loop22() {
    for(int i=0; i<10; i++) ;
  }

  void loop14() {
    // The same empty ten-step count as loop42; nothing outside the loop changes.
    for(int i=0; i<10; i++) ;
  }
}
