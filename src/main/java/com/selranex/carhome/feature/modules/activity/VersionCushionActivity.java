/*
 * Works as a short in-between screen for choosing the main screen. onCreate sets its layout, then
 * starts MainNewActivityZ when VersionHelper.shouldUseNewMain() returns true, or MainActivity
 * otherwise. It then finishes itself, so pressing back never returns here.
 */
package com.selranex.carhome.feature.modules.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selranex.carhome.R;
import com.selranex.carhome.feature.main.MainActivity;
import com.selranex.carhome.feature.main.newmain.MainNewActivityZ;

import android.support.annotation.Nullable;

import com.selranex.carhome.helper.VersionHelper;

/**
 * 用于版本切换的缓冲界面
 */
public class VersionCushionActivity extends AppCompatActivity {

    /**
     * Opens this screen from any activity with a plain explicit intent and no extras.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,VersionCushionActivity.class));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_version_cushion);

        if (VersionHelper.shouldUseNewMain()) {
            startActivity(new Intent(VersionCushionActivity.this, MainNewActivityZ.class));
        } else {
            startActivity(new Intent(VersionCushionActivity.this, MainActivity.class));
        }
        finish();
    }



}
