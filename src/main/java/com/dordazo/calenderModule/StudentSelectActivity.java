/*
 * Declares an activity adding no behaviour of its own to AppCompatActivity.
 */
package com.dordazo.calenderModule;

import androidx.appcompat.app.AppCompatActivity;

public class StudentSelectActivity extends AppCompatActivity
{
}
