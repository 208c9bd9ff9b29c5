/*
 * Reports whether the device has a usable network through the system ConnectivityManager. On
 * Android 6.0 and later it checks the active network's capabilities; below that it uses the older
 * NetworkInfo connection state.
 */
package com.arcsoft.app.wccalib.rep;

import static android.net.NetworkCapabilities.TRANSPORT_CELLULAR;
import static android.net.NetworkCapabilities.TRANSPORT_WIFI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

/**
 *  Common warehouse for network requests
 */
public final class HttpCommonRep {

    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(null != connectivityManager){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    if(capabilities != null){
                        // Only Wi-Fi and cellular transports count, so an active network on
                        // another transport such as Ethernet yields false; the transport is
                        // checked, not whether the network actually reaches the internet.
                        if (capabilities.hasTransport(TRANSPORT_WIFI) || capabilities.hasTransport(TRANSPORT_CELLULAR)){
                            return true;
                        }
                    }
                }
            } else {
                // Compatible with versions below Android 6.0
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    return true;
                }
            }
        }
        // Reached when the service is unavailable, no network is active, its capabilities are
        // missing, or the transport or connection check fails.
        return false;
    }
}
