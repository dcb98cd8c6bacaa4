/*
 * Declares an activity with no behaviour added to AppCompatActivity.
 */
package com.dordazo.classroom.Test;

import androidx.appcompat.app.AppCompatActivity;

public class OldFragmentHelperActivity extends AppCompatActivity
{
}
