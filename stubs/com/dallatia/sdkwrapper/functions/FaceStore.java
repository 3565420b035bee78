// Stand-in for the device SDK: the face groups, faces, extra faces and snapped records of one simulated recorder.
package com.dallatia.sdkwrapper.functions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

/** Applies one face request, {"msgType": ..., "data": {...}}, and returns the reply in the same form. */
class FaceStore {

    /** One snapped record: a face (or object) seen on a channel at the start of a recording. */
    static class Snap {
        int channel;
        long begin;
        long end;
    }

    private final Map<Long, JSONObject> groups = new TreeMap<>();
    private final Map<Long, JSONObject> faces = new TreeMap<>();
    private final Map<Long, JSONObject> extraFaces = new TreeMap<>();
    private final List<Snap> snaps;
    private long nextId = 1;
    private List<JSONObject> addedFacesFound = new ArrayList<>();
    private List<JSONObject> snapsFound = new ArrayList<>();

    /** First groups: face.group.N=<group JSON> */
    FaceStore(Properties settings, List<Snap> snaps) {
        this.snaps = snaps;
        for (String key : new TreeSet<>(settings.stringPropertyNames())) {
            if (!key.startsWith("face.group.")) continue;
            try {
                JSONObject group = new JSONObject(settings.getProperty(key));
                groups.put(group.getLong("Id"), group);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    synchronized String apply(String request) throws JSONException {
        JSONObject json = new JSONObject(request);
        String msgType = json.getString("msgType");
        JSONObject data = json.optJSONObject("data");
        final JSONObject in = data == null ? new JSONObject() : data;
        JSONObject out = new JSONObject();
        if (in.has("UserData")) out.put("UserData", in.get("UserData"));
        out.put("Result", 0);
        switch (msgType) {
            case "AI_getGroupConfig":
                putList(out, "Group", new ArrayList<>(groups.values()));
                break;
            case "AI_modifyGroup":
                out.put("Results", forEach(in.optJSONArray("Group"), group -> {
                    if (!groups.containsKey(group.optLong("Id"))) return 1;
                    groups.put(group.optLong("Id"), group);
                    return 0;
                }, null));
                break;
            case "AI_searchAddedFaces":
                addedFacesFound = new ArrayList<>();
                for (JSONObject face : faces.values()) {
                    if (face.optLong("GrpId") == in.optLong("GrpId")) addedFacesFound.add(face);
                }
                out.put("Count", addedFacesFound.size());
                break;
            case "AI_getAddedFaces": {
                int start = Math.min(in.optInt("StartIndex"), addedFacesFound.size());
                int end = Math.min(start + in.optInt("Count"), addedFacesFound.size());
                putList(out, "FaceInfo", withoutImage(addedFacesFound.subList(start, end), "Image1", in.optInt("WithImage")));
                break;
            }
            case "AI_getAddedFacesById": {
                List<JSONObject> list = new ArrayList<>();
                JSONArray ids = in.optJSONArray("Id");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    if (faces.containsKey(ids.optLong(i))) list.add(faces.get(ids.optLong(i)));
                }
                putList(out, "FaceInfo", withoutImage(list, "Image1", in.optInt("WithImage")));
                break;
            }
            case "AI_addFaces": {
                List<String> ids = new ArrayList<>();
                long groupId = in.optLong("GroupId");
                out.put("Results", forEach(in.optJSONArray("FaceInfo"), face -> {
                    if (!groups.containsKey(groupId)) return 1;
                    // Faces and extra faces draw their Id from one counter in this store, starting
                    // at 1. Any Id in the request is overwritten, and the group comes from the
                    // request's GroupId.
                    face.put("Id", nextId++);
                    face.put("GrpId", groupId);
                    faces.put(face.getLong("Id"), face);
                    return 0;
                }, ids));
                out.put("Ids", new JSONArray(ids));
                break;
            }
            case "AI_modifyFaces":
                out.put("Ids", idsOf(in.optJSONArray("FaceInfo")));
                out.put("Results", forEach(in.optJSONArray("FaceInfo"), face -> {
                    JSONObject old = faces.get(face.optLong("Id"));
                    if (old == null) return 1;
                    for (java.util.Iterator<String> names = face.keys(); names.hasNext(); ) {
                        String name = names.next();
                        old.put(name, face.get(name));
                    }
                    return 0;
                }, null));
                break;
            case "AI_deleteFaces":
                out.put("Ids", idsOf(in.optJSONArray("FaceInfo")));
                out.put("Results", forEach(in.optJSONArray("FaceInfo"), face -> {
                    if (faces.remove(face.optLong("Id")) == null) return 1;
                    extraFaces.values().removeIf(extra -> extra.optLong("FaceId") == face.optLong("Id"));
                    return 0;
                }, null));
                break;
            case "AI_changeFacesGroup":
                out.put("Ids", idsOf(in.optJSONArray("FaceInfo")));
                out.put("Results", forEach(in.optJSONArray("FaceInfo"), face -> {
                    JSONObject old = faces.get(face.optLong("Id"));
                    if (old == null || !groups.containsKey(in.optLong("GrpId"))) return 1;
                    old.put("GrpId", in.optLong("GrpId"));
                    return 0;
                }, null));
                break;
            case "AI_getExtraFaces": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject extra : extraFaces.values()) {
                    if (extra.optLong("FaceId") == in.optLong("FaceId")) list.add(extra);
                }
                // Count is ignored: the list runs from StartIndex to the last matching extra face,
                // and a StartIndex past the end gives an empty list.
                list = list.subList(Math.min(in.optInt("StartIndex"), list.size()), list.size());
                putList(out, "ExtFaceInfo", withoutImage(list, "Image", in.optInt("WithImage")));
                break;
            }
            case "AI_addExtraFaces": {
                List<String> ids = new ArrayList<>();
                out.put("Results", forEach(in.optJSONArray("ExtFaceInfo"), extra -> {
                    if (!faces.containsKey(extra.optLong("FaceId"))) return 1;
                    extra.put("Id", nextId++);
                    extraFaces.put(extra.getLong("Id"), extra);
                    return 0;
                }, ids));
                out.put("Ids", new JSONArray(ids));
                break;
            }
            case "AI_deleteExtraFaces":
                out.put("Ids", idsOf(in.optJSONArray("ExtFaceInfo")));
                out.put("Results", forEach(in.optJSONArray("ExtFaceInfo"),
                        extra -> extraFaces.remove(extra.optLong("Id")) == null ? 1 : 0, null));
                break;
            case "AI_addCompareFaces": {
                // The stand-in finds one face in any image; its feature is the image's hash.
                String image = in.optString("Image");
                List<JSONObject> found = new ArrayList<>();
                if (!image.isEmpty()) {
                    JSONObject face = new JSONObject().put("Feature", Integer.toHexString(image.hashCode()));
                    if (in.optInt("WithImage") == 1) face.put("Image1", image);
                    found.add(face);
                }
                putList(out, "FaceInfo", found);
                break;
            }
            case "AI_searchSnapedFaces":
                snapsFound = searchSnaps(in, true);
                out.put("ErrorCode", 0);
                out.put("Count", snapsFound.size());
                break;
            case "AI_searchSnapedObjects":
                snapsFound = searchSnaps(in, false);
                out.put("ErrorCode", 0);
                out.put("Count", snapsFound.size());
                break;
            case "AI_getSnapedFaces":
            case "AI_getSnapedObjects": {
                int start = Math.min(in.optInt("StartIndex"), snapsFound.size());
                int end = Math.min(start + in.optInt("Count"), snapsFound.size());
                putList(out, msgType.equals("AI_getSnapedFaces") ? "SnapedFaceInfo" : "SnapedObjInfo",
                        snapsFound.subList(start, end));
                break;
            }
            default:
                out.put("Result", 1);
                break;
        }
        return new JSONObject().put("msgType", msgType).put("data", out).toString();
    }

