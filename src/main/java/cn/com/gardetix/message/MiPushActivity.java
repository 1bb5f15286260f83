/*
 * Handles a tapped push notification through the Umeng click activity. It pulls the "extra" object
 * out of the message body JSON and passes it to MessageHelper as a string map, with this activity
 * as the context. A body without an "extra" object is ignored, and the activity always finishes,
 * even after a JSON error.
 */
package cn.com.gardetix.message;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPushActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String msg = intent.getStringExtra("body");
        try {
            JSONObject contentJson = new JSONObject(msg);
            if (contentJson.has("extra")) {
                JSONObject extraJson = contentJson.getJSONObject("extra");
                Map<String, String> extraMap = new Gson().fromJson(extraJson.toString(), Map.class);
                MessageHelper.handleMessageExtra(this, extraMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        finish();
    }
}
