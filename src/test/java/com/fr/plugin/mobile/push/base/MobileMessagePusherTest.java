/*
 * Checks two steps that come before sending. Each account gets a hyphen and this machine's MAC
 * address appended, and null accounts give an empty array. A Message is turned into its JSON form
 * and handed to the JSONObject overload along with the same account array.
 */
package com.fr.plugin.mobile.push.base;

import com.fr.base.platform.msg.Message;
import com.fr.general.GeneralUtils;
import com.fr.json.JSONObject;
import com.fr.plugin.mobile.push.pushcenter.PushProducer;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class MobileMessagePusherTest {

    @Test
    public void accountsGetMacAddressSuffix() throws Exception {
        String mac = GeneralUtils.getMacAddress();
        assertArrayEquals(new String[]{"u1-" + mac, "u2-" + mac},
                PushProducer.getInstance().initAccounts(new String[]{"u1", "u2"}));
        assertEquals(0, PushProducer.getInstance().initAccounts(null).length);
    }

    @Test
    public void messageIsHandedOnAsJson() throws Exception {
        JSONObject[] handed = new JSONObject[1];
        String[] accounts = {"u1"};
        // Overriding only the JSON overload captures what the Message overload passes on, without
        // making any network call.
        MobileMessagePusher pusher = new MobileMessagePusher() {
            @Override
            public void pushMessage(JSONObject data, String[] to) {
                assertSame(accounts, to);
                handed[0] = data;
            }
        };
        pusher.pushMessage(new Message("7", "hi"), accounts);
        assertEquals("7", handed[0].getString("id"));
        assertEquals("hi", handed[0].getString("content"));
    }
}
