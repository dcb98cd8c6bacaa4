/*
 * Stand-in for the file picker library's FilePickerBuilder, written for this project.
 * Collects the picker options and starts FilePickerActivity for a result; the chosen paths come
 * back as an ArrayList<String> under FilePickerActivity.KEY_SELECTED_PHOTOS ("SELECTED_PHOTOS")
 * or FilePickerActivity.KEY_SELECTED_DOCS ("SELECTED_DOCS").
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class FilePickerBuilder {

	private int maxCount = 1;
	private boolean imagePickerEnabled = true;
	private ArrayList<String> selectedFiles = new ArrayList<>();
	private int theme;

	/** A fresh builder, so options from an earlier pick do not carry over. */
	public static FilePickerBuilder getInstance() {
		return new FilePickerBuilder();
	}

	public FilePickerBuilder setMaxCount(int maxCount) {
		this.maxCount = maxCount;
		return this;
	}

	/** Whether the photo picker lists images. */
	public FilePickerBuilder enableImagePicker(boolean status) {
		this.imagePickerEnabled = status;
		return this;
	}

	/** Paths shown as already ticked. */
	public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
		this.selectedFiles = selectedFiles;
		return this;
	}

	public FilePickerBuilder setActivityTheme(int theme) {
		this.theme = theme;
		return this;
	}

	public void pickPhoto(Activity context, int requestCode) {
		start(context, requestCode, FilePickerActivity.MODE_PHOTO);
	}

	public void pickFile(Activity context, int requestCode) {
		start(context, requestCode, FilePickerActivity.MODE_DOC);
	}

	private void start(Activity context, int requestCode, int mode) {
		Intent intent = new Intent(context, FilePickerActivity.class);
		intent.putExtra(FilePickerActivity.EXTRA_MODE, mode);
		intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
		intent.putExtra(FilePickerActivity.EXTRA_IMAGES_ENABLED, imagePickerEnabled);
		intent.putStringArrayListExtra(FilePickerActivity.EXTRA_SELECTED, selectedFiles);
		intent.putExtra(FilePickerActivity.EXTRA_THEME, theme);
		context.startActivityForResult(intent, requestCode);
	}
}
