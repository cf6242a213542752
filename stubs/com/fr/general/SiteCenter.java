// Stand-in for the report server's SiteCenter: the host that loads this plug-in can't be had here.
package com.fr.general;

public class SiteCenter {
    private static final SiteCenter INSTANCE = new SiteCenter();

    public static SiteCenter getInstance() {
        return INSTANCE;
    }

    /**
     * The URL set for this kind in the system property of the same name,
     * e.g. -Dmobile.push.server=http://127.0.0.1:8090/push.
     */
    public String acquireUrlByKind(String kind) {
        return System.getProperty(kind);
    }
}
