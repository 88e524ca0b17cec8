/*
 * Holds a genre's name, id and song count, all as strings that start null until their setters run.
 */
package app.model;

public class Genre {
    private String name;
    private String id;
    private String count;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return this.count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Throws NumberFormatException when count is null or not an integer, as it is before setCount
     * runs.
     */
    public int getSongCount() {
        return Integer.parseInt(this.count);
    }
}
