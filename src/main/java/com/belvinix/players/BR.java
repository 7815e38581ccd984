package com.belvinix.players;

/** Binding variable ids; the binding classes hard-code these values. */
public class BR {
    public static final int _all = 0;
    public static final int mvm = 1;
    public static final int vvm = 2;
}
