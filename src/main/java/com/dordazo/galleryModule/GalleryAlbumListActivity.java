/*
 * Declares an activity that adds nothing to AppCompatActivity's own behaviour.
 */
package com.dordazo.galleryModule;

import androidx.appcompat.app.AppCompatActivity;

public class GalleryAlbumListActivity extends AppCompatActivity
{
}
