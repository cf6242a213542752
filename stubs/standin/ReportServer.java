// Stand-in for the report server's part in a push: it creates MessagePusher and calls it, as the
// server that loads this plug-in does. Arguments: id, content, then one or more accounts.
package standin;

import com.fr.base.platform.msg.Message;
import com.fr.plugin.mobile.push.MessagePusher;

import java.util.Arrays;

public class ReportServer {

    public static void main(String[] args) {
        Message message = new Message(args[0], args[1]);
        new MessagePusher().pushMessage(message, Arrays.copyOfRange(args, 2, args.length));
    }
}
