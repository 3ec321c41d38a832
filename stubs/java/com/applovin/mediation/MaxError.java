// Stand-in for the AppLovin SDK's error (ad services are not rebuilt).
package com.applovin.mediation;

/**
 * AppLovin's MaxError is an interface that also gives a code.
 */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
