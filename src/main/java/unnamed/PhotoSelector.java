/*
 * Collects picker options in a Builder and turns them into the extras of an intent that starts
 * PhotoSelectActivity for a result, from either an activity or a fragment. The constants here are
 * the extra names both sides use, so the activity reads exactly what the builder writes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Opens the photo picker ({@link PhotoSelectActivity}). The chosen photos come back to
 * onActivityResult as a string list of paths under {@link #SELECT_RESULT}.
 */
public final class PhotoSelector {
    public static final String SELECT_RESULT = "select_result";

    /**
     * Package-private keys shared with PhotoSelectActivity through the launching intent; renaming
     * one changes both sides.
     */
    static final String EXTRA_SINGLE = "single";
    static final String EXTRA_MAX_COUNT = "max_select_count";
    static final String EXTRA_SELECTED = "selected";
    static final String EXTRA_USE_CAMERA = "use_camera";
    static final String EXTRA_SHOW_GIF = "show_gif";

    private PhotoSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The system picker lists photos itself, so there is nothing to load ahead. */
    public static void preload(Context context) {
    }

    /**
     * Options start at the defaults below, and each setter returns the builder so calls chain.
     * Nothing is checked until start builds the intent.
     */
    public static final class Builder {
        private boolean useCamera = true;
        private boolean single;
        private int maxSelectCount;
        private boolean canPreview = true;
        private boolean allPhoto = true;
        private boolean dialogStyle;
        private int dialogNavigationBarHeight;
        private boolean showGif = true;
        private boolean subComments;
        private int subCommentsPosition = -1;
        /**
         * Kept by reference and put on the intent as it is. When null, no selected extra is sent.
         */
        private ArrayList<String> selected;

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** 0 or less means no limit. */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        public Builder setAllPhoto(boolean allPhoto) {
            this.allPhoto = allPhoto;
            return this;
        }

        public Builder setDialogStyle(boolean dialogStyle) {
            this.dialogStyle = dialogStyle;
            return this;
        }

        public Builder setDialogNavigationBarHeight(int height) {
            this.dialogNavigationBarHeight = height;
            return this;
        }

        public Builder showGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public Builder setSubComments(boolean subComments) {
            this.subComments = subComments;
            return this;
        }

        public Builder setSubCommentsPosition(int position) {
            this.subCommentsPosition = position;
            return this;
        }

        /** Photos already chosen; they count against the limit. */
        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /**
         * The picked paths come back to the activity's onActivityResult with this request code.
         */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(buildIntent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            // requireContext throws when the fragment is not attached, so this must be called
            // while it is.
            fragment.startActivityForResult(buildIntent(fragment.requireContext()), requestCode);
        }

        private Intent buildIntent(Context context) {
            Intent intent = new Intent(context, PhotoSelectActivity.class);
            intent.putExtra(EXTRA_SINGLE, single);
            // The limit sent is what remains after the photos already selected, never below 1. For
            // example, max 9 with 4 selected sends 5, and max 3 with 5 selected sends 1. A limit
            // of 0 or less passes through unchanged as no limit.
            int max = maxSelectCount;
            if (max > 0 && selected != null) {
                max = Math.max(1, max - selected.size());
            }
            // Single mode replaces any limit with 1.
            intent.putExtra(EXTRA_MAX_COUNT, single ? 1 : max);
            intent.putExtra(EXTRA_USE_CAMERA, useCamera);
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            if (selected != null) {
                intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
            }
            // These options have no shared constant and go under literal keys.
            intent.putExtra("can_preview", canPreview);
            intent.putExtra("all_photo", allPhoto);
            intent.putExtra("dialog_style", dialogStyle);
            intent.putExtra("dialog_navigation_bar_height", dialogNavigationBarHeight);
            intent.putExtra("sub_comments", subComments);
            intent.putExtra("sub_comments_position", subCommentsPosition);
            return intent;
        }
    }
}
