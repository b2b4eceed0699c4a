package unnamed;

import androidx.core.provider.FontsContractCompat;

/**
 * One downloadable-font request and the callback that gets its outcome.
 */
final class SignTextWatcher {
    final FontsContractCompat.FontRequestCallback callback;

    SignTextWatcher(FontsContractCompat.FontRequestCallback callback) {
        this.callback = callback;
    }
}
