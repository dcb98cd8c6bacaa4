/*
 * Declares an activity that adds nothing to AppCompatActivity's own behaviour.
 */
package com.dordazo.calenderModule;

import androidx.appcompat.app.AppCompatActivity;

public class AttendanceActivity extends AppCompatActivity
{
}
