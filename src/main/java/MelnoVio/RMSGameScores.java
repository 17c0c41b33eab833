/*
 * Stores game high scores in the record store "Database1", one record per score, written as a long
 * score followed by two UTF strings. The class is its own comparator, ordering records by
 * descending score, and its own filter, matching the first string against the static
 * playerNameFilter. The constructor opens the store; addScore runs CheckScore and isHighScore
 * before appending, and printScores fills the canvas arrays iFN, iSN and iScore with at most five
 * sorted entries. addScore and the no-argument printScores close the store when they finish, and
 * resetRecord closes and deletes it.
 */
package MelnoVio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RMSGameScores implements RecordComparator, RecordFilter {

    private RecordStore store = null;
    private MainCanvas canvas;
    /**
     * Static, so every instance shares it; while it is null, matches accepts no record.
     */
    public static String playerNameFilter = null;
    /**
     * Set true by isHighScore when fewer than five records exist, and cleared when a new score
     * beats a stored one below 500.
     */
    public boolean addnew = false;

    public boolean matches(byte[] candidate) {
        if (playerNameFilter == null)
        {
            return false;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(candidate);
        DataInputStream in = new DataInputStream(bais);
        String peopleNames = null;
        try {
            // The score is read only to skip it, so the next read yields the first name string.
            in.readLong();
            peopleNames = in.readUTF();
        } catch (EOFException e) {
            System.out.println(e);
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println(e);
            e.printStackTrace();
        }
        // If reading failed, peopleNames is still null and equals returns false, so an unreadable
        // record never matches.
        if (playerNameFilter.equals(peopleNames)) {
            return true;
        }
        return false;
    }

    /**
     * Sorts by the leading score in descending order. A record that cannot be read counts as score
     * 0.
     */
    public int compare(byte[] rec1, byte[] rec2) {
        ByteArrayInputStream bais1 = new ByteArrayInputStream(rec1);
        DataInputStream in1 = new DataInputStream(bais1);
        ByteArrayInputStream bais2 = new ByteArrayInputStream(rec2);
        DataInputStream in2 = new DataInputStream(bais2);
        long score1 = 0;
        long score2 = 0;
        try {
            score1 = in1.readLong();
            // If rec1 fails to read, rec2 is not read either, so both scores stay 0 and the pair
            // compares as equivalent.
            score2 = in2.readLong();
        } catch (EOFException e) {
            System.out.println(e);
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println(e);
            e.printStackTrace();
        }
        //compare by score
        if (score1 < score2) {
            return RecordComparator.FOLLOWS;
        } else if (score1 > score2) {
            return RecordComparator.PRECEDES;
        }
        return RecordComparator.EQUIVALENT;
    }

    public RMSGameScores(MainCanvas canvas) {

        this.canvas = canvas;
        try {
            // Passing true creates the store when it does not exist; if opening fails, store stays
            // null.
            store = RecordStore.openRecordStore("Database1", true);
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }

    /**
     * Writes one record only when CheckScore accepts the score, and closes the store on both
     * paths.
     */
    public void addScore(long newentry, String Sname, String cname) {
        System.out.println("Addee" + newentry);
        if (!CheckScore(newentry)) {
            CloseStore();
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream daos = new DataOutputStream(baos);
        try {
            // The write order, score then Sname then cname, must match the order in which each
            // reader in this class reads the record.
            daos.writeLong(newentry);
            daos.writeUTF(Sname);
            daos.writeUTF(cname);
            System.out.println("Addee");
        }
        catch (IOException e) {
            System.out.println(e);
            e.printStackTrace();
        }
        byte[] b = baos.toByteArray();
        try {         
            System.out.println("adding ");
            // addScore deletes no record, so the store can grow past five entries; printScores
            // loads only the top five.
            store.addRecord(b, 0, b.length);

        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }
        CloseStore();
    }

    /**
     * Copies up to five records from the enumeration into the canvas arrays at slots 0 to 4, so
     * those arrays need at least five slots.
     */
    private void loadScores(RecordEnumeration re) {
        int j = 0;
        try {
            // j counts only successful reads, so with j <= 4 the loop stops after the fifth loaded
            // record.
            while (re.hasNextElement() && j <= 4)
            {
                String pname = null;
                long value = 0;
                String cname = null;
                int id = re.nextRecordId();
                System.out.println(j);
                ByteArrayInputStream bais = new ByteArrayInputStream(store.getRecord(id));
                DataInputStream in = new DataInputStream(bais);
                try {
                    value = in.readLong();
                    pname = in.readUTF();
                    cname = in.readUTF();
                    System.out.println(pname + " = " + value + cname);
                    canvas.iFN[j] = pname;
                    canvas.iSN[j] = cname;

                    canvas.iScore[j] = value;
                    j++;
                } catch (EOFException e) {
                    // On a truncated record j is not incremented, so the next record fills the
                    // same slot.
                    System.out.println("Rms Problem line no 194" + e);
                    e.printStackTrace();
                }
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }

    public void printScores() {
        try {
            // The enumeration is sorted by compare, so the highest scores come first.
            RecordEnumeration re = store.enumerateRecords(null, this, true);
            loadScores(re);
        } catch (RecordStoreException e) {
            System.out.println("Problem In printscore" + e);
            e.printStackTrace();
        }
        CloseStore();
    }

    /**
     * With fewer than five records, any score is accepted and addnew is set. Otherwise the entry
     * is accepted if it beats at least one stored score. lowestBeaten starts at 500 and tracks
     * the lowest beaten score below it. Finding such a score clears addnew.
     */
    private boolean isHighScore(RecordEnumeration v, long newentry) {
        long lowestBeaten = 500;
        boolean insert = false;
        try {
            // With fewer than five records the enumeration is not read at all.
            if (store.getNumRecords() < 5) {
                insert = true;
                addnew = true;
                return true;
            }
            while (v.hasNextElement()) {
                int id = v.nextRecordId();
                String pname = null;
                long value = 0;
                String cname = null;
                ByteArrayInputStream bais = new ByteArrayInputStream(store.getRecord(id));
                DataInputStream in = new DataInputStream(bais);
                try {
                    value = in.readLong();
                    pname = in.readUTF();
                    cname = in.readUTF();
                    // Example: with stored scores 50, 80, 120, 200 and 300, a new score of 100
                    // beats 50 and 80. It is accepted, and lowestBeaten ends at 50.
                    if (newentry > value) {
                        insert = true;
                        if (lowestBeaten > value) {
                            lowestBeaten = value;
                            addnew = false;
                        }
                    }
                } catch (EOFException e) {
                    System.out.println("line no 272" + e);
                    e.printStackTrace();
                }
            }
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println(e);
            e.printStackTrace();
        }
        // A tie does not count as beating, so a new score of 50 against 50, 80, 120, 200 and 300
        // returns false.
        return insert;
    }

    /**
     * Enumerates all records, since no filter is given, sorted by compare, and returns false if
     * the enumeration cannot be created.
     */
    public boolean CheckScore(long newentry) {
        boolean insert = false;
        try {

            RecordEnumeration re = store.enumerateRecords(null, this, true);

            insert = isHighScore(re, newentry);

        } catch (RecordStoreException e) {
            System.out.println("Problem In printscore" + e);
            e.printStackTrace();
        }
        return insert;
    }

    /**
     * The store is closed before deletion because an open record store cannot be deleted; the next
     * instance's constructor creates it again, empty.
     */
    public void resetRecord() {
        try {      
            System.out.println("aaya hai");
            store.closeRecordStore();
            RecordStore.deleteRecordStore("Database1");

        } catch (RecordStoreException re) {
            System.out.println("Exeption hai resetscor me       " + re);
        }
    }

    public void CloseStore() {
        try {
            System.out.println("aaya hai");
            store.closeRecordStore();

        } catch (RecordStoreException re) {
            System.out.println("Exeption hai resetscor me       " + re);
        }
    }

    public void printScores(String matchName) {
        try {
            // Passing this as the filter limits the result to records whose first string equals
            // playerNameFilter, highest score first; unlike the no-argument form, the store stays
            // open afterwards.
            RecordEnumeration re = store.enumerateRecords(this, this, true);
            loadScores(re);
        } catch (RecordStoreException e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }

}
