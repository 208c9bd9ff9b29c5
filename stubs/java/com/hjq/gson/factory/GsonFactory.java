// Stand-in for the GsonFactory library API (com.hjq.gson.factory), written from this app's callers.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

/**
 * One shared Gson. Numbers read into Object (raw HttpData data) become Long when whole, so
 * hutool's getStr("servicePort") reads "8080" and not "8080.0".
 */
public final class GsonFactory {

    private static volatile Gson singletonGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) {
                    singletonGson = new GsonBuilder()
                            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                            .create();
                }
            }
        }
        return singletonGson;
    }
}
