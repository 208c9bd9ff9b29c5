/*
 * Activity whose onCreate only delegates to AppCompatActivity and sets no content view; a static
 * ISFIRST flag starts as true.
 */
package com.arcsoft.app.wccalib.rep.language;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Guidance_line extends AppCompatActivity {
    private static boolean ISFIRST = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
