/*
 * Stand-in for the file picker library's picker screen, written for this project.
 * Lists images (photo mode) or documents (document mode) found under the app's external files
 * directory and the shared Environment directories, lets the user tick up to the maximum count,
 * and returns the ticked absolute paths with RESULT_OK. Back or Cancel gives RESULT_CANCELED.
 */
package droidninja.filepicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FilePickerActivity extends AppCompatActivity {

	/** Result keys: the chosen paths as an ArrayList<String>. */
	public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
	public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";

	static final String EXTRA_MODE = "droidninja.filepicker.MODE";
	static final String EXTRA_MAX_COUNT = "droidninja.filepicker.MAX_COUNT";
	static final String EXTRA_IMAGES_ENABLED = "droidninja.filepicker.IMAGES_ENABLED";
	static final String EXTRA_SELECTED = "droidninja.filepicker.SELECTED";
	static final String EXTRA_THEME = "droidninja.filepicker.THEME";
	static final int MODE_PHOTO = 1;
	static final int MODE_DOC = 2;

	private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
	private static final List<String> DOC_TYPES = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

	private final ArrayList<String> paths = new ArrayList<>();
	private ListView listView;
	private int mode;
	private int maxCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		int theme = intent.getIntExtra(EXTRA_THEME, 0);
		if (theme != 0) {
			setTheme(theme);
		}
		super.onCreate(savedInstanceState);
		mode = intent.getIntExtra(EXTRA_MODE, MODE_PHOTO);
		maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 1);
		ArrayList<String> preselected = intent.getStringArrayListExtra(EXTRA_SELECTED);

		if (mode == MODE_DOC || intent.getBooleanExtra(EXTRA_IMAGES_ENABLED, true)) {
			paths.addAll(findFiles(mode == MODE_DOC ? DOC_TYPES : IMAGE_TYPES));
		}

		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		LinearLayout bar = new LinearLayout(this);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setPadding(padding, padding, padding, padding);
		TextView title = new TextView(this);
		title.setText(mode == MODE_DOC ? "Select document" : "Select photo");
		title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button cancel = new Button(this);
		cancel.setText("Cancel");
		cancel.setOnClickListener(v -> {
			setResult(RESULT_CANCELED);
			finish();
		});
		Button done = new Button(this);
		done.setText("Done");
		done.setOnClickListener(v -> returnSelection());
		bar.addView(title);
		bar.addView(cancel);
		bar.addView(done);
		root.addView(bar);

		TextView empty = new TextView(this);
		empty.setText(mode == MODE_DOC ? "No documents found" : "No photos found");
		empty.setGravity(Gravity.CENTER);
		empty.setPadding(padding, padding, padding, padding);
		root.addView(empty);

		List<String> names = new ArrayList<>();
		for (String path : paths) {
			names.add(new File(path).getName());
		}
		// Photos appear here as a plain multiple-choice list of file names, unlike the library,
		// which shows a grid of image thumbnails.
		listView = new ListView(this);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
		listView.setEmptyView(empty);
		for (int i = 0; i < paths.size(); i++) {
			if (preselected != null && preselected.contains(paths.get(i)) && listView.getCheckedItemCount() < maxCount) {
				listView.setItemChecked(i, true);
			}
		}
		listView.setOnItemClickListener((parent, view, position, id) -> {
			if (listView.isItemChecked(position) && listView.getCheckedItemCount() > maxCount) {
				listView.setItemChecked(position, false);
				Toast.makeText(this, "You can select up to " + maxCount + " file(s)", Toast.LENGTH_SHORT).show();
			}
		});
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	/** Sends the ticked paths back under the key of this mode. */
	private void returnSelection() {
		ArrayList<String> chosen = new ArrayList<>();
		SparseBooleanArray checked = listView.getCheckedItemPositions();
		for (int i = 0; i < paths.size(); i++) {
			if (checked.get(i)) {
				chosen.add(paths.get(i));
			}
		}
		Intent data = new Intent();
		data.putStringArrayListExtra(mode == MODE_DOC ? KEY_SELECTED_DOCS : KEY_SELECTED_PHOTOS, chosen);
		setResult(RESULT_OK, data);
		finish();
	}

	/** Files with one of the extensions, from the app's own and the shared directories. */
	private List<String> findFiles(List<String> extensions) {
		// Files are found here by walking the app's external files directory and two shared public
		// directories with File.listFiles and matching file extensions. The library instead
		// queries the Android MediaStore. So this stub lists nothing from other folders, and
		// nothing where a directory cannot be listed, such as when storage permission is refused.
		List<File> roots = new ArrayList<>();
		roots.add(getExternalFilesDir(null));
		if (mode == MODE_DOC) {
			roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));
			roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
		} else {
			roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
			roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
		}
		Set<String> found = new LinkedHashSet<>();
		for (File dir : roots) {
			collect(dir, extensions, found);
		}
		return new ArrayList<>(found);
	}

	private static void collect(File file, List<String> extensions, Set<String> found) {
		if (file == null) {
			return;
		}
		File[] children = file.listFiles();
		if (children == null) {
			return;
		}
		Arrays.sort(children);
		for (File child : children) {
			if (child.isDirectory()) {
				collect(child, extensions, found);
			} else {
				String name = child.getName();
				String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
				if (name.contains(".") && extensions.contains(extension)) {
					found.add(child.getAbsolutePath());
				}
			}
		}
	}
}
