/*
 * Sends the connect request through EasyHttp to the test device and checks both a normal reply and
 * a refused one. connect builds a real FragmentActivity to own the request, posts the connect
 * JSON, and stores the parsed HttpData from the success callback in an AtomicReference. It then
 * blocks in waitUntil until that reference is set. Both tests go through this one path, so a
 * refusal is expected to reach onHttpSuccess as well, only with isRequestSuccess false.
 */
package com.arcsoft.app.wccalib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.arcsoft.app.wccalib.DeviceTestBase;
import com.arcsoft.app.wccalib.http.api.setting.ConnectToDeviceApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.rep.login.LoginAndSettingRep;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

public class ConnectRoundTripTest extends DeviceTestBase {

    /**
     * Only onHttpSuccess is overridden, so a reply delivered to any other callback never sets
     * reply.
     */
    private HttpData<Object> connect() {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<HttpData<Object>> reply = new AtomicReference<>();
        EasyHttp.post(owner)
                .api(new ConnectToDeviceApi())
                .json(LoginAndSettingRep.getConnectDeviceJson())
                .request(new HttpCallbackProxy<HttpData<Object>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<Object> result) {
                        reply.set(result);
                    }
                });
        waitUntil(() -> reply.get() != null);
        return reply.get();
    }

    @Test
    public void connectReachesTheDeviceAndSucceeds() {
        assertTrue(connect().isRequestSuccess());
        // The body the device last received on /Connect must contain time, which comes from
        // getConnectDeviceJson.
        assertTrue(device.lastBodies.get("/Connect").contains("time"));
    }

    @Test
    public void refusalStillArrivesAsAReplyWithItsMessage() {
        // For this test the device answers /Connect with status 500 and this message.
        device.answer("/Connect", 500, "device busy");
        HttpData<Object> reply = connect();
        assertFalse(reply.isRequestSuccess());
        assertEquals("device busy", reply.getMsg());
    }
}
