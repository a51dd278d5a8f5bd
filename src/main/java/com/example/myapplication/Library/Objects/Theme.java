package com.example.myapplication.Library.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a string-array such as theme_names: a "field0|field1|…" name and an int that comes
 * from the matching integer-array (0 where that array is shorter).
 */
public class Theme {

    private final String name;
    private final int description;
    private boolean expanded;

    public Theme(String name, int description) {
        this.name = name;
        this.description = description;
    }

    /** Pairs names[i] with ints[i]; the list is mutable, as callers add other arrays to it. */
    public static List<Theme> prepareAchieves(String[] names, int[] ints) {
        List<Theme> themes = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            themes.add(new Theme(names[i], i < ints.length ? ints[i] : 0));
        }
        return themes;
    }

    public String getName() {
        return name;
    }

    public int getDescription() {
        return description;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
