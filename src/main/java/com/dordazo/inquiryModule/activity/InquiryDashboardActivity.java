/*
 * Builds the screen in one pass of onCreate. It inflates the layout and installs the toolbar as
 * the action bar. It places InquiryDashboardFragment in its container only on a fresh start, then
 * starts SocketIOService.
 */
package com.dordazo.inquiryModule.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.inquiryModule.fragment.InquiryDashboardFragment;
import com.dordazo.socket.service.SocketIOService;

/**
 * Launcher screen: the inquiry dashboard under the app's toolbar. Starts the chat connection
 * service.
 */
public class InquiryDashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // On recreation the fragment manager restores the earlier fragment by itself, and
        // replacing it here would discard that restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.inquiryDashboardContainer, new InquiryDashboardFragment())
                    .commit();
        }
        // This runs on every onCreate, rotation included. For a service that is already running,
        // Android only delivers another start command.
        startService(new Intent(this, SocketIOService.class));
    }
}
