/*
 * Stores a vehicle as a JPA row with a generated id, a name and a capacity. The setters let an
 * update change a managed entity in place.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class VehicleEntity {

    /**
     * JPA assigns the generated value when the entity is persisted.
     */
    @Id
    @GeneratedValue
    private long id;
    private String name;
    private int capacity;

    protected VehicleEntity() {
        // for JPA
    }

    /**
     * @param id 0 for a vehicle that is not stored yet
     */
    public VehicleEntity(long id, String name, int capacity) {
        this.id = id;
        this.name = name;
        this.capacity = capacity;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the name and capacity have setters; the id has none, so it doesn't change after
     * persist.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public String toString() {
        return "VehicleEntity{id=" + id + ", name='" + name + "', capacity=" + capacity + "}";
    }
}
