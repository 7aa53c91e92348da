// Stand-in for Google's ads SDK AdRequest, which no registry here serves: it carries nothing, as the
// AdView stand-in loads no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Ignores the id. The real builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
