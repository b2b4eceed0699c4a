/*
 * Gives each UpdateUserInfoType a fixed case number from 1 to 10, stored at that constant's
 * ordinal() in a public array sized to the enum.
 */
package com.renranex.roar.ui.viewmodule;

import com.renranex.roar.constant.UpdateUserInfoType;

public final class UpdateUserInfoTypeMapper {
    /**
     * The numbers are tied to names, not declaration order: NICKNAME's slot holds 1 and POSITION's
     * holds 10 even if the constants are reordered. A constant not listed reads 0, the array
     * default.
     */
    public static final int[] $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType = new int[UpdateUserInfoType.values().length];

    static {
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.NICKNAME.ordinal()] = 1;
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.AVATAR.ordinal()] = 2;
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.SEX.ordinal()] = 3;
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.BIRTHDAY.ordinal()] = 4;
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.ADDRESS.ordinal()] = 5;
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.PIC_URLS.ordinal()] = 6;
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.VOICE_URL.ordinal()] = 7;
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.OFFICIAL_PIC_URLS.ordinal()] = 8;
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.SIGN.ordinal()] = 9;
        $SwitchMap$com$renranex$roar$constant$UpdateUserInfoType[UpdateUserInfoType.POSITION.ordinal()] = 10;
    }
}
