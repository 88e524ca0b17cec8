/*
 * Holds a file path and a selected flag. The path is fixed after construction, while setSelected
 * changes the selection in place.
 */
package app.model;

/**
 * A recorded file in one of the creation folders.
 */
public class CreationModel {
    private String path;
    private boolean isSelected;

    public CreationModel(String path, boolean isSelected) {
        this.path = path;
        this.isSelected = isSelected;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
