/*
 * Lets the user start and stop an FTP service and an embedded web server rooted at the external
 * storage directory, and shows each one's status and address on screen. The current label of each
 * button ("开始" or not) serves as its running state: a click starts or stops the server, then swaps
 * the label so the next click does the opposite. Ads are loaded at the end of onCreate when the ad
 * flag is set, and onDestroy stops both servers.
 */
package com.belvinix.players.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.belvinix.players.R;
import com.belvinix.players.databinding.ActivityTransferBinding;
import com.belvinix.players.utils.lzy.FtpService;
import com.belvinix.players.utils.lzy.MyWebServer;
import com.belvinix.publics.ad.ads.AsBaseActivityService;
import com.belvinix.publics.util.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;

public class TransferActivity extends AsBaseActivityService {
    String tag = "TransferActivity";
    Activity activity;


    MyWebServer webServer;

    ActivityTransferBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);

        File externalStorageDir = Environment.getExternalStorageDirectory();
        webServer = new MyWebServer(4396, externalStorageDir);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer);
        // Must be set before loadAd runs, because the delayed Runnable there reads this field
        // rather than this.
        this.activity = this;
        setToolbar(R.id.toolbar_transfer,R.id.title_transfer, "文件传输");

        binding.startFtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String buttonText = binding.startFtp.getText().toString();
                // Any label other than "开始" is treated as running, so the labels set below must
                // stay exactly in sync with this check.
                if(buttonText.equals("开始")){
                    Intent intent = new Intent(TransferActivity.this, FtpService.class);

// 启动FTP服务器
                    startService(intent);
                    binding.startFtp.setBackgroundResource(R.drawable.bg_radius_15_blue);
                    binding.startFtp.setText("关闭");
                    binding.textView6.setText("已开启");
                    binding.textView8.setText("ftp://" + NetworkUtils.getIpAddressByWifi() + ":" + FtpService.PORT);
                }else{
                    Intent intent = new Intent(TransferActivity.this, FtpService.class);

// 停止FTP服务器
                    stopService(intent);
                    binding.startFtp.setBackgroundResource(R.drawable.bg_radius_15_gray);
                    binding.startFtp.setText("开始");
                    binding.textView6.setText("已关闭");
                    binding.textView8.setText("");
                }

            }
        });
        binding.startWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String buttonText = binding.startWeb.getText().toString();
                if(buttonText.equals("开始")){
                    try {
                        // If start throws IOException, only the stack trace is printed and the
                        // labels are left alone, so the button still offers to start.
                        webServer.start();
                        binding.startWeb.setBackgroundResource(R.drawable.bg_radius_15_blue);
                        Log.d("MainActivity", "Web server started");
                        binding.startWeb.setText("关闭");
                        binding.webs.setText("已开启");
                        binding.textView9.setText("http://"+ NetworkUtils.getIpAddressByWifi() + ":" + 4396);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else{
                    // Stopping closes connections on the same server object, which is kept and
                    // started again on the next click.
                    webServer.closeAllConnections();
                    binding.startWeb.setBackgroundResource(R.drawable.bg_radius_15_gray);
                    binding.startWeb.setText("开始");
                    binding.webs.setText("已关闭");
                    binding.textView9.setText("");
                }
            }
        });
        loadAd();
    }
    public void loadAd(){
        // Ads are only set up when the stored IF_AD status is true.
        if (SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            initAd("feed",this,getResources().getString(R.string.feed_native_media_info_id), findViewById(R.id.fl_content));
            showAd("feed", this);

            initAd("full",this,getResources().getString(R.string.full_media_info_id), null);
            // The full-screen ad is shown 1500 ms after it is initialised, on the main thread
            // through this Handler.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAd("full", activity);
                }
            }, 1500);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both servers are shut down unconditionally, even if neither button was ever pressed.
        webServer.closeAllConnections();
        Intent intent = new Intent(TransferActivity.this, FtpService.class);
        stopService(intent);
    }
}
