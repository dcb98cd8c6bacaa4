/*
 * Declares an activity that adds nothing to AppCompatActivity's behaviour.
 */
package com.dordazo.classroom;

import androidx.appcompat.app.AppCompatActivity;

public class CreateClassRoomActivity extends AppCompatActivity
{
}
