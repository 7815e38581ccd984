/*
 * Exercises the transfer screen's two switches end to end over loopback. The web switch runs an
 * HTTP server on port 4396, and the FTP switch starts FtpService on FtpService.PORT; both serve
 * external storage. Each test first writes files there and sets a Wi-Fi lease, then builds the
 * activity and talks to the server with real clients. Turning a switch off again must stop its
 * server, which the test checks by expecting a refused connection.
 */
package com.belvinix.players.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;


import com.belvinix.players.utils.lzy.FtpService;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Wi-Fi transfer: the screen's two switches and the HTTP and FTP servers they run, on loopback. */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
    /**
     * Host name the test clients connect to.
     */
    private static final String HOST = "localhost";

    /** The device's Wi-Fi address, as the DHCP lease gives it: here this machine's loopback. */
    private static void joinWifi() {
        DhcpInfo lease = new DhcpInfo();
        lease.ipAddress = 0x0100007F;
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Sets the lease on the shadow, so the activity finds it when it looks up its Wi-Fi
        // address.
        shadowOf(wifi).setDhcpInfo(lease);
    }

    @Test
    public void webSwitchServesListsSearchesDownloadsAndTakesUploads() throws Exception {
        // Files placed in external storage are what the servers list and send, and uploads land
        // here.
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        Files.write(new File(root, "movie.txt").toPath(), "frames".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(root, "song.txt").toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        // A name with HTML special characters checks that the listing escapes names.
        Files.write(new File(root, "Tom & Jerry <draft>.txt").toPath(), "cartoon".getBytes(StandardCharsets.UTF_8));
        joinWifi();
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class).setup().get();

        activity.binding.startWeb.performClick();
        assertEquals("关闭", activity.binding.startWeb.getText().toString());
        assertEquals("已开启", activity.binding.webs.getText().toString());
        // The shown address combines the lease's address with port 4396.
        assertEquals("http://127.0.0.1:4396", activity.binding.textView9.getText().toString());
        try {
            String listing = get("/");
            assertTrue(listing.contains("movie.txt") && listing.contains("song.txt"));
            assertTrue(listing.contains("Tom &amp; Jerry &lt;draft&gt;.txt</a>")); // names shown as text
            // Search ignores case: "MOV" finds movie.txt but not song.txt.
            String found = get("/?search=MOV");
            assertTrue(found.contains("movie.txt") && !found.contains("song.txt"));
            assertEquals("frames", get("/movie.txt"));
            // Sent as raw bytes so the path reaches the server exactly as written; a path that
            // climbs above the root must be answered with 403.
            assertTrue(rawRequest("GET /../etc/passwd HTTP/1.0\r\n\r\n").startsWith("HTTP/1.1 403"));

            upload("new.txt", "uploaded");
            // The upload is stored under its own file name in the storage root.
            assertEquals("uploaded", new String(Files.readAllBytes(new File(root, "new.txt").toPath()), StandardCharsets.UTF_8));
        } finally {
            // The finally block turns the server off even when a check above fails, so the port is
            // free afterwards.
            activity.binding.startWeb.performClick();
        }
        assertEquals("已关闭", activity.binding.webs.getText().toString());
        // A ConnectException proves nothing listens on 4396 any more.
        try {
            get("/");
            fail("the web server still answers after the switch stopped it");
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void ftpSwitchRunsTheFtpServer() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        Files.write(new File(root, "clip.txt").toPath(), "clip".getBytes(StandardCharsets.UTF_8));
        joinWifi();
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();

        activity.binding.startFtp.performClick();
        assertEquals("已开启", activity.binding.textView6.getText().toString());
        assertEquals("ftp://127.0.0.1:4397", activity.binding.textView8.getText().toString());
        // Turning FTP on starts FtpService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FtpService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the test builds the service from the recorded
        // intent and runs onStartCommand with flags 0 and start id 1.
        ServiceController<FtpService> service = Robolectric.buildService(FtpService.class, started).create().startCommand(0, 1);

        FTPClient ftp = new FTPClient();
        // Timeouts keep a silent server from hanging the test.
        ftp.setConnectTimeout(5000);
        ftp.setDefaultTimeout(5000);
        try {
            ftp.connect(HOST, FtpService.PORT);
            // The server must accept an anonymous login.
            assertTrue(ftp.login("anonymous", "guest"));
            // In passive mode the server opens a data port and the client connects to it for
            // listings and transfers.
            ftp.enterLocalPassiveMode();
            // Binary type keeps the bytes unchanged in both directions.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            assertTrue(String.join(",", ftp.listNames()).contains("clip.txt"));
            ByteArrayOutputStream download = new ByteArrayOutputStream();
            assertTrue(ftp.retrieveFile("clip.txt", download));
            assertEquals("clip", download.toString("UTF-8"));
            assertTrue(ftp.storeFile("sent.txt", new ByteArrayInputStream("sent".getBytes(StandardCharsets.UTF_8))));
            // A stored file appears in the storage root with the exact bytes sent.
            assertArrayEquals("sent".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(root, "sent.txt").toPath()));
            ftp.logout();
        } finally {
            ftp.disconnect();
        }

        activity.binding.startFtp.performClick();
        assertEquals("已关闭", activity.binding.textView6.getText().toString());
        // Turning FTP off must request a stop of FtpService.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(FtpService.class.getName(), stopped.getComponent().getClassName());
        // Robolectric does not run the stop itself, so destroy is called and the
        // refused-connection check below relies on it.
        service.destroy();
        try (Socket socket = new Socket(HOST, FtpService.PORT)) {
            fail("the FTP server still answers after the switch stopped it");
        } catch (ConnectException expected) {
        }
    }

    /**
     * Reads a whole response body as UTF-8 from port 4396; a refused connection throws
     * ConnectException, which the stop check expects.
     */
    private static String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + HOST + ":4396" + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Writes the request unchanged and reads until the server closes the connection; HTTP/1.0 asks
     * for the connection to close after the answer, so readAllBytes returns.
     */
    private static String rawRequest(String request) throws IOException {
        try (Socket socket = new Socket(HOST, 4396)) {
            socket.setSoTimeout(5000);
            socket.getOutputStream().write(request.getBytes(StandardCharsets.US_ASCII));
            return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Posts one file as multipart/form-data to /upload in a part named "file" that carries the
     * file name, and requires a 200 answer.
     */
    private static void upload(String name, String content) throws IOException {
        String boundary = "----transfer";
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + HOST + ":4396/upload").openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // The part opens with "--" plus the boundary, and the body ends with the closing
        // delimiter, which adds a trailing "--".
        String body = "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n"
                + "Content-Type: text/plain\r\n\r\n" + content + "\r\n--" + boundary + "--\r\n";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
