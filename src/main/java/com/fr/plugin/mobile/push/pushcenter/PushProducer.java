/*
 * Sends one message to the push centre as a single HTTP POST. Accounts are first suffixed by
 * initAccounts. A request object holding app key, timestamp, nonce, accounts and message is then
 * signed with an MD5 over its sorted fields. The signed JSON is RSA-encrypted and posted as
 * {"data": ...}. Connection and HTTP failures are logged, but exceptions raised before the
 * connection opens, such as from initAccounts, reach the caller.
 */
package com.fr.plugin.mobile.push.pushcenter;

import com.fr.base.FRContext;
import com.fr.base.platform.msg.Message;
import com.fr.general.IOUtils;
import com.fr.general.SiteCenter;
import com.fr.json.JSONArray;
import com.fr.json.JSONObject;
import com.fr.plugin.mobile.push.base.FMobilePusher;
import com.fr.stable.CodeUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class PushProducer extends FMobilePusher {

    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static PushProducer pushProducer;

    private PushProducer() {}

    public static PushProducer getInstance() {
        if (pushProducer == null) {
            pushProducer = new PushProducer();
        }
        return pushProducer;
    }

    /**
     * 手机端推送消息
     *
     * @param message  消息
     * @param accounts 账户
     */
    public void push(Message message, String[] accounts) throws Exception {
        JSONObject requestParams = JSONObject.create();

        // Null accounts become an empty array, which ends the push here without any request being
        // sent.
        String[] newAccounts = initAccounts(accounts);
        if (newAccounts.length == 0 || message == null) {
            return;
        }

        // Seconds since the epoch, not milliseconds.
        long timestamp = System.currentTimeMillis() / 1000;
        // Nonce is the MD5 of the timestamp, a space and a random integer from 0 to 99.
        String nonce = CodeUtils.md5Encode(timestamp + " " + (int) (Math.random() * 100), "", "MD5");

        requestParams.put("appKey", Constants.APP_KEY);
        requestParams.put("timestamp", timestamp);
        requestParams.put("nonce", nonce);
        requestParams.put("accounts", new JSONArray(newAccounts));
        requestParams.put("message", message.createJSONObject());

        // Keys are sorted so the signature does not depend on map order: accounts, appKey,
        // message, nonce, timestamp. The string becomes the secret followed by
        // "accounts=...appKey=..." with no separators. "sign" is added afterwards, so it is not
        // part of its own input.
        String[] keys = JSONObject.getNames(requestParams);
        Arrays.sort(keys);

        StringBuilder builder = new StringBuilder(Constants.APP_SECRET);
        for (String key : keys) {
            builder.append(key)
                    .append("=")
                    .append(requestParams.getString(key));
        }
        requestParams.put("sign", CodeUtils.md5Encode(builder.toString(), "", "MD5"));

        // The whole signed request, including "sign", is encrypted.
        String data = RsaUtil.encrypt(requestParams.toString(), Constants.PUBLIC_KEY);

        HttpURLConnection httpUrlConn = null;
        try {
            URL url = new URL(SiteCenter.getInstance().acquireUrlByKind(Constants.SERVER_TAG));
            httpUrlConn = (HttpURLConnection) url.openConnection();

            httpUrlConn.setDoOutput(true);
            httpUrlConn.setDoInput(true);
            httpUrlConn.setRequestMethod("POST");
            httpUrlConn.setUseCaches(false);
            httpUrlConn.setRequestProperty("Content-Type", "application/json");
            // Both connecting and reading give up after 10 seconds each.
            httpUrlConn.setConnectTimeout(10000);
            httpUrlConn.setReadTimeout(10000);

            OutputStream outputStream = httpUrlConn.getOutputStream();
            outputStream.write(JSONObject.create().put("data", data).toString().getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            int responseCode = httpUrlConn.getResponseCode();
            // Only status 200 counts as success; its response body is logged as the push result.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String result = IOUtils.inputStream2String(httpUrlConn.getInputStream());
                FRContext.getLogger().info("消息" + message.getId() + "推送结果: " + result);
            } else {
                FRContext.getLogger().error("消息" + message.getId() + "推送失败, 连接推送中心失败 " + responseCode);
            }
        } catch (Exception e) {
            FRContext.getLogger().error("消息" + message.getId() + "推送失败, 连接推送中心失败", e);
        } finally {
            // The connection is released on every path once it has been opened.
            if (httpUrlConn != null) {
                httpUrlConn.disconnect();
            }
        }
    }
}
