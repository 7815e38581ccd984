/*
 * Shows one layout when the activity is created; every other method is a small standalone helper.
 * The class has no fields, so the helpers share no state and can run in any order. There are five
 * kinds of helper: some print "Hello", some return a new Date, some throw a RuntimeException that
 * wraps a checked Exception, some compare two readings of the wall clock, and some count through
 * ten empty loop passes. Apart from what they print and what they throw, none of them changes
 * anything.
 */
package com.belvinix.players.placeholder;

import android.app.Activity;
import android.os.Bundle;

import com.belvinix.players.R;

import java.util.Date;

public class PlaceholderActivity extends Activity {

    /**
     * The superclass call must come before setContentView so the activity is set up when the
     * layout is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.players_com_belvinix_players_akgswgc58_activity_acpyinb39);
    }

    /**
     * args is ignored; each call writes Hello and a line separator to standard output.
     */
    public static void printHello1(String[] args) {
		System.out.println("Hello");
	} Date currentDate1() {
		// Each call returns a new Date holding the millisecond instant it was made, so two calls
		// give two objects.
		return new Date();
	} void throwWrapped1() {
		// The checked Exception is caught right away and rethrown as an unchecked RuntimeException
		// with it as the cause, so callers need no throws clause and the method never returns
		// normally.
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	}
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	} public static void printHello3(String[] args) {
		System.out.println("Hello");
	} Date currentDate2() {
		return new Date();
	} Date currentDate3() {
		return new Date();
	} void checkClockTime1() {long now = System.currentTimeMillis();
								// now is compared with a new reading, and the else-if reads the
								// clock once more; with now at 1000, a later read of 1000 prints
								// stood still and 1001 prints moving forward.
								if (System.currentTimeMillis() < now) {
									// Printed only if the wall clock reads earlier than now, as
									// happens when the system time is set back between reads.
									System.out.println("Time travelling, woo hoo!");
								} else if (System.currentTimeMillis() == now) {
									System.out.println("Time stood still!");
								} else {
									System.out.println("Ok, time still moving forward");
								}
							}
	public static void printHello4(String[] args) {
		System.out.println("Hello");
	} void checkClockTime2() {long now = System.currentTimeMillis();
								// Same three-way check as checkClockTime1, ending with exactly one
								// printed line per call.
								if (System.currentTimeMillis() < now) {
									System.out.println("Time travelling, woo hoo!");
								} else if (System.currentTimeMillis() == now) {
									System.out.println("Time stood still!");
								} else {
									System.out.println("Ok, time still moving forward");
								}
							} void checkClockTime3() {long now = System.currentTimeMillis();
								if (System.currentTimeMillis() < now) {
									System.out.println("Time travelling, woo hoo!");
								} else if (System.currentTimeMillis() == now) {
									System.out.println("Time stood still!");
								} else {
									System.out.println("Ok, time still moving forward");
								}
							} Date currentDate4() {
		// No state is kept, so this Date is not linked to the one from any other call.
		return new Date();
	} Date currentDate5() {
		return new Date();
	} void throwWrapped2() {
		// Always ends by throwing, with the cause's message Failed kept on the wrapped exception.
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	} void checkClockTime4() {long now = System.currentTimeMillis();
								// Each branch test makes its own call to currentTimeMillis, so the
								// equality branch does not compare the same reading as the first
								// test.
								if (System.currentTimeMillis() < now) {
									System.out.println("Time travelling, woo hoo!");
								} else if (System.currentTimeMillis() == now) {
									System.out.println("Time stood still!");
								} else {
									System.out.println("Ok, time still moving forward");
								}
							} void throwWrapped3() {
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	}
	/**
	 * Static, so it can be called without an activity instance.
	 */
	public static void printHello5(String[] args) {
		System.out.println("Hello");
	} void throwWrapped4() {
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	} Date currentDate6() {
		// Package-private, so only classes in this package can call it.
		return new Date();
	}
	public static void printHello6(String[] args) {
		System.out.println("Hello");
	} void checkClockTime5() {long now = System.currentTimeMillis();
								// Millisecond resolution means two close reads are often equal,
								// making stood still a common result.
								if (System.currentTimeMillis() < now) {
									System.out.println("Time travelling, woo hoo!");
								} else if (System.currentTimeMillis() == now) {
									System.out.println("Time stood still!");
								} else {
									System.out.println("Ok, time still moving forward");
								}
							} void throwWrapped5() {
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	} void throwWrapped6() {
		// The RuntimeException's getCause returns the original Exception, whose message is Failed.
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	} void checkClockTime6() {long now = System.currentTimeMillis();
								if (System.currentTimeMillis() < now) {
									System.out.println("Time travelling, woo hoo!");
								} else if (System.currentTimeMillis() == now) {
									System.out.println("Time stood still!");
								} else {
									System.out.println("Ok, time still moving forward");
								}
							}
	/**
	 * Like the other printHello methods, prints one line and never reads args, so passing null is
	 * allowed.
	 */
	public static void printHello7(String[] args) {
		System.out.println("Hello");
	}
	public static void printHello8(String[] args) {
		System.out.println("Hello");
	} void throwWrapped7() {
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	} void checkClockTime7() {long now = System.currentTimeMillis();
								if (System.currentTimeMillis() < now) {
									System.out.println("Time travelling, woo hoo!");
								} else if (System.currentTimeMillis() == now) {
									System.out.println("Time stood still!");
								} else {
									System.out.println("Ok, time still moving forward");
								}
							} Date currentDate7() {
		// Same result as currentDate1 for a call made at the same millisecond.
		return new Date();
	} Date currentDate8() {
		return new Date();
	} Date currentDate9() {
		return new Date();
	} void throwWrapped8() {
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	}
	public static void printHello9(String[] args) {
		System.out.println("Hello");
	}
	public static void printHello10(String[] args) {
		System.out.println("Hello");
	} void checkClockTime8() {long now = System.currentTimeMillis();
								// Prints one line per call, picked by how the later readings
								// compare with now.
								if (System.currentTimeMillis() < now) {
									System.out.println("Time travelling, woo hoo!");
								} else if (System.currentTimeMillis() == now) {
									System.out.println("Time stood still!");
								} else {
									System.out.println("Ok, time still moving forward");
								}
							} void checkClockTime9() {long now = System.currentTimeMillis();
								if (System.currentTimeMillis() < now) {
									System.out.println("Time travelling, woo hoo!");
								} else if (System.currentTimeMillis() == now) {
									System.out.println("Time stood still!");
								} else {
									System.out.println("Ok, time still moving forward");
								}
							}
	public static void printHello11(String[] args) {
		System.out.println("Hello");
	} Date currentDate10() {
		// Returns the current time as a Date.
		return new Date();
	} void throwWrapped9() {
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	} Date currentDate11() {
		return new Date();
	} void throwWrapped10() {
		// Throws on every call; the wrapping is what lets it compile without a throws clause.
		try {
			throw new Exception("Failed");
			} catch(Exception e) {
							throw new RuntimeException(e);
						}
	}
	public static void printHello12(String[] args) {
		System.out.println("Hello");
	} void idleLoop1() {
		// i goes from 0 to 9 through an empty body, then the method returns with nothing changed.
		for (int i = 0; i < 10; i++) {
		}
	} void idleLoop2() {
		for (int i = 0; i < 10; i++) {
		}
	} void idleLoop3() {
		for (int i = 0; i < 10; i++) {
		}
	} void idleLoop4() {
		for (int i = 0; i < 10; i++) {
		}
	} void idleLoop5() {
		for (int i = 0; i < 10; i++) {
		}
	} void idleLoop6() {
		for (int i = 0; i < 10; i++) {
		}
	} void idleLoop7() {
		for (int i = 0; i < 10; i++) {
		}
	} void idleLoop8() {
		// Ten empty passes, the same as idleLoop1.
		for (int i = 0; i < 10; i++) {
		}
	}

    void throwFailure1() {
        // Throws Exception with message Failed and wraps it in a RuntimeException, so every call
        // ends in an unchecked exception.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the instant of the call.
     */
    Date getCurrentDate1() {
        return new Date();
    }

    void compareClock1() {
        // Keeps the first reading in currentTime; the two tests below each take a newer reading to
        // compare with it.
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            // Reached when both later readings are past currentTime, the usual outcome under a
            // steady clock.
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClock2() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every call, with the checked Exception kept as the cause.
     */
    void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date on each call, with no caching between calls.
     */
    Date getCurrentDate2() {
        return new Date();
    }

    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareClock3() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Prints which way the clock moved between currentTime and the later readings.
     */
    void compareClock4() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClock5() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally, since the catch block always throws.
     */
    void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentDate4() {
        return new Date();
    }

    void compareClock6() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate5() {
        return new Date();
    }

    void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Works like compareClock1, with one line printed per call.
     */
    void compareClock7() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentDate6() {
        return new Date();
    }

    Date getCurrentDate7() {
        return new Date();
    }

    void compareClock8() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop8() {
        // The lone semicolon is an empty statement, so the loop runs ten passes that do nothing.
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    void spinLoop9() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop10() {
        // The semicolon on the next line is the whole loop body.
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinLoop11() {
        for (int i = 0; i < 10; i++)
            ;
    }

    void spinLoop12() {
        // An empty statement, followed by a loop over x from 0 to 9 with an empty body.
        ;
        for (int x = 0; x < 10; x++) {
        }
    }

    /**
     * The loop variable is x here, but the effect is the same as the other spin loops.
     */
    void spinLoop3() {
        for (int x = 0; x < 10; x++)
            ;
    }

    void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop13() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop14() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinLoop15() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns.
     */
    void spinLoop16() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
