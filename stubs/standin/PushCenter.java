// Stand-in for the push center, the remote server that sends to phones. It serves HTTP on
// 127.0.0.1 at the port given as its argument, prints what each POST brought and answers 200 with
// what it counted. It decrypts nothing: the private key of Constants.PUBLIC_KEY is not the project's.
package standin;

import com.fr.general.IOUtils;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class PushCenter {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String data = new JSONObject(IOUtils.inputStream2String(exchange.getRequestBody())).getString("data");
            int blocks = Base64.getMimeDecoder().decode(data).length / 256;
            System.out.println("received data of " + data.length() + " characters: " + blocks + " RSA blocks of 256 bytes");
            byte[] body = new JSONObject().put("status", "received").put("blocks", blocks).toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("push center listening on http://127.0.0.1:" + server.getAddress().getPort() + "/push");
    }
}
