package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Lets the user pick photos with the system picker and returns them under
 * {@link PhotoSelector#SELECT_RESULT}: the selected list given by the caller first, then the
 * new picks (as content URIs), up to the maximum count.
 */
public class PhotoSelectActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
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
        int max = getIntent().getIntExtra(PhotoSelector.EXTRA_MAX_COUNT, 0);
        ArrayList<String> picked = new ArrayList<>();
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
        if (max > 0 && picked.size() > max) {
            picked = new ArrayList<>(picked.subList(0, max));
        }
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(PhotoSelector.EXTRA_SELECTED);
        if (selected != null) {
            result.addAll(selected);
        }
        result.addAll(picked);
        Intent out = new Intent();
        out.putStringArrayListExtra(PhotoSelector.SELECT_RESULT, result);
        setResult(RESULT_OK, out);
        finish();
    }
}
