/*
 * Base pushing contract: callers pass a Message, which by default is converted to JSON and sent
 * through the older JSON overload for subclasses to handle.
 */
package com.fr.plugin.mobile.push.base;

import com.fr.base.platform.msg.Message;
import com.fr.json.JSONObject;

public abstract class MobileMessagePusher {
    public static MobileMessagePusher getInstance() {
        return null;
    }

    /**
     * Does nothing here, so the Message overload has no effect unless a subclass overrides one of
     * the two methods.
     */
    @Deprecated
    public void pushMessage(JSONObject data, String[] accounts) throws Exception {
    }

    public void pushMessage(Message message, String[] accounts) throws Exception {
        pushMessage(message.createJSONObject(), accounts);
    }
}
