/*
 * A typed BaseListResult of RoomData with no members of its own.
 */
package com.renranex.roar.result;

import com.renranex.roar.entity.BaseListResult;
import com.renranex.roar.entity.RoomData;

public class RecommModuleMoreRoomsResult extends BaseListResult<RoomData> {

    /**
     * This shares its value with OfficailRecommRoomListResult, which is harmless because each
     * class's UID is checked only against itself.
     */
    private static final long serialVersionUID = 7215899840866632926L;

}
