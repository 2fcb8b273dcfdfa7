// Stand-in for the Google Mobile Ads AdMob adapter class com.google.ads.mediation.admob.AdMobAdapter (used only as a class literal).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
