// Stand-in for the report server's FunctionRecorder: the host that loads this plug-in can't be had here.
package com.fr.plugin.transform;

public @interface FunctionRecorder {
}
