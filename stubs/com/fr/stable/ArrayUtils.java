// Stand-in for the report server's ArrayUtils: the host that loads this plug-in can't be had here.
package com.fr.stable;

public class ArrayUtils extends org.apache.commons.lang3.ArrayUtils {
}
