package unnamed;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Implemented by whatever sends MQTT messages that were previously buffered.
 */
public interface BufferedMessagePublisher {
	/**
	 * 发布缓冲的mqtt消息。
	 * @param message 缓冲的msg消息。
	 * @throws MqttException
	 */
	void publishBufferedMessage(org.eclipse.paho.client.mqttv3.BufferedMessage message) throws MqttException;
}
