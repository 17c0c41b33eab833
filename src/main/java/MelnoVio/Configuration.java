/*
 * Keeps string settings across starts in the RMS record store named "Configuration", one record
 * per key. Set encodes the key and then the value as two UTF strings, and uses find to replace the
 * record that already holds that key or to add a new one. Get uses find too, skips the key and
 * reads the value, answering "" when the key is absent. Each call opens and closes the store
 * itself, and any exception is printed and swallowed, so callers never see a failure.
 */
package MelnoVio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Settings kept across starts in RMS. Each record holds a key and its value as two UTF strings.
 */
public class Configuration {

	private static final String STORE = "Configuration";

	public static void Set(String key, String value) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream daos = new DataOutputStream(baos);
			daos.writeUTF(key);
			daos.writeUTF(value);
			byte[] b = baos.toByteArray();
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			// find reads every record until the key matches, so the cost grows with the number of
			// keys; because Set adds only when find answers -1, each key written through Set keeps
			// a single record.
			int id = find(store, key);
			if (id == -1) {
				store.addRecord(b, 0, b.length);
			} else {
				store.setRecord(id, b, 0, b.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Configuration.Set " + e);
		}
	}

	/**
	 * Answers "" for a key never set.
	 */
	public static String Get(String key) {
		String value = "";
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			int id = find(store, key);
			if (id != -1) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
				// Skips the key, which Set always writes first, to reach the value.
				in.readUTF();
				value = in.readUTF();
			}
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Configuration.Get " + e);
		}
		return value;
	}

	private static int find(RecordStore store, String key) throws Exception {
		RecordEnumeration re = store.enumerateRecords(null, null, false);
		while (re.hasNextElement()) {
			int id = re.nextRecordId();
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
			// Only the leading key string of each record is decoded; the value is left unread.
			if (key.equals(in.readUTF())) {
				return id;
			}
		}
		return -1;
	}
}
