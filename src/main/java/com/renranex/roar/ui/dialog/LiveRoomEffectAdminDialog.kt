package com.renranex.roar.ui.dialog

/**
 * The room effect settings dialog (layout live_room_effect_admin_dlg) is DynamicInteractDialog;
 * this is its name where the room drawer opens it.
 */
typealias LiveRoomEffectAdminDialog = DynamicInteractDialog
