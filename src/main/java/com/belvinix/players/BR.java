package com.belvinix.players;

/** Binding variable ids, as the binding classes and the mapper use them. */
public class BR {
    public static final int _all = 0;
    public static final int mvm = 1;
    public static final int vvm = 2;
}
