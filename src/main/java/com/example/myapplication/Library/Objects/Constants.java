package com.example.myapplication.Library.Objects;

/** Card colours, indexed by the colour field of the string-array models. */
public class Constants {

    public static String[] Colors = {
            "#C62828", "#1565C0", "#2E7D32", "#EF6C00", "#6A1B9A", "#00838F",
            "#AD1457", "#4E342E", "#283593", "#9E9D24", "#37474F", "#D84315"
    };
}
