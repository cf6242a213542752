/*
 * Runs a local HTTP server as the push target and checks what reaches it: one JSON POST carrying
 * encrypted data for a normal push, nothing when the message or accounts are missing, and no
 * exception when the server answers with an error or is gone. Each test starts a fresh server and
 * points the push URL system property at it.
 */
package com.fr.plugin.mobile.push;

import com.fr.base.platform.msg.Message;
import com.fr.general.IOUtils;
import com.fr.plugin.mobile.push.pushcenter.Constants;
import com.fr.plugin.mobile.push.pushcenter.PushProducer;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagePusherTest {
    /**
     * The server's handler thread writes to this list and the test thread reads it, so it has to
     * be a thread-safe list. Each entry is the method, the Content-Type and the body, joined by
     * spaces.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer pushCenter;
    private int answerCode = 200;

    @Before
    public void startPushCenter() throws Exception {
        // Port 0 lets the system pick a free port, so the URL is built after start from the
        // address the server bound to.
        pushCenter = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pushCenter.createContext("/push", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + IOUtils.inputStream2String(exchange.getRequestBody()));
            // The status is read on each request, so a test can change it before pushing; -1 means
            // the response has no body.
            exchange.sendResponseHeaders(answerCode, -1);
            exchange.close();
        });
        pushCenter.start();
        System.setProperty(Constants.SERVER_TAG, "http://127.0.0.1:" + pushCenter.getAddress().getPort() + "/push");
    }

    @After
    public void stopPushCenter() {
        pushCenter.stop(0);
    }

    @Test
    public void pushReachesPushCenterEncrypted() {
        new MessagePusher().pushMessage(new Message("1", "会议通知".repeat(20)), new String[]{"u1", "u2"});

        assertEquals(1, requests.size());
        // A limit of 3 keeps any spaces inside the JSON body together in the last part.
        String[] request = requests.get(0).split(" ", 3);
        assertEquals("POST", request[0]);
        assertEquals("application/json", request[1]);
        byte[] data = Base64.getMimeDecoder().decode(new JSONObject(request[2]).getString("data"));
        // The decoded data is whole 256-byte RSA blocks. The message is 80 CJK characters, which
        // is 240 UTF-8 bytes before the JSON wrapping, so it cannot fit in one block.
        assertEquals(0, data.length % 256);
        assertTrue(data.length > 256);
    }

    @Test
    public void nothingSentWithoutAccountsOrMessage() throws Exception {
        PushProducer.getInstance().push(new Message("1", "hi"), null);
        PushProducer.getInstance().push(new Message("1", "hi"), new String[0]);
        PushProducer.getInstance().push(null, new String[]{"u1"});
        assertEquals(0, requests.size());
    }

    @Test
    public void failedAnswerAndNoPushCenterEndWithoutThrow() throws Exception {
        answerCode = 500;
        PushProducer.getInstance().push(new Message("1", "hi"), new String[]{"u1"});
        assertEquals(1, requests.size());

        pushCenter.stop(0);
        // The connection now fails, and the test passes only if the push swallows that failure.
        PushProducer.getInstance().push(new Message("2", "hi"), new String[]{"u1"});
    }
}
