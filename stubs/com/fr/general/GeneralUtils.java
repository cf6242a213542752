// Stand-in for the report server's GeneralUtils: the host that loads this plug-in can't be had here.
package com.fr.general;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HexFormat;

public class GeneralUtils {

    /**
     * This machine's MAC address as hex, from the first interface that has one; "" where none has.
     */
    public static String getMacAddress() throws SocketException {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] mac = ni.getHardwareAddress();
            if (mac != null && mac.length > 0) {
                return HexFormat.of().formatHex(mac);
            }
        }
        return "";
    }
}
