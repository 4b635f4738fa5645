package org.valvator.core.saveloadproject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The fields of one saved element, each under a UID: contained values are saved with the structure,
 * linked ones elsewhere.
 */
public class SerializeValvaTorStructure implements Serializable {

	protected Map<String, String> uids = new HashMap<>();

	protected Map<String, Object> containedObjects = new HashMap<>();

	public static SerializeValvaTorStructure createEmptyStructure() {
		return new SerializeValvaTorStructure();
	}

	public void putContainedField(String field, Object value) {
		putLinkedField(field, value);
		containedObjects.put(getUID(field), value);
	}

	public void putLinkedField(String field, Object value) {
		uids.put(field, UUID.randomUUID().toString());
	}

	public String getUID(String field) {
		return uids.get(field);
	}

	/**
	 * The contained values by UID.
	 */
	public Map<String, Object> getContainedObjects() {
		return containedObjects;
	}
}
