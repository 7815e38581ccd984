package com.belvinix.publics.bean;

import java.io.Serializable;

/** An event kept for later sending; stored whole through SharedPreferencesUtil.saveObject. */
public class PendingEventBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
