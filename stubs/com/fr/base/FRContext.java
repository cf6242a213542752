// Stand-in for the report server's FRContext: the host that loads this plug-in can't be had here.
package com.fr.base;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FRContext {
    private static final Logger LOGGER = LoggerFactory.getLogger(FRContext.class);

    public static Logger getLogger() {
        return LOGGER;
    }
}
