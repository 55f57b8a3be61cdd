/*
 * Keeps objects in a concurrent map under string keys so they can be fetched later by key and
 * exact class.
 */
package net.bradenor.iotutilities.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PersistentStateManager {

    private final Map<String, Object> persistentObjectsMap = new ConcurrentHashMap<>();

    public void registerObject(String objectKey, Object object) {
        persistentObjectsMap.put(objectKey, object);
    }

    public void unregisterObject(String objectKey) {
        persistentObjectsMap.remove(objectKey);
    }

    public <T> T requestObject(Class<T> objectClass, String objectKey) {
        // Returns the object only when its runtime class equals objectClass exactly; a subclass
        // instance, a missing key or a class mismatch gives null.
        if (persistentObjectsMap.get(objectKey) != null && persistentObjectsMap.get(objectKey).getClass().equals(objectClass))
            return (T)persistentObjectsMap.get(objectKey);
        return null;
    }
}
