package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * Screen that shows why a permission is asked (the message PermissionTipManager passes) while the system asks for it;
 * closes on a {@link DismissEvent}.
 */
public class PermissionTipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        // A missing extra leaves the text empty.
        text.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setContentView(text);
        // a dismiss posted before this screen opened belongs to an earlier tip
        EventBus.getDefault().removeStickyEvent(DismissEvent.class);
        // Registered after the removal above, so only a DismissEvent posted from now on closes
        // this screen.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        // Removed before finishing so the sticky event is not handed to the next tip screen.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate; without it the bus keeps a reference to the finished
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Posted (sticky) to close the tip screen */
    public static class DismissEvent {
    }
}
