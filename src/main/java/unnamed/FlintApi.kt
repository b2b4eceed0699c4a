/*
 * Declares four Retrofit GET requests for app-level lists and configuration, each tagged with the
 * same Domain-Name header. A leading slash makes each path replace any path in the base URL and
 * keep only its host. No request is sent until the returned Call is executed or enqueued.
 */
package unnamed

import com.renranex.roar.result.AppConfigResult
import com.renranex.roar.result.FlintAndroidResult
import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.result.MainUIConfigResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface FlintApi {
	@Headers("Domain-Name: Flint")
	@GET(value = "/api/v1/apps/roar/public")
	fun getFlintPublicList(): Call<FlintPublicResult>

	@Headers("Domain-Name: Flint")
	@GET(value = "/api/v1/apps/roar/android")
	fun getFlintAndroidList(): Call<FlintAndroidResult>

	@Headers("Domain-Name: Flint")
	@GET(value = "/api/v1/apps/roar/mainUIConfig")
	fun getFlintMainUIConfig(): Call<MainUIConfigResult>

	@Headers("Domain-Name: Flint")
	@GET(value = "/api/v1/apps/roar/config")
	fun getAppConfig(): Call<AppConfigResult>
}
