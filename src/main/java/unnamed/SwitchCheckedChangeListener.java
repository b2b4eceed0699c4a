/*
 * Forwards every checked-state change of the button it is set on to the command as a Boolean,
 * without passing which button changed.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Passes the switch's new checked state to the command.
 */
final class SwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ScrollCommand<Boolean> command;

    SwitchCheckedChangeListener(ScrollCommand<Boolean> command) {
        this.command = command;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        command.execute(isChecked);
    }
}
