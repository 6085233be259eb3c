// Stand-in for the Firebase Realtime Database client, which is not served here. The database is a
// JSON tree read from the file that the system property "firebase.database.file" names, by default
// stubs/database.json. Only the members that the app and the FirebaseRecyclerAdapter stand-in call.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the tree, read anew from the file on each call. */
    public DatabaseReference getReference() {
        String file = System.getProperty("firebase.database.file", "stubs/database.json");
        try {
            return new DatabaseReference(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the database file " + file, e);
        }
    }
}
