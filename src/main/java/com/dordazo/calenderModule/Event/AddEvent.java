/*
 * Declares an activity adding nothing beyond AppCompatActivity's default behaviour.
 */
package com.dordazo.calenderModule.Event;

import androidx.appcompat.app.AppCompatActivity;

public class AddEvent extends AppCompatActivity
{
}
