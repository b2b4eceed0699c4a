/*
 * Declares the Retrofit calls for a room's spy game: taking and leaving a mic slot, starting,
 * voting, exiting, skipping a speaking turn, reading the state, joining, and finding which room
 * the user is playing in. Every call sends the access token as a query parameter, and all but the
 * last send the room id as a path segment. Paths have no leading slash, so they resolve under the
 * base URL's own path.
 */
package unnamed

import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.SpyGameStateResult
import com.renranex.roar.result.SpyUserGamingRoomResult
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * GET, POST and DELETE share the path v1/room/spy/{room_id}, so only the HTTP method picks the
 * action.
 */
interface SpyGameApi {

    /**
     * 卧底游戏-上麦
     */
    @POST("v1/room/spy/{room_id}")
    fun spyGameOn(@Path("room_id") roomId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * 卧底游戏-下麦
     */
    @DELETE("v1/room/spy/{room_id}")
    fun spyGameOff(@Path("room_id") roomId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * 卧底游戏-开始游戏
     */
    @POST("v1/room/spy/start/{room_id}")
    fun startSpyGame(@Path("room_id") roomId: Int, @Query("access_token") accessToken: String): Call<BaseResult>


    /**
     * 卧底游戏-投票
     */
    @POST("v1/room/spy/vote/{room_id}/{user_id}")
    fun voteSpyGame(@Path("room_id") roomId: Int, @Path("user_id") userId: String,@Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * 卧底游戏-退出游戏
     */
    @POST("v1/room/spy/exit/{room_id}")
    fun exitSpyGame(@Path("room_id") roomId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * Posts to the room's skip-speak path with the same room id and token as the other game
     * actions and returns only a BaseResult.
     */
    @POST("v1/room/spy/skip-speak/{room_id}")
    fun skipSpeaking(@Path("room_id") roomId: Int, @Query("access_token") accessToken: String): Call<BaseResult>


    /**
     * 获取卧底游戏的状态
     */
    @GET("v1/room/spy/{room_id}")
    fun getRoomSpy(@Path("room_id") roomId: Int, @Query("access_token") accessToken: String): Call<SpyGameStateResult>

    /**
     * 加入卧底游戏
     */
    @POST("v1/room/spy/join/{room_id}")
    fun spyGameJoin(@Path("room_id") roomId: Int, @Query("access_token") accessToken: String): Call<BaseResult>

    /**
     * 查询用户所在的卧底游戏房间id
     */
    @GET("v1/room/spy/user/gaming-room-id")
    fun getSpyUserGamingRoomId(@Query("access_token") accessToken: String): Call<SpyUserGamingRoomResult>
}
