/*
 * Fixed settings for the push centre: the SiteCenter key for the server address, the app
 * credentials used to sign requests, and the key used to encrypt them.
 */
package com.fr.plugin.mobile.push.pushcenter;

public class Constants {
    /**
     * Key passed to SiteCenter.acquireUrlByKind to get the URL that requests are posted to.
     */
    public static final String SERVER_TAG = "mobile.push.server";

    /**
     * Sent in every request under "appKey" and included in the signature.
     */
    public static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * Prefixes the signature string in PushProducer but is never sent itself.
     */
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Parsed by RsaUtil.string2PublicKey as an X.509 RSA public key.
     */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA7rh5vEwLm8M85DBTfx0c4ciYLtPvDjXRJSOgvQ19o1opjbdRHzw+hmHOmosZaiwkjisFJrMEo6mSs1NiPczUzIm1T596WjPbdOmvLt8LQLyJFSrWPKS7+PAQHy9EkAEJOIPlmlhTZP40wyPLXfrvpzk7q3CEIdAn9Sue66+z1NzcpALFUr0DJ5wvSs9ZgLQca4K3AJ0MEFh0TU6x00VQjJWHlAGeWzK62f3byfVVqcKz2DnRS+cLBOlT2ql7WkofEdcZduQeoZF2VQ374VZWzXkN1hrIYyj6zMTWqqaGFr2ZvW0gGml3aMvAYA8syrbsvVXAbcRmT++KGggn1Y8oDwIDAQAB";
}