    /**
     * Each snapped record in the time span and on the asked channels (none asked: all). A face is
     * matched to the added faces in turn; a search by group keeps records matched to those groups,
     * a search by face keeps records matched to a face of the same name or feature.
     */
    private List<JSONObject> searchSnaps(JSONObject in, boolean withFaces) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> added = new ArrayList<>(faces.values());
        JSONArray channels = in.optJSONArray("Chn");
        JSONArray alarmGroups = in.optJSONArray("AlarmGroup");
        JSONArray wanted = in.optJSONArray("FaceInfo");
        long begin = time(in.optString("StartTime"), Long.MIN_VALUE);
        long end = time(in.optString("EndTime"), Long.MAX_VALUE);
        for (int i = 0; i < snaps.size(); i++) {
            Snap snap = snaps.get(i);
            if (snap.end < begin || snap.begin > end || !contains(channels, snap.channel)) continue;
            // StartTime is the recording's start rather than a moment when a face was seen.
            // EndTime is at most ten seconds later, so a recording from 10:00:00 to 11:00:00 gives
            // 10:00:00 to 10:00:10.
            JSONObject record = new JSONObject().put("Id", i + 1).put("Chn", snap.channel)
                    .put("StartTime", JniHandler.formatTime(snap.begin))
                    .put("EndTime", JniHandler.formatTime(Math.min(snap.end, snap.begin + 10_000)));
            if (withFaces) {
                if (added.isEmpty()) continue;
                // No face is recognised: record i takes the added face at i modulo their count and
                // a fixed Similarity of 90. With three added faces, records 0, 3 and 6 all name
                // the first one, and a record is dropped when that face fails the group or face
                // filter.
                JSONObject face = added.get(i % added.size());
                if (!contains(alarmGroups, face.optLong("GrpId")) || !matches(wanted, face)) continue;
                record.put("Type", 0).put("Similarity", 90).put("Name", face.optString("Name"))
                        .put("GrpId", face.optLong("GrpId")).put("Image", face.optString("Image1"));
            } else {
                JSONArray types = in.optJSONArray("ObjectType");
                // No object is detected: record i takes the asked ObjectType at i modulo the
                // list's length, so types [1, 2] give 1, 2, 1, …, or 0 when none is asked.
                record.put("Type", types != null && types.length() > 0 ? types.optInt(i % types.length()) : 0);
            }
            found.add(record);
        }
        return found;
    }

    private static boolean matches(JSONArray wanted, JSONObject face) {
        if (wanted == null || wanted.length() == 0) return true;
        for (int i = 0; i < wanted.length(); i++) {
            JSONObject one = wanted.optJSONObject(i);
            if (one == null) continue;
            if ((!one.optString("Name").isEmpty() && one.optString("Name").equals(face.optString("Name")))
                    || (!one.optString("Feature").isEmpty() && one.optString("Feature").equals(face.optString("Feature")))
                    || (one.optLong("Id") != 0 && one.optLong("Id") == face.optLong("Id"))) return true;
        }
        return false;
    }

    private static boolean contains(JSONArray list, long value) {
        if (list == null || list.length() == 0) return true;
        for (int i = 0; i < list.length(); i++) {
            if (list.optLong(i) == value) return true;
        }
        return false;
    }

    private static long time(String text, long fallback) {
        try {
            return text.isEmpty() ? fallback : JniHandler.parseTime(text);
        } catch (java.text.ParseException e) {
            return fallback;
        }
    }

    private interface Change {
        int apply(JSONObject item) throws JSONException;
    }

    /** Applies the change to each item; ids, if given, collects the id of each item changed. */
    private static JSONArray forEach(JSONArray items, Change change, List<String> ids) throws JSONException {
        JSONArray results = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = new JSONObject(items.getJSONObject(i).toString());
            int result = change.apply(item);
            results.put(result);
            if (ids != null) ids.add(result == 0 ? String.valueOf(item.optLong("Id")) : "");
        }
        return results;
    }

    private static JSONArray idsOf(JSONArray items) {
        JSONArray ids = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            ids.put(item == null ? "" : String.valueOf(item.optLong("Id")));
        }
        return ids;
    }

    private static List<JSONObject> withoutImage(List<JSONObject> list, String key, int withImage) throws JSONException {
        List<JSONObject> copies = new ArrayList<>();
        for (JSONObject item : list) {
            JSONObject copy = new JSONObject(item.toString());
            if (withImage != 1) copy.remove(key);
            copies.add(copy);
        }
        return copies;
    }

    private static void putList(JSONObject out, String key, List<JSONObject> list) throws JSONException {
        out.put("Count", list.size());
        out.put(key, new JSONArray(list));
    }
}
