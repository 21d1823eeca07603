/*
 * Holds app-wide mutable state: the chosen sound, its name, and ad-click counters.
 */
package com.brarelix.ghostsoundringtone;

public class Const {
    public static String selectedSong = "";
    public static String selectedRingtoneName = "";

    public static int numberClickShowAds = 4;
    public static int numberClick = 0;
}
