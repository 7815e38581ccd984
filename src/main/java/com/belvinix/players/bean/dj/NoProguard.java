/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.belvinix.players.bean.dj;

public interface NoProguard {
}
