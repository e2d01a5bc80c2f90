// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An entity's synced values by accessor id. Setting a different value marks it dirty and tells
 * the holder; {@link #packDirty()} / {@link #getNonDefaultValues()} give the values to send and
 * {@link #assignValues} applies them on the receiving copy (the client twin).
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_REGISTRY = new HashMap<>();
    private static final int MAX_ID_VALUE = 254;

    private final SyncedDataHolder entity;
    private final DataItem<?>[] itemsById;
    private boolean isDirty;

    SynchedEntityData(SyncedDataHolder entity, DataItem<?>[] itemsById) {
        this.entity = entity;
        this.itemsById = itemsById;
    }

    /**
     * A new accessor for {@code clazz}; ids continue after the last id defined by its superclasses,
     * so every class of one hierarchy gets distinct ids.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        synchronized (ID_REGISTRY) {
            int id;
            if (ID_REGISTRY.containsKey(clazz)) {
                id = ID_REGISTRY.get(clazz) + 1;
            } else {
                int parent = -1;
                Class<?> c = clazz;
                while (c != Object.class && c != null) {
                    c = c.getSuperclass();
                    if (ID_REGISTRY.containsKey(c)) {
                        parent = ID_REGISTRY.get(c);
                        break;
                    }
                }
                id = parent + 1;
            }
            if (id > MAX_ID_VALUE) {
                throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is " + MAX_ID_VALUE + ")");
            }
            ID_REGISTRY.put(clazz, id);
            return serializer.createAccessor(id);
        }
    }

    private <T> DataItem<T> getItem(EntityDataAccessor<T> accessor) {
        @SuppressWarnings("unchecked")
        DataItem<T> item = accessor.id() < itemsById.length ? (DataItem<T>) itemsById[accessor.id()] : null;
        if (item == null) {
            throw new IllegalArgumentException("Unknown synced data id " + accessor.id() + " for " + entity.getClass().getName());
        }
        return item;
    }

    public <T> T get(EntityDataAccessor<T> accessor) {
        return getItem(accessor).getValue();
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        set(accessor, value, false);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        DataItem<T> item = getItem(accessor);
        if (force || !Objects.equals(value, item.getValue())) {
            item.setValue(value);
            entity.onSyncedDataUpdated(accessor);
            item.setDirty(true);
            isDirty = true;
        }
    }

    public boolean isDirty() {
        return isDirty;
    }

    /** The changed values (clearing the dirty marks), or null when nothing changed. */
    public List<DataValue<?>> packDirty() {
        if (!isDirty) {
            return null;
        }
        List<DataValue<?>> result = new ArrayList<>();
        for (DataItem<?> item : itemsById) {
            if (item.isDirty()) {
                item.setDirty(false);
                result.add(item.value());
            }
        }
        isDirty = false;
        return result;
    }

    /** The values that differ from their defaults, or null when none do. */
    public List<DataValue<?>> getNonDefaultValues() {
        List<DataValue<?>> result = null;
        for (DataItem<?> item : itemsById) {
            if (!item.isSetToDefault()) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(item.value());
            }
        }
        return result;
    }

    /** Applies values received from the other side, telling the holder of each and then of the batch. */
    public void assignValues(List<DataValue<?>> values) {
        for (DataValue<?> value : values) {
            DataItem<?> item = itemsById[value.id()];
            assignValue(item, value);
            entity.onSyncedDataUpdated(item.getAccessor());
        }
        entity.onSyncedDataUpdated(values);
    }

    @SuppressWarnings("unchecked")
    private <T> void assignValue(DataItem<T> item, DataValue<?> value) {
        if (!Objects.equals(value.serializer(), item.getAccessor().serializer())) {
            throw new IllegalStateException("Invalid entity data item type for field " + item.getAccessor().id()
                    + " on entity " + entity + ": old=" + item.getValue() + ", new=" + value.value());
        }
        item.setValue(item.getAccessor().serializer().copy((T) value.value()));
    }

    /** One synced value with its default. */
    public static class DataItem<T> {
        private final EntityDataAccessor<T> accessor;
        private final T initialValue;
        private T value;
        private boolean dirty;

        public DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initialValue = value;
            this.value = value;
        }

        public EntityDataAccessor<T> getAccessor() {
            return accessor;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }

        public boolean isDirty() {
            return dirty;
        }

        public void setDirty(boolean dirty) {
            this.dirty = dirty;
        }

        public boolean isSetToDefault() {
            return Objects.equals(initialValue, value);
        }

        public DataValue<T> value() {
            return DataValue.create(accessor, value);
        }
    }

    /** A value as sent: id, serializer and a copy of the value. */
    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
        public static <T> DataValue<T> create(EntityDataAccessor<T> accessor, T value) {
            EntityDataSerializer<T> serializer = accessor.serializer();
            return new DataValue<>(accessor.id(), serializer, serializer.copy(value));
        }
    }

    /** Collects the default of every accessor of an entity before the data is built. */
    public static class Builder {
        private final SyncedDataHolder context;
        private final DataItem<?>[] itemsById;

        public Builder(SyncedDataHolder context) {
            this.context = context;
            Integer max = null;
            synchronized (ID_REGISTRY) {
                for (Class<?> c = context.getClass(); c != null && max == null; c = c.getSuperclass()) {
                    max = ID_REGISTRY.get(c);
                }
            }
            this.itemsById = new DataItem<?>[max == null ? 0 : max + 1];
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            int id = accessor.id();
            if (id >= itemsById.length) {
                throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is " + itemsById.length + ")");
            }
            if (itemsById[id] != null) {
                throw new IllegalArgumentException("Duplicate id value for " + id + "!");
            }
            itemsById[id] = new DataItem<>(accessor, value);
            return this;
        }

        /** The data; every id of the entity's class hierarchy must have been defined. */
        public SynchedEntityData build() {
            for (int i = 0; i < itemsById.length; i++) {
                if (itemsById[i] == null) {
                    throw new IllegalStateException("Entity " + context.getClass() + " has not defined synched data value " + i);
                }
            }
            return new SynchedEntityData(context, itemsById);
        }
    }
}
