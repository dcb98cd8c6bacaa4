/*
 * Declares an activity with no behaviour of its own beyond AppCompatActivity.
 */
package com.dordazo.calenderModule;

import androidx.appcompat.app.AppCompatActivity;

public class HistoryAttendance extends AppCompatActivity
{
}
