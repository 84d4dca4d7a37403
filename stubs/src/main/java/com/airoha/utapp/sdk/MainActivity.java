/*
 * Stand-in for the Airoha UT demo app's main screen (com.airoha.utapp.sdk.MainActivity): a plain screen
 * that names itself.
 */
package com.airoha.utapp.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Airoha demo");
        setContentView(text);
    }
}
