/*
 * Declares an activity that adds no behaviour to AppCompatActivity.
 */
package com.dordazo.calenderModule;

import androidx.appcompat.app.AppCompatActivity;

public class CalendarActivity extends AppCompatActivity
{
}
