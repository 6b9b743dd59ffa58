package com.syvetor.main;

import android.app.Activity;
import android.os.Bundle;

import com.meldabex.jszm.R;

/**
 * 主界面
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
