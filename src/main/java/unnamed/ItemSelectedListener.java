/*
 * Forwards spinner selections to a command by looking the position up in the option list given at
 * construction; the list is stored, not copied, so edits made to it later are seen at selection
 * time.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Passes the option at the selected spinner position to the command.
 */
final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final List<OptionItem> itemDatas;
    private final ScrollCommand<OptionItem> command;

    ItemSelectedListener(List<OptionItem> itemDatas, ScrollCommand<OptionItem> command) {
        this.itemDatas = itemDatas;
        this.command = command;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position -1 (no selection) or any position at or past the list's end is ignored, as is a
        // null command.
        if (command != null && position >= 0 && position < itemDatas.size()) {
            command.execute(itemDatas.get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
