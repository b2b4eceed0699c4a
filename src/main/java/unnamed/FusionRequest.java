package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * <p>
 * 融合请求类型接口
 * <p>
 */
public interface FusionRequest<T> extends SimpleQueue<T> {

	/**
	 * 请求融合类型
	 * @param mode fusion mode
	 * @return the granted fusion mode
	 */
	public abstract int requestFusion(int mode);
}
