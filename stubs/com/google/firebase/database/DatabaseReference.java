// Stand-in for the Firebase Realtime Database client's DatabaseReference (see FirebaseDatabase):
// one node of the JSON tree. Only the members that the app and the FirebaseRecyclerAdapter stand-in call.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DatabaseReference {

    // Null where the path holds no object.
    private final JSONObject node;

    DatabaseReference(JSONObject node) {
        this.node = node;
    }

    /** Walks the tree down a path of keys separated by "/". */
    public DatabaseReference child(String path) {
        JSONObject child = node;
        for (String key : path.split("/")) {
            child = child == null ? null : child.optJSONObject(key);
        }
        return new DatabaseReference(child);
    }

    /** Nothing to do: the whole tree is local already. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * The values of this node's children in the database's key order: keys that are 32-bit
     * integers first, by value, then the others as strings. A child that is no object is null.
     */
    public List<JSONObject> getChildren() {
        List<String> keys = new ArrayList<>();
        if (node != null) {
            for (Iterator<String> it = node.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                Integer x = asInt(a), y = asInt(b);
                if (x != null && y != null) {
                    return x.compareTo(y);
                }
                if (x != null || y != null) {
                    return x != null ? -1 : 1;
                }
                return a.compareTo(b);
            }
        });
        List<JSONObject> children = new ArrayList<>();
        for (String key : keys) {
            children.add(node.optJSONObject(key));
        }
        return children;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
