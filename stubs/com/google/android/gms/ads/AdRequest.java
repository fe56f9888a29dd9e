/*
 * Stand-in for the mobile-ads SDK, which no package registry serves: it shows no ads and uses no network.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
