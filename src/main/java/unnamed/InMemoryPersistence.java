/*
 * Keeps MQTT persisted entries in an in-memory Hashtable, so nothing outlives the process. open
 * must come first: before it, data is null and every other method throws NullPointerException.
 * clear and close both empty the table.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttPersistable;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

public class InMemoryPersistence implements MqttClientPersistence {
	private Hashtable data;
	
	@Override
	public void clear() throws MqttPersistenceException {
		data.clear();
	}

	@Override
	public void close() throws MqttPersistenceException {
		data.clear();
	}

	@Override
	public boolean containsKey(String key) throws MqttPersistenceException {
		return data.containsKey(key);
	}

	@Override
	public MqttPersistable get(String key) throws MqttPersistenceException {
		return (MqttPersistable) data.get(key);
	}

	@Override
	public Enumeration keys() throws MqttPersistenceException {
		return data.keys();
	}

	@Override
	public void open(String clientId, String serverURI) throws MqttPersistenceException {
		// Each open replaces the table, which discards anything stored under an earlier open.
		data = new Hashtable();
	}

	@Override
	public void put(String key, MqttPersistable persistable) throws MqttPersistenceException {
		data.put(key,persistable);
	}

	@Override
	public void remove(String key) throws MqttPersistenceException {
		data.remove(key);
	}

}
