/*
 * Holds one compile-time boolean switch, fixed at true.
 */
package com.renlatix.xdzs;

public final class FeatureFlags {

    public static final boolean enabled = true;

}
