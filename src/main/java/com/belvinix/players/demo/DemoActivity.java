/*
 * Shows one layout as the content of a plain Activity in onCreate. The other methods are
 * standalone: they print a fixed greeting, compare clock readings, wrap a checked exception in an
 * unchecked one, return a new Date, or run a loop with an empty body. The class has no fields, so
 * these methods share no state and can be called in any order.
 */
package com.belvinix.players.demo;

import android.app.Activity;
import android.os.Bundle;

import com.belvinix.players.R;

import java.util.Date;

public class DemoActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Replaces whatever content the activity had with the inflated layout; this must happen in
    // onCreate before views from it are looked up.
    setContentView(R.layout.players_com_belvinix_players_dmmrtc2_activity_arirhab26);
  }

  /**
   * Ignores args and writes "Hello" plus a line break to standard output.
   */
  public static void sayHello1(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Takes one clock reading, then compares it with fresh readings.
   */
  void checkTime2() {
    long before = System.currentTimeMillis();
    // Each test calls currentTimeMillis again, so the branches use different readings. For
    // example, with before at 1000, the first re-read might return 1000 and fail the less-than
    // test, then the second re-read might return 1001, so "moving forward" is printed. The first
    // branch can only fire if the wall clock is set back between readings.
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  /**
   * Never returns normally; the checked Exception is caught at once and rethrown as a
   * RuntimeException with it as the cause, so callers need no throws clause.
   */
  void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      // Wrapping keeps the original "Failed" exception reachable through getCause.
      throw new RuntimeException(e);
    }
  }

  void checkTime4() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  /**
   * Returns a Date for the moment of the call; each call creates a new object.
   */
  Date currentDate5() {
    return new Date();
  }

  public static void sayHello6(String[] args) {
    System.out.println("Hello");
  }

  void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void sayHello8(String[] args) {
    System.out.println("Hello");
  }

  void checkTime9() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  public static void sayHello10(String[] args) {
    System.out.println("Hello");
  }

  void checkTime11() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  void throwFailure12() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The loop body is the empty statement after the parentheses, so it only counts i from 0 to 9
   * and leaves no result.
   */
  void loop13() {
    for(int i=0; i<10; i++) ;
  }

  Date currentDate14() {
    return new Date();
  }

  Date currentDate15() {
    return new Date();
  }

  void throwFailure16() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkTime17() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  void loop18() {
    for(int i=0; i<10; i++) ;
  }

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

  void loop22() {
    for(int i=0; i<10; i++) ;
  }

  void loop23() {
    for(int i=0; i<10; i++) ;
  }

  Date currentDate24() {
    return new Date();
  }

  /**
   * Same three-way comparison as checkTime2: the outcome depends on two separate re-reads of the
   * wall clock, not on one.
   */
  void checkTime25() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  void checkTime26() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  Date currentDate27() {
    return new Date();
  }

  void loop28() {
    for(int i=0; i<10; i++) ;
  }

  public static void sayHello29(String[] args) {
    System.out.println("Hello");
  }

  Date currentDate30() {
    return new Date();
  }

  void throwFailure31() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  void loop32() {
    for(int i=0; i<10; i++) ;
  }

  void throwFailure33() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkTime34() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  /**
   * Behaves like sayHello1: args is not read, and the output is a single "Hello" line.
   */
  public static void sayHello36(String[] args) {
    System.out.println("Hello");
  }

  void loop35() {
    for(int i=0; i<10; i++) ;
  }

  void checkTime39() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  void checkTime41() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  Date currentDate42() {
    return new Date();
  }

  public static void sayHello43(String[] args) {
    System.out.println("Hello");
  }

  void throwFailure44() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Always ends by throwing a RuntimeException whose cause is the caught "Failed" exception.
   */
  void throwFailure45() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  void checkTime46() {
    long before = System.currentTimeMillis();
    if(System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
    else if(System.currentTimeMillis() == before) System.out.println("Time stood still!");
    else  System.out.println("Ok, time still moving forward");
  }

  Date currentDate47() {
    return new Date();
  }

  public static void sayHello48(String[] args) {
    System.out.println("Hello");
  }

  Date currentDate49() {
    return new Date();
  }

  /**
   * Runs ten empty iterations; i goes out of scope when the loop ends, so nothing is kept.
   */
  void loop38() {
    for(int i=0; i<10; i++) ;
  }

  void loop0() {
    for(int i=0; i<10; i++) ;
  }

  void loop37() {
    for(int i=0; i<10; i++) ;
  }

  void loop40() {
    for(int i=0; i<10; i++) ;
  }
}
