/*
 * Opens the system content picker on first creation, then turns its answer into this activity's
 * result. The chosen content URIs are cut to the maximum count, copied one by one into cache
 * files, and appended after any paths the caller passed in. A cancelled pick, another request code
 * or a missing result intent finishes with RESULT_CANCELED, and a copy that fails is dropped
 * without failing the rest.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user pick photos with the system picker and returns them under
 * {@link PhotoSelector#SELECT_RESULT}: the selected list given by the caller first, then the
 * new picks (copied to files), up to the maximum count, as file paths; their sizes under "select_result_size".
 */
public class PhotoSelectActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the picker is already open and its answer still arrives in
        // onActivityResult, so it is launched only once.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            // With GIFs hidden, EXTRA_MIME_TYPES limits the picker to three still formats.
            if (!getIntent().getBooleanExtra(PhotoSelector.EXTRA_SHOW_GIF, true)) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp"});
            }
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(PhotoSelector.EXTRA_SINGLE, false));
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // 0 means no limit, both as the default here and as sent by PhotoSelector when no maximum
        // was set.
        int max = getIntent().getIntExtra(PhotoSelector.EXTRA_MAX_COUNT, 0);
        ArrayList<String> picked = new ArrayList<>();
        // Several picks arrive in ClipData, while a single pick may come only as the intent's data
        // URI.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    picked.add(uri.toString());
                }
            }
        } else if (data.getData() != null) {
            picked.add(data.getData().toString());
        }
        // With max 3 and 5 picks, the first 3 are kept. The caller's selected list is not counted
        // here, because PhotoSelector already subtracted it from the maximum.
        if (max > 0 && picked.size() > max) {
            picked = new ArrayList<>(picked.subList(0, max));
        }
        // Callers read files: the picks are copied into the cache folder, and each path comes with its size in bytes
        // under "select_result_size".
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(PhotoSelector.EXTRA_SELECTED);
        if (selected != null) {
            result.addAll(selected);
        }
        for (String uri : picked) {
            // nanoTime gives each copy its own name within the loop.
            File copy = new File(getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(uri));
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Copies until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                result.add(copy.getAbsolutePath());
            } catch (IOException | RuntimeException e) {
                // The partial file is removed and that pick is left out, while the other picks
                // still go on.
                copy.delete();
            }
        }
        ArrayList<Integer> sizes = new ArrayList<>();
        for (String path : result) {
            // Sizes line up with result by index, the caller's selected paths included. A path
            // that is not an existing file gives 0.
            sizes.add((int) new File(path).length());
        }
        Intent out = new Intent();
        out.putStringArrayListExtra(PhotoSelector.SELECT_RESULT, result);
        out.putIntegerArrayListExtra("select_result_size", sizes);
        setResult(RESULT_OK, out);
        finish();
    }
}
