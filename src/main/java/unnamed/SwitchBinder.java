/*
 * Binds a Switch. A null command leaves any existing listener in place; otherwise checked changes
 * go through SwitchCheckedChangeListener to the command.
 */
package unnamed;

import android.widget.Switch;

public class SwitchBinder {

    public static void onCheckedChangeCommand(Switch aSwitch, final ScrollCommand<Boolean> switchCmd) {
        if (null != switchCmd)
            aSwitch.setOnCheckedChangeListener(new SwitchCheckedChangeListener(switchCmd));
    }

    public static void setSwitchState(Switch aSwitch, boolean state) {
        aSwitch.setChecked(state);
    }


}
