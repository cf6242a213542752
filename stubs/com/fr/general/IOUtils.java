// Stand-in for the report server's IOUtils: the host that loads this plug-in can't be had here.
package com.fr.general;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IOUtils {

    public static String inputStream2String(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
