/*
 * Runs an Apache FtpServer for as long as this started service lives. onStartCommand builds and
 * starts the server only when none is running, so repeated starts reuse it. onDestroy stops the
 * server and frees the port.
 */
package com.belvinix.players.utils.lzy;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.util.Collections;

/**
 * The Wi-Fi transfer's FTP server: while the service runs, anonymous users list, download and
 * store files under the shared storage, as the web server does, on port 4397.
 */
public class FtpService extends Service {
    public static final int PORT = 4397;

    private FtpServer server;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (server == null) {
            try {
                server = create();
                server.start();
            } catch (FtpException e) {
                Log.e("FtpService", "FTP server did not start", e);
                // Clearing the field after a failed start lets the next start command try again,
                // for example once the port is free.
                server = null;
            }
        }
        // The system won't recreate the service after killing it, so the server stays down until
        // the service is started again.
        return START_NOT_STICKY;
    }

    private FtpServer create() throws FtpException {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(PORT);
        factory.addListener("default", listener.createListener());

        BaseUser anonymous = new BaseUser();
        anonymous.setName("anonymous");
        anonymous.setHomeDirectory(Environment.getExternalStorageDirectory().getAbsolutePath());
        anonymous.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        // The user has to be saved in the factory's user manager before createServer, so that
        // logins as anonymous find it.
        factory.getUserManager().save(anonymous);
        return factory.createServer();
    }

    @Override
    public void onDestroy() {
        if (server != null) {
            server.stop();
            server = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered, because the service is only started and stopped.
        return null;
    }
}
