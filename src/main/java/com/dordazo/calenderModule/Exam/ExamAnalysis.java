/*
 * Declares an activity with nothing added to AppCompatActivity's own behaviour.
 */
package com.dordazo.calenderModule.Exam;

import androidx.appcompat.app.AppCompatActivity;

public class ExamAnalysis extends AppCompatActivity
{
}
