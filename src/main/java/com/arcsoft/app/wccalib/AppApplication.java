/*
 * Sets up process-wide helpers when the app starts. The utility library is bound to this
 * Application, logging is switched on with headers, and toasts get a black background, white 14 sp
 * text and centred placement. The shared HTTP configuration is then built, and initHttp runs in
 * two stages: it installs a client with default settings first, then replaces it with a copy that
 * carries the timeouts.
 */
package com.arcsoft.app.wccalib;

import android.app.Application;
import android.view.Gravity;

import com.arcsoft.app.wccalib.http.model.RequestHandler;
import com.arcsoft.app.wccalib.http.server.TestCloudServer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.http.EasyConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AppApplication extends Application {
    /**
     * Both constants are in milliseconds, so 15000 means 15 seconds. WRITE_TIME_OUT is used for
     * the connect timeout as well as the write timeout.
     */
    private static final int TIME_OUT = 15000;
    private static final int WRITE_TIME_OUT = 15000;

    @Override
    public void onCreate() {
        super.onCreate();

        Utils.init(this);

        LogUtils.getConfig().setConsoleSwitch(true).setLogSwitch(true).setLogHeadSwitch(true);

        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.color_black_common)).
                setTextColor(getResources().getColor(R.color.color_white_common)).setTextSize(14).setGravity(Gravity.CENTER, 0, 0);


        initHttp();
    }

    //Http对象初始化
    private void initHttp() {
        //创建请求类
        TestCloudServer server = new TestCloudServer();
        OkHttpClient httpClient = new OkHttpClient.Builder().
                build();
        EasyConfig.with(httpClient).
                //启用日志
                        setLogEnabled(true).
                //服务器
                setServer(server).
                //自定义返回
                        setHandler(new RequestHandler(this)).
                        into();

        EasyConfig easyConfig = EasyConfig.getInstance();
        // The new client is derived from the installed one with newBuilder, so only the timeouts
        // change. The server, handler and logging set by the first stage stay in place.
        OkHttpClient.Builder builder = easyConfig.getClient().newBuilder();
        builder.readTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.connectTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS);
        easyConfig.setClient(builder.build());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        System.exit(0);
    }
}
