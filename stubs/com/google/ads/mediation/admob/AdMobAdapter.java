// Stand-in for AdMob's AdMobAdapter (names the network extras only).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
