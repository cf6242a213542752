// Stand-in for the report server's StringUtils: the host that loads this plug-in can't be had here.
package com.fr.stable;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
