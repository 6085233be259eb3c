// Stand-in for FirebaseUI's FirebaseRecyclerAdapter in its 2.x form, which is not served here: one
// row per child of the reference, in key order, each child mapped onto a new model object. As with
// the real client, an adapter listens to its reference from construction until cleanup(), and is
// held meanwhile. Only the members that the app calls, and the RecyclerView.Adapter ones that it needs.
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DatabaseReference;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final List<JSONObject> children;

    // The adapters that still listen, as the client's listener list holds them.
    private static final Set<FirebaseRecyclerAdapter<?, ?>> LISTENING = Collections.synchronizedSet(new HashSet<FirebaseRecyclerAdapter<?, ?>>());

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass, DatabaseReference ref) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        this.children = ref.getChildren();
        LISTENING.add(this);
    }

    /** Stops listening to the reference. */
    public void cleanup() {
        LISTENING.remove(this);
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, getItem(position), position);
    }

    /** A new T from its no-argument constructor, each key of the child set on the field of that name. */
    private T getItem(int position) {
        JSONObject child = children.get(position);
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            if (child != null) {
                for (Iterator<String> keys = child.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    try {
                        Field field = modelClass.getDeclaredField(key);
                        field.setAccessible(true);
                        field.set(model, child.opt(key));
                    } catch (NoSuchFieldException e) {
                        // a key with no field of its name is left out
                    }
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
