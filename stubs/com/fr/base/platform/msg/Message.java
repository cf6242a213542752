// Stand-in for the report server's Message: the host that loads this plug-in can't be had here.
package com.fr.base.platform.msg;

import com.fr.json.JSONObject;

public class Message {
    private final String id;
    private final String content;

    public Message(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public JSONObject createJSONObject() {
        JSONObject jo = JSONObject.create();
        jo.put("id", id);
        jo.put("content", content);
        return jo;
    }
}
