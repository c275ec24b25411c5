// Part of the stand-in for the app's API server: what the sports band's users keep on it (sports
// places, sports sessions and their data, the band's firmware releases).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sports places measured by a band, sports sessions started on a band with the data synced from
 * it, and the firmware released for each kind of band. Callers hold the store's monitor.
 */
public final class Band {
    /** Place types (SportsPlaceBean.type). */
    public static final int ARTIFICIAL_TURF = 1;
    public static final int NATURAL_TURF = 2;
    /** Session types (GoSportsBean.type). */
    public static final int INDOOR = 1;
    public static final int OUTDOOR = 2;
    /** GoSportsBean.isSynchronization. */
    public static final int SYNCED = 1;
    public static final int NOT_SYNCED = 2;

    public static final class Place {
        public final long id;
        public final long userId;
        final String name;
        final String place;
        final int type;
        /** Corner coordinates as the band measured them (decimal degrees as text). */
        final String leftFarLong;
        final String leftFarLat;
        final String rightFarLong;
        final String rightFarLat;
        final String leftNearLong;
        final String leftNearLat;
        final String rightNearLong;
        final String rightNearLat;

        Place(long id, long userId, String name, String place, int type, String[] corners) {
            this.id = id;
            this.userId = userId;
            this.name = name;
            this.place = place;
            this.type = type;
            leftFarLong = corners[0];
            leftFarLat = corners[1];
            rightFarLong = corners[2];
            rightFarLat = corners[3];
            leftNearLong = corners[4];
            leftNearLat = corners[5];
            rightNearLong = corners[6];
            rightNearLat = corners[7];
        }
    }

    public static final class Session {
        public final long id;
        public final long userId;
        /** The band's start command with the user id, by which the app finds a running session. */
        final String dataIndex;
        final int type;
        /** The place picked when starting, or null. */
        final Place place;
        final String equipmentId;
        final String equipmentName;
        final String createTime;
        int synchronization = NOT_SYNCED;
        /** The data records synced from the band, in the order they came. */
        final List<String> records = new ArrayList<>();

        Session(long id, long userId, String dataIndex, int type, Place place, String equipmentId,
                String equipmentName, String createTime) {
            this.id = id;
            this.userId = userId;
            this.dataIndex = dataIndex;
            this.type = type;
            this.place = place;
            this.equipmentId = equipmentId;
            this.equipmentName = equipmentName;
            this.createTime = createTime;
        }

        public String dataIndex() {
            return dataIndex;
        }

        public boolean synced() {
            return synchronization == SYNCED;
        }

        public List<String> records() {
            return records;
        }
    }

    public static final class Firmware {
        final String version;
        final String description;
        /** The image file: a stored path ("/files/...") or a full URL. */
        final String path;

        Firmware(String version, String description, String path) {
            this.version = version;
            this.description = description;
            this.path = path;
        }
    }

    private final Map<Long, Place> places = new LinkedHashMap<>();
    private final Map<Long, Session> sessions = new LinkedHashMap<>();
    /** Kind of band (the device number it reports) -> its newest firmware. */
    private final Map<String, Firmware> firmware = new LinkedHashMap<>();
    /** User id -> the file-query results its bands reported, oldest first. */
    private final Map<Long, List<String>> queryData = new LinkedHashMap<>();
    private long nextPlaceId = 1;
    private long nextSessionId = 1;

    // ---- places ----

    /**
     * A new place of the user; corners: left far, right far, left near, right near, each as
     * longitude then latitude.
     */
    public Place addPlace(long userId, String name, String place, int type, String... corners) {
        if (corners.length != 8) {
            throw new IllegalArgumentException("four corners, each longitude and latitude");
        }
        Place p = new Place(nextPlaceId++, userId, name, place, type, corners.clone());
        places.put(p.id, p);
        return p;
    }

    public Place place(long id) {
        return places.get(id);
    }

    /**
     * The user's places, oldest first.
     */
    public List<Place> placesOf(long userId) {
        List<Place> list = new ArrayList<>();
        for (Place p : places.values()) {
            if (p.userId == userId) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * False when the user has no such place. Sessions held there keep its name.
     */
    public boolean deletePlace(long userId, long id) {
        Place p = places.get(id);
        if (p == null || p.userId != userId) {
            return false;
        }
        places.remove(id);
        return true;
    }

    // ---- sessions ----

    /**
     * Records a session the user started on a band; place may be null.
     */
    public Session startSport(long userId, String dataIndex, int type, Place place, String equipmentId,
                              String equipmentName) {
        Session s = new Session(nextSessionId++, userId, dataIndex, type, place, equipmentId, equipmentName,
                Store.now());
        sessions.put(s.id, s);
        return s;
    }

    public Session session(long id) {
        return sessions.get(id);
    }

    /**
     * The user's session started with this index, or null.
     */
    public Session sessionByIndex(long userId, String dataIndex) {
        for (Session s : sessions.values()) {
            if (s.userId == userId && s.dataIndex.equals(dataIndex)) {
                return s;
            }
        }
        return null;
    }

    /**
     * The user's sessions, the latest first.
     */
    public List<Session> sessionsOf(long userId) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.userId == userId) {
                list.add(0, s);
            }
        }
        return list;
    }

    /**
     * False when the user has no such session.
     */
    public boolean deleteSession(long userId, long id) {
        Session s = sessions.get(id);
        if (s == null || s.userId != userId) {
            return false;
        }
        sessions.remove(id);
        return true;
    }

    /**
     * Adds data records synced from the band; the session counts as synced from then on.
     */
    public void addRecords(Session s, List<String> records) {
        s.records.addAll(records);
        s.synchronization = SYNCED;
    }

    // ---- firmware ----

    /**
     * Releases a firmware version for a kind of band; it replaces the one released before.
     */
    public void releaseFirmware(String device, String version, String description, String path) {
        firmware.put(device, new Firmware(version, description, path));
    }

    /**
     * The newest firmware for the kind of band, or null when none was released.
     */
    public Firmware firmware(String device) {
        return firmware.get(device);
    }

    // ---- file queries ----

    public void addQueryData(long userId, String data) {
        queryData.computeIfAbsent(userId, k -> new ArrayList<>()).add(data);
    }
}
