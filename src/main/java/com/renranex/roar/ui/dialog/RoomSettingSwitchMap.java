/*
 * Holds two lookup tables indexed by RoomSettingType ordinal. In both, TITLE maps to 1,
 * WELCOME_MESSAGE to 2 and NOTICE to 3, and any other constant stays 0. Both tables are filled in
 * the static block, so they are complete by the time the class is first used.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.ui.viewmodule.RoomSettingViewModel;

// Maps each room setting type to its switch case index
public final class RoomSettingSwitchMap {
    public static final int[] $SwitchMap$com$renranex$roar$ui$viewmodule$RoomSettingViewModel$RoomSettingType = new int[RoomSettingViewModel.RoomSettingType.values().length];
    /**
     * This table is assigned inside the static block after the first one is filled, and it holds
     * the same values.
     */
    public static final int[] $SwitchMap$com$renranex$roar$ui$viewmodule$RoomSettingViewModel$RoomSettingType$;

    static {
        // Indexing by ordinal keeps the tables correct if constants are reordered. A constant
        // added later would read 0. For example, the table at NOTICE.ordinal() gives 3.
        $SwitchMap$com$renranex$roar$ui$viewmodule$RoomSettingViewModel$RoomSettingType[RoomSettingViewModel.RoomSettingType.TITLE.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$ui$viewmodule$RoomSettingViewModel$RoomSettingType[RoomSettingViewModel.RoomSettingType.WELCOME_MESSAGE.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$ui$viewmodule$RoomSettingViewModel$RoomSettingType[RoomSettingViewModel.RoomSettingType.NOTICE.ordinal()] = 3;
        $SwitchMap$com$renranex$roar$ui$viewmodule$RoomSettingViewModel$RoomSettingType$ = new int[RoomSettingViewModel.RoomSettingType.values().length];
        $SwitchMap$com$renranex$roar$ui$viewmodule$RoomSettingViewModel$RoomSettingType$[RoomSettingViewModel.RoomSettingType.TITLE.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$ui$viewmodule$RoomSettingViewModel$RoomSettingType$[RoomSettingViewModel.RoomSettingType.WELCOME_MESSAGE.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$ui$viewmodule$RoomSettingViewModel$RoomSettingType$[RoomSettingViewModel.RoomSettingType.NOTICE.ordinal()] = 3;
    }
}
