/*
 * Hands a platform message and its target accounts to the push-center producer, and logs any
 * exception that escapes as an error, so a failed push never reaches the caller of pushMessage.
 */
package com.fr.plugin.mobile.push;

import com.fr.base.FRContext;
import com.fr.base.platform.msg.Message;
import com.fr.plugin.mobile.push.base.MobileMessagePusher;
import com.fr.plugin.mobile.push.pushcenter.PushProducer;
import com.fr.plugin.transform.ExecuteFunctionRecord;
import com.fr.plugin.transform.FunctionRecorder;

/**
 * Mobile端专用消息推送
 */
@FunctionRecorder
public class MessagePusher extends MobileMessagePusher {
    @ExecuteFunctionRecord
    @Override
    public void pushMessage(Message message, String[] accounts) {
        try {
            PushProducer.getInstance().push(message, accounts);
        } catch (Exception e) {
            // Only the exception text is logged here, not the stack trace.
            FRContext.getLogger().error(e.getMessage());
        }
    }
}
