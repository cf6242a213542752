// Stand-in for the report server's JSONObject: the host that loads this plug-in can't be had here.
package com.fr.json;

public class JSONObject extends org.json.JSONObject {

    public static JSONObject create() {
        return new JSONObject();
    }

    /**
     * The text of any value, where org.json's own getString takes strings only.
     */
    @Override
    public String getString(String key) {
        return get(key).toString();
    }
}
