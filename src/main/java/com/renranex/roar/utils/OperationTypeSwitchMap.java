/*
 * Maps each EnterRoomByOtherUtils.OperationType ordinal to a switch case number; only SHARE gets
 * case 1, and every other entry stays 0.
 */
package com.renranex.roar.utils;

public final class OperationTypeSwitchMap {
    public static final int[] $SwitchMap$com$renranex$roar$utils$EnterRoomByOtherUtils$OperationType = new int[EnterRoomByOtherUtils.OperationType.values().length];

    static {
        $SwitchMap$com$renranex$roar$utils$EnterRoomByOtherUtils$OperationType[EnterRoomByOtherUtils.OperationType.SHARE.ordinal()] = 1;
    }

    public OperationTypeSwitchMap() {
    }
}
