// Stand-in for the report server's JSONArray: the host that loads this plug-in can't be had here.
package com.fr.json;

public class JSONArray extends org.json.JSONArray {

    public JSONArray(Object array) {
        super(array);
    }
}
